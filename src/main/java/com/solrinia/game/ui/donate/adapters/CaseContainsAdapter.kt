/*
 * Shows a list of case prizes in a RecyclerView. The adapter keeps its own list: addPrizes appends
 * to it and reports only the new rows, and clearPrizes empties it and redraws everything. Each
 * cell inflates donate_case_prize_item and wraps it in a ViewHolder. The holder's bind paints the
 * rarity background, the coloured name and a picture, taken either from an image archive or from a
 * rendered snapshot.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateCasePrizeItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.obj.DonatePrizeRare
import com.solrinia.game.util.ImageUtils
import com.solrinia.game.util.Utils

/**
 * The prizes a case holds, in the server's order.
 */
class CaseContainsAdapter : RecyclerView.Adapter<CaseContainsAdapter.ViewHolder>() {

    /**
     * Owned by the adapter. addPrizes copies the given items into it, so later changes to the
     * caller's list do not show here.
     */
    private val prizes: MutableList<DonateCasePrize> = arrayListOf()

    /**
     * One prize cell on its rarity's background. DonateSingleRouletteAdapter shows the same cells.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateCasePrizeItemBinding.bind(view)

        fun bind(prize: DonateCasePrize) {
            // An unknown rarity id shows the grey background.
            val bgRes = when (DonatePrizeRare.fromId(prize.rare)) {
                DonatePrizeRare.VIOLETTE -> R.drawable.donate_roulette_case_prize_violette_bg
                DonatePrizeRare.RED -> R.drawable.donate_roulette_case_prize_red_bg
                else -> R.drawable.donate_roulette_case_prize_grey_bg
            }
            // Background, name and picture are all set on every bind, because a recycled cell
            // keeps showing the previous prize until they are overwritten.
            binding.root.setBackgroundResource(bgRes)
            binding.prizeName.text = Utils.getColoredString(prize.name)

            // A type of -1 loads a picture from the inventory archive, keyed by model. Any other
            // type renders an entity snapshot.
            if (prize.type == -1) {
                ImageUtils.ImageLoaderBuilder(binding.root.context)
                    .setArchiveName("inventory_image.zip")
                    .setImageId(prize.model)
                    .setImageView(binding.prizeImg)
                    .load()
            } else {
                // The snapshot size is the image view's measured size at bind time, which is 0 by
                // 0 if the view has not been measured yet.
                SnapHelper.loadEntitySnapToImageView(
                    SnapShot(
                        prize.type,
                        prize.model,
                        prize.color1,
                        prize.color2,
                        prize.rotX,
                        prize.rotY,
                        prize.rotZ,
                        prize.zoom,
                        binding.prizeImg.measuredWidth, binding.prizeImg.measuredHeight,
                        true
                    ), binding.prizeImg
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_case_prize_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(prizes[position])
    }

    fun addPrizes(items: List<DonateCasePrize>) {
        // Example: with 3 prizes held and 2 added, positionStart is 3 and rows 3 and 4 are
        // reported as inserted. Adding an empty list reports a range of 0.
        val positionStart = prizes.size
        prizes.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun clearPrizes() {
        prizes.clear()
        // The whole list is dropped, so a full data-set change is reported instead of a range.
        notifyDataSetChanged()
    }
}
