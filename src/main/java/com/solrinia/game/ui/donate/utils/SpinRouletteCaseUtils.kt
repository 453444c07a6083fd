package com.solrinia.game.ui.donate.utils

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.ui.donate.obj.DonateCasePrize

object SpinRouletteCaseUtils {

    /**
     * Spins a roulette whose adapter shows prizes over and over in list order: it smoothly scrolls
     * to the first adapter position, at least offset past the first visible one, that shows the
     * prize whose position field is position, and calls onEnd once when the scroll stops. With 4
     * prizes, the first visible at 2 and offset 150, the target is the first of 152 to 155 that
     * shows that prize.
     */
    fun scrollToItemAfterAddingOffset(
        recyclerView: RecyclerView,
        prizes: List<DonateCasePrize>,
        position: Int,
        offset: Int,
        onEnd: () -> Unit
    ) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition() + offset
        val targetPosition = (start until start + prizes.size).first {
            prizes[it % prizes.size].position == position
        }

        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Centres the target view in the list, so it stops under the roulette's arrow.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }

            // Four times slower than the default, so a spin of 150 items lasts a few seconds.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics) * 4
            }
        }
        smoothScroller.targetPosition = targetPosition

        // The listener removes itself on the first stop, so a later snap or drift does not call
        // onEnd again.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    onEnd()
                }
            }
        })
        layoutManager.startSmoothScroll(smoothScroller)
    }
}
