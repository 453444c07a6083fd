/*
 * Lists stored case prizes as rows with a colored name, days left with a colored clock, an image
 * and a get button. Tapping the button hands that prize to the optional onClick callback. Prizes
 * are added with addPrizes, removed one at a time by their position field in deletePrizes, or
 * removed all at once with clearPrizes. Each change is followed by a notify call.
 */
package com.solrinia.game.ui.donate.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateCaseStorageItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateCaseStorage
import com.solrinia.game.util.ImageUtils
import com.solrinia.game.util.Utils
import com.solrinia.launcher.common.EasyAnimation

class DonateStorageCaseAdapter : RecyclerView.Adapter<DonateStorageCaseViewHolder>() {

    private var prizesList: MutableList<DonateCaseStorage> = arrayListOf()

    /**
     * When this is null, taps on the get button do nothing, because it is invoked with a safe
     * call.
     */
    var onClick: ((prize: DonateCaseStorage) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonateStorageCaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_case_storage_item, parent, false)
        return DonateStorageCaseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return prizesList.size
    }

    override fun onBindViewHolder(holder: DonateStorageCaseViewHolder, position: Int) {
        val prize = prizesList[position]
        val binding = holder.binding

        binding.itemName.text = Utils.getColoredString(prize.name)
        // A time of 5 is shown as (5 дн).
        binding.daysLeft.text = "(" + prize.time + " дн)"

        // Clock values 0, 1 and 2 pick the green, orange and red clock icons with matching text
        // colors. Any other value sets neither, so a recycled row keeps its previous color and
        // icon.
        when (prize.clock) {
            0 -> {
                binding.daysLeft.setTextColor(Color.parseColor("#9BFF7C"))
                binding.clockIc.setImageResource(R.drawable.donate_case_storage_green_clock_ic)
            }
            1 -> {
                binding.daysLeft.setTextColor(Color.parseColor("#FFEB7C"))
                binding.clockIc.setImageResource(R.drawable.donate_case_storage_orange_clock_ic)
            }
            2 -> {
                binding.daysLeft.setTextColor(Color.parseColor("#FF7C7C"))
                binding.clockIc.setImageResource(R.drawable.donate_case_storage_red_clock_ic)
            }
        }

        // Type -1 takes the image from inventory_image.zip by model. Other types render a snapshot
        // sized by the view's last measurement.
        if (prize.type == -1) {
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName("inventory_image.zip")
                .setImageId(prize.model)
                .setImageView(binding.itemImg)
                .load()

        } else {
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

                    binding.itemImg.measuredWidth, binding.itemImg.measuredHeight,

                    true
                ), binding.itemImg
            )

        }

        EasyAnimation.animateClick(binding.getButton) { onClick?.invoke(prize) }
    }

    fun addPrizes(prizes: List<DonateCaseStorage>) {
        // Appends the prizes, then rebinds the whole list rather than announcing only the new
        // range.
        prizesList.addAll(prizes)
        notifyDataSetChanged()
    }

    /**
     * Removes the first row whose position field equals position. If nothing matches, the list is
     * unchanged.
     */
    fun deletePrizes(position: Int) {
        for ((index, value) in prizesList.withIndex()) {
            // The loop stops right after remove, because iterating further over a list changed
            // inside the loop could throw ConcurrentModificationException. index is the removed
            // row's adapter index, which notifyItemRemoved needs.
            if (value.position == position) {
                prizesList.remove(value)
                notifyItemRemoved(index)
                break
            }
        }
    }

    fun clearPrizes() {
        prizesList.clear()
        notifyDataSetChanged()
    }
}
