/*
 * Shows an overlay of prize roulettes whose count is picked by multiply, each spun toward the
 * entry chosen from results at its own index. The constructor inflates the layout into root, makes
 * visible the views for that multiply, and starts each list's spin 100 ms after the previous one.
 * A shared map tracks which spins are still running. When the last one stops, onEnd runs two
 * seconds later and destroy removes the overlay.
 */
package com.solrinia.game.ui.donate.popup

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.databinding.DonateCaseRouletteLayoutBinding
import com.solrinia.game.ui.donate.adapters.DonateSingleRouletteAdapter
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.utils.SpinRouletteCaseUtils

class DonateRoulettePopUp(
    private val root: View,
    multiply: Int,
    prizes: List<DonateCasePrize>,
    results: List<Int>,
    onEnd: (() -> Unit)? = null
) {
    private val binding = DonateCaseRouletteLayoutBinding.inflate(LayoutInflater.from(root.context))
    /**
     * Each list alternates an arrow and its RecyclerView, so only every second entry spins. The x2
     * list ends with a background view that is only made visible.
     */
    private val viewsMap = mapOf(
        10 to listOf(
            binding.firstX10Arrow,
            binding.firstX10Rc,
            binding.secondX10Arrow,
            binding.secondX10Rc,
            binding.thirdX10Arrow,
            binding.thirdX10Rc,
            binding.forthX10Arrow,
            binding.forthX10Rc,
            binding.fivesX10Arrow,
            binding.fivesX10Rc,
            binding.sixesX10Arrow,
            binding.sixesX10Rc,
            binding.sevensX10Arrow,
            binding.sevensX10Rc,
            binding.eightsX10Arrow,
            binding.eightsX10Rc,
            binding.ninesX10Arrow,
            binding.ninesX10Rc,
            binding.tensX10Arrow,
            binding.tensX10Rc,
        ),
        5 to listOf(
            binding.firstX5Arrow,
            binding.firstX5Rc,
            binding.secondX5Arrow,
            binding.secondX5Rc,
            binding.thirdX5Arrow,
            binding.thirdX5Rc,
            binding.forthX5Arrow,
            binding.forthX5Rc,
            binding.fivesX5Arrow,
            binding.fivesX5Rc,
        ),
        2 to listOf(
            binding.firstX2Arrow,
            binding.firstX2Rc,
            binding.secondX2Arrow,
            binding.secondX2Rc,
            binding.x2Bg,
        )
    )

    init {
        (root as ViewGroup).addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Any multiply other than 10, 5 or 2 finds no entry, so nothing is shown or spun.
        val views = viewsMap[multiply]
        val rouletteAwait = mutableMapOf<Int, Boolean>()
        // Counts only RecyclerViews, so it selects results[index] and the start delay. For
        // example, the third list gets index 2 and starts after 200 ms.
        var rouletteIndex = 0
        // Each roulette starts 100 ms after the previous one
        views?.onEach { view ->
            view.visibility = View.VISIBLE
            if (view is RecyclerView) {
                setupRecyclerView(
                    view,
                    prizes,
                    results,
                    rouletteIndex,
                    rouletteAwait,
                    onEnd,
                    rouletteIndex * 100L
                )
                rouletteIndex += 1
            }
        }
    }

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        prizes: List<DonateCasePrize>,
        results: List<Int>,
        index: Int,
        rouletteAwait: MutableMap<Int, Boolean>,
        onEnd: (() -> Unit)?,
        delay: Long
    ) {
        // When results is shorter than the number of lists, the extra lists get no adapter and no
        // map entry, so they never hold up closing.
        if (index < 0 || index >= results.size) return
        val adapter = DonateSingleRouletteAdapter()
        adapter.addPrizes(prizes)
        recyclerView.adapter = adapter
        LinearSnapHelper().apply {
            attachToRecyclerView(recyclerView)
        }
        Handler(Looper.getMainLooper()).postDelayed({
            // This entry is written only when the delayed start runs, not during setup.
            rouletteAwait[index] = false
            // When this returns null, nothing scrolls and the entry stays false, so the close step
            // is never posted.
            adapter.getShuffledIndex(results[index])?.also { shuffledIndex ->
                val item = adapter.prizes[shuffledIndex]
                SpinRouletteCaseUtils.scrollToItemAfterAddingOffset(
                    recyclerView,
                    adapter.prizes,
                    item.position,
                    150
                ) {
                    // Runs from the scroll helper's trailing callback, marking this list as
                    // stopped.
                    rouletteAwait[index] = true
                    // Close the popup once every roulette has stopped
                    if (!rouletteAwait.any { !it.value }) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            {
                                // onEnd runs before the overlay is removed.
                                onEnd?.invoke()
                                destroy()
                            },
                            2000
                        )
                    }
                }
            }
        }, delay)
    }

    fun destroy() {
        (root as ViewGroup).removeView(binding.root)
    }
}
