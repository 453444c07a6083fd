/*
 * Fills a RecyclerView with promo prize rows, each showing a name and an icon. setPrizes replaces
 * the held list and triggers a full rebind. onBindViewHolder then chooses per prize between two
 * icon paths: an inventory image looked up by the prize's model id, or an entity snapshot built
 * from its type, model, colors, rotation and zoom.
 */
package com.solrinia.game.ui.promo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solrinia.game.R
import com.solrinia.game.databinding.PromoPrizeItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.promo.obj.PromoPrize
import com.solrinia.game.util.ImageUtils

class PromoPrizeAdapter : RecyclerView.Adapter<PromoPrizeAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = PromoPrizeItemBinding.bind(view)
    }

    /**
     * Adapter-owned list whose size drives getItemCount; setPrizes copies items into it, so
     * changes to the caller's list do not reach the adapter.
     */
    private val prizes = mutableListOf<PromoPrize>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.promo_prize_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val prize = prizes[position]
        binding.prizeName.text = prize.name

        // A type of -1 selects the inventory image archive instead of a rendered snapshot, and the
        // early return keeps the snapshot path from running too.
        if (prize.type == -1) {
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName(ImageUtils.INVENTORY_IMAGE_ARCHIVE)
                .setImageId(prize.model)
                .setImageView(binding.prizeIc)
                .load()
            return
        }
        // The snapshot size comes from the icon view's measured width and height at bind time.
        SnapHelper.loadEntitySnapToImageView(
            SnapShot(
                prize.type,
                prize.model,
                prize.color1, prize.color2,
                prize.rotX, prize.rotY, prize.rotZ, prize.zoom,
                binding.prizeIc.measuredWidth, binding.prizeIc.measuredHeight,
                true
            ),
            binding.prizeIc
        )
    }

    /**
     * Clearing before adding leaves exactly the new items; a whole-data change is signalled
     * because no per-item diff is computed.
     */
    fun setPrizes(items: List<PromoPrize>) {
        prizes.clear()
        prizes.addAll(items)
        notifyDataSetChanged()
    }
}
