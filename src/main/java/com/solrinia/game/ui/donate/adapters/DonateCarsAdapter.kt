/*
 * Fills the cars grid from pages that the caller appends. Each bind writes the name and chooses
 * between an inventory-archive image and a rendered snapshot by type. It makes the whole tile
 * clickable, reporting the bound position and the car. clearCars empties the grid before a new set
 * is appended.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateCarItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateCarInfo
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation

/**
 * Tiles of the cars grid. Pages are appended through addCars; a click hands the tile's index and
 * its car to the listener.
 */
class DonateCarsAdapter : RecyclerView.Adapter<DonateCarsAdapter.ViewHolder>() {

    private var carInfoList: MutableList<DonateCarInfo> = arrayListOf()
    /**
     * lateinit, so it must be set before the first tile click, or the click throws.
     */
    private lateinit var carClickListener: OnCarClickListener

    /**
     * A fun interface, so a lambda can be passed as the listener.
     */
    fun interface OnCarClickListener {
        fun onCarClickListener(index: Int, carInfo: DonateCarInfo)
    }

    fun setOnCarClickListener(onCarClickListener: OnCarClickListener) {
        this.carClickListener = onCarClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateCarItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_car_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return carInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val carInfo = carInfoList[position]

        binding.name.text = carInfo.name

        // Image from the inventory archive
        if (carInfo.type == -1) {
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName("inventory_image.zip")
                .setImageId(carInfo.model)
                .setImageView(binding.carIc)
                .load()
        } else { // Rendered entity snapshot
            // The snapshot is drawn at the image view's measured width and height from bind time.
            SnapHelper.loadEntitySnapToImageView(
                SnapShot(
                    carInfo.type, carInfo.model,
                    carInfo.color1, carInfo.color2,
                    carInfo.rotX, carInfo.rotY,
                    carInfo.rotZ, carInfo.zoom,
                    binding.carIc.measuredWidth, binding.carIc.measuredHeight,
                    true
                ), binding.carIc
            )
        }

        // position is captured when the tile is bound. It matches the list index because rows are
        // only appended or cleared as a whole, with a full redraw.
        EasyAnimation.animateClick(binding.root) { carClickListener.onCarClickListener(position, carInfo) }
    }

    fun addCars(cars: List<DonateCarInfo>) {
        // Read before addAll. With 4 cars and a page of 4, positions 4 to 7 are inserted.
        val positionStart = carInfoList.size
        carInfoList.addAll(cars)
        notifyItemRangeInserted(positionStart, cars.size)
    }

    fun clearCars() {
        carInfoList.clear()
        // A full redraw rebinds any views still shown, so stale click positions are not kept.
        notifyDataSetChanged()
    }
}
