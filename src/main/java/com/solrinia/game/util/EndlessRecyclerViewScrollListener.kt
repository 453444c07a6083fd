/*
 * Calls the load-more callback when the last visible row comes within visibleThreshold of the
 * adapter's end. It then blocks further calls until setItems reports enough new rows. setHasItems
 * stops loading entirely until resetState.
 */
package com.solrinia.game.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private val visibleThreshold: Int = 5,
    private val loadMoreItemsListener: () -> Unit
) : RecyclerView.OnScrollListener() {

    private val isGridLayout = layoutManager is GridLayoutManager
    private var hasItems = false
    private var loading = false
    private var countItems = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition =
            (if(isGridLayout) (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            else (layoutManager as LinearLayoutManager).findLastVisibleItemPosition())

        // Example: with 20 items and a threshold of 5, the callback fires once the last visible
        // position reaches 15, since 20 <= 15 + 5.
        if (!loading && !hasItems && layoutManager.itemCount <= (lastVisibleItemPosition + visibleThreshold)) {
            loadMoreItemsListener()
            loading = true
        }
    }

    fun setItems(size: Int) {
        // Counts add up across calls, so loading stays blocked until at least visibleThreshold
        // rows have arrived in total.
        countItems+=size
        if(countItems>=visibleThreshold)
            setLoaded()
    }

    fun setHasItems() {
        hasItems = true
    }

    private fun setLoaded() {
        loading = false
        countItems = 0
    }

    fun resetState() {
        loading = false
        hasItems = false
        countItems = 0
    }
}
