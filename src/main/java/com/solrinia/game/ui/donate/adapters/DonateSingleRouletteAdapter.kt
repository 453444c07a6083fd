package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.ui.donate.obj.DonateCasePrize

/**
 * A roulette strip. It keeps the prizes in the server's order and a shuffled copy, and shows the
 * shuffled copy repeated without end, so the roulette can drift and spin in one direction: adapter
 * position p shows prizes[p % prizes.size].
 */
class DonateSingleRouletteAdapter : RecyclerView.Adapter<CaseContainsAdapter.ViewHolder>() {

    val prizesWithoutShuffled: MutableList<DonateCasePrize> = arrayListOf()
    val prizes: MutableList<DonateCasePrize> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CaseContainsAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_case_prize_item, parent, false)
        return CaseContainsAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (prizes.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: CaseContainsAdapter.ViewHolder, position: Int) {
        holder.bind(prizes[position % prizes.size])
    }

    /**
     * Maps an index of prizesWithoutShuffled to the index of the same prize in prizes, or null
     * when the index is out of range.
     */
    fun getShuffledIndex(index: Int): Int? {
        val prize = prizesWithoutShuffled.getOrNull(index) ?: return null
        return prizes.indexOfFirst { it === prize }
    }

    /**
     * Appends to the ordered list and shuffles the whole strip anew.
     */
    fun addPrizes(items: List<DonateCasePrize>) {
        prizesWithoutShuffled.addAll(items)
        prizes.clear()
        prizes.addAll(prizesWithoutShuffled.shuffled())
        notifyDataSetChanged()
    }

    fun clearPrizes() {
        prizesWithoutShuffled.clear()
        prizes.clear()
        notifyDataSetChanged()
    }
}
