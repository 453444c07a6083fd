/*
 * Fills the accessory cards from a list that only the caller feeds. onBindViewHolder reads the row
 * at the bound position, writes its name and price, and picks its picture by type: an
 * inventory-archive image or a rendered snapshot. It then wires the buy button to the listener,
 * passing the item's own position field. addAcs reports just the inserted range, so rows already
 * shown are not rebound.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateAcsItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateAcsInfo
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation

/**
 * Cards of the accessories screen. Rows are only appended through addAcs and are removed all at
 * once by clearAcs.
 */
class DonateAcsAdapter : RecyclerView.Adapter<DonateAcsAdapter.ViewHolder>() {

    private var acsInfoList: MutableList<DonateAcsInfo> = arrayListOf()
    /**
     * lateinit, so it must be set before the first buy click, or the click throws.
     */
    private lateinit var buyClickListener: OnBuyClickListener

    /**
     * A fun interface, so setOnBuyClickListener also accepts a Kotlin lambda.
     */
    fun interface OnBuyClickListener {
        fun onBuyClickListener(acsIndex: Int)
    }

    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.buyClickListener = onBuyClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateAcsItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the layout params from the XML apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_acs_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return acsInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val acsInfo = acsInfoList[position]

        binding.name.text = acsInfo.name
        binding.price.text = acsInfo.price

        // Image from the inventory archive
        if (acsInfo.type == -1) {
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName("inventory_image.zip")
                .setImageId(acsInfo.model)
                .setImageView(binding.acsIc)
                .load()
        } else { // Rendered entity snapshot
            // The snapshot is sized from the image view's measured size at bind time, so it takes
            // whatever the last measure pass gave.
            SnapHelper.loadEntitySnapToImageView(
                SnapShot(
                    acsInfo.type, acsInfo.model,
                    acsInfo.color1, acsInfo.color2,
                    acsInfo.rotX, acsInfo.rotY,
                    acsInfo.rotZ, acsInfo.zoom,
                    binding.acsIc.measuredWidth, binding.acsIc.measuredHeight,
                    true
                ), binding.acsIc
            )
        }

        // The callback receives the item's own position field, not the adapter position.
        EasyAnimation.animateClick(binding.buyButton) { buyClickListener.onBuyClickListener(acsInfo.position) }
    }

    fun addAcs(acs: List<DonateAcsInfo>) {
        // The start index is read before addAll. With 3 rows and 2 new ones, positions 3 and 4 are
        // reported as inserted.
        val positionStart = acsInfoList.size
        acsInfoList.addAll(acs)
        notifyItemRangeInserted(positionStart, acs.size)
    }

    fun clearAcs() {
        acsInfoList.clear()
        // Every row is gone, so a full redraw is used rather than a range.
        notifyDataSetChanged()
    }
}
