/*
 * Shows a list of DonateSkinInfo entries as rows with a name, a price and an image, and passes
 * taps on each row's try-on and buy buttons to two listeners. Rows are added at the end through
 * addSkins and removed all at once through clearSkins. Each bind picks either an archive image or
 * a rendered entity snapshot, based on the entry's type. Both listeners are lateinit, so
 * setOnTryOnClickListener and setOnBuyClickListener must be called before any button is tapped.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateSkinItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateSkinInfo
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation

class DonateSkinsAdapter : RecyclerView.Adapter<DonateSkinsAdapter.ViewHolder>() {

    /**
     * Holds the entries in display order. Only addSkins and clearSkins change it, and each follows
     * the change with the matching notify call.
     */
    private var skinInfoList: MutableList<DonateSkinInfo> = arrayListOf()
    private lateinit var tryOnClickListener: OnTryOnClickListener
    private lateinit var buyClickListener: OnBuyClickListener

    fun interface OnTryOnClickListener {
        fun onTryOnClickListener(skinIndex: Int)
    }

    fun setOnTryOnClickListener(onTryOnClickListener: OnTryOnClickListener) {
        this.tryOnClickListener = onTryOnClickListener
    }

    fun interface OnBuyClickListener {
        fun onBuyClickListener(skinIndex: Int)
    }

    fun setOnBuyClickListener(onBuyClickListener: OnBuyClickListener) {
        this.buyClickListener = onBuyClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateSkinItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_skin_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return skinInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val skinInfo = skinInfoList[position]

        binding.name.text = skinInfo.name
        binding.skinPrice.text = skinInfo.price

        // Image from the inventory archive
        if (skinInfo.type == -1) {
            // In this branch, model is used as the image id inside the archive. The snapshot
            // branch passes the same field as the entity model instead.
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName("inventory_image.zip")
                .setImageId(skinInfo.model)
                .setImageView(binding.skinIc)
                .load()

        } else { // Rendered entity snapshot

            // The snapshot size comes from the image view's last measure pass, so a row bound
            // before its first layout passes 0 and 0.
            SnapHelper.loadEntitySnapToImageView(
                SnapShot(
                    skinInfo.type,
                    skinInfo.model,
                    skinInfo.color1,
                    skinInfo.color2,
                    skinInfo.rotX,
                    skinInfo.rotY,
                    skinInfo.rotZ,
                    skinInfo.zoom,

                    binding.skinIc.measuredWidth, binding.skinIc.measuredHeight,

                    true
                ), binding.skinIc
            )

        }

        // Both listeners receive the entry's own position field, not the adapter row index, and
        // the two values can differ.
        EasyAnimation.animateClick(binding.checkButton) { tryOnClickListener.onTryOnClickListener(skinInfo.position) }
        EasyAnimation.animateClick(binding.buyButton) { buyClickListener.onBuyClickListener(skinInfo.position) }
    }

    fun addSkins(skins: List<DonateSkinInfo>) {
        // The inserted range starts at the old size. For example, with 3 rows and 2 new skins,
        // rows 3 and 4 are announced.
        val positionStart = skinInfoList.size
        skinInfoList.addAll(skins)
        notifyItemRangeInserted(positionStart, skins.size)
    }

    fun clearSkins() {
        skinInfoList.clear()
        notifyDataSetChanged()
    }
}
