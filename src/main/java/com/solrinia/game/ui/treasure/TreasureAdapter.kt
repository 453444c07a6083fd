package com.solrinia.game.ui.treasure

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.databinding.TreasureItemBinding
import com.solrinia.game.ui.SnapHelper

/**
 * The roulette strip: it repeats [list] without end, so position p shows list[p % list.size] and
 * the roulette can scroll several laps to the winner.
 */
class TreasureAdapter : RecyclerView.Adapter<TreasureAdapter.ViewHolder>() {

    class ViewHolder(val binding: TreasureItemBinding) : RecyclerView.ViewHolder(binding.root)

    var list: List<TreasureItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TreasureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = if (list.isEmpty()) 0 else Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        SnapHelper.setToImageView(list[position % list.size].img, holder.binding.image)
    }
}
