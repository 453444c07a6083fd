/*
 * Shows a horizontal strip of treasure items and spins it to a winner chosen by the server. Server
 * action 0 fills the adapter, the caption and the button text. Tapping the open button hides it
 * and sends action 3, and a later action 1 with the winner index starts a slow smooth scroll. When
 * scrolling settles, the button returns and action 2 is sent, while the exit button sends action 4
 * at any time.
 */
package com.solrinia.game.ui.treasure

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.databinding.TreasureBinding
import com.solrinia.game.ui.EasyAnimation
import com.solrinia.game.ui.NativeGui
import com.google.gson.Gson

class Treasure: NativeGui<TreasureBinding>(TreasureBinding::class) {

    companion object {
        const val ACTION_UPDATE_DATA = 0
        const val ACTION_START_SPIN = 1
        const val ACTION_SPIN_ENDED = 2
        const val ACTION_CLICK_OPEN = 3
        const val ACTION_CLICK_EXIT = 4

        data class ActionStartSpin(val winnerId: Int)
        data class ActionUpdateData(val caption: String, val items: List<TreasureItem>, val buttonText: String)
    }

    private var adapter = TreasureAdapter()
    /**
     * Blocks repeat open taps from the first tap until the spin's scroll goes idle.
     */
    private var isScrolled = false
    private var targetPosition = 0

    init {
        binding.recyclerView.layoutManager = (LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerView.adapter = adapter
        EasyAnimation.setOnClickListenerWithAnim(binding.exitButton) {
            sendPacket(ACTION_CLICK_EXIT)
        }
        EasyAnimation.setOnClickListenerWithAnim(binding.openButton) {
            if (!isScrolled) {
                isScrolled = true
                binding.openButton.visibility = View.GONE
                sendPacket(ACTION_CLICK_OPEN)
            }
        }
    }

    override fun receivePacket(actionId: Int, json: String) {
        when(actionId){
            ACTION_UPDATE_DATA -> {
                // The incoming list replaces the adapter's list wholesale, and
                // notifyDataSetChanged redraws every row.
                val data = Gson().fromJson(json, ActionUpdateData::class.java)
                adapter.list = data.items
                adapter.notifyDataSetChanged()
                binding.caption.text = data.caption
                binding.openButton.text = data.buttonText
            }
            ACTION_START_SPIN -> {
                val data = Gson().fromJson(json, ActionStartSpin::class.java)
                openTreasure(data.winnerId)
            }
        }
    }

    private fun openTreasure(winnerId: Int){
        // The winner index is offset by three times the list size; for example, 10 items and
        // winner 4 give a target of 4 + 10 * 3 = 34.
        targetPosition = winnerId + (adapter.list.size * 3)
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(activity) {
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_ANY
                }


                // Returns the shift that puts the view's center on the box's center, less 15
                // pixels, ignoring snapPreference; for example, box 0..1000 and view 2000..2200
                // give 500 - 2100 - 15 = -1615.
                override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                    return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2) - 15
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Ten times the default time per pixel makes the spin ten times slower than a
                    // normal smooth scroll.
                    return super.calculateSpeedPerPixel(displayMetrics) * 10
                }
            }
        smoothScroller.targetPosition = targetPosition
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)

        //Reports the end of the spin once scrolling stops
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The idle state is reached when the smooth scroll stops.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // openTreasure adds a new listener on every spin, so removing this one keeps
                    // it from firing on later scrolls.
                    recyclerView.removeOnScrollListener(this)
                    isScrolled = false
                    binding.openButton.visibility = View.VISIBLE
                    sendPacket(ACTION_SPIN_ENDED)
                }
            }
        })

    }


}
