/*
 * Shows discount offers as rows with a colored name, the current price, the old price struck
 * through, the discount percentage and an image, and reports buy taps with the offer's id. An
 * offer whose timeLeft is above zero gets the special-offer look and its own CountDownTimer, which
 * lowers timeLeft once per run and writes the remaining time into the row. Other offers get the
 * regular look. Timers are stored on the DonateStockInfo objects, so they outlast row recycling.
 * Rebinding an offer cancels its previous timer, and clearStocks cancels every timer still marked
 * running. setOnStockClickListener must be called before any buy tap.
 */
package com.solrinia.game.ui.donate.adapters

import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateStocksItemBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.donate.obj.DonateStockInfo
import com.solrinia.game.util.ImageUtils
import com.solrinia.game.util.Utils
import com.solrinia.launcher.common.EasyAnimation

class DonateStocksAdapter : RecyclerView.Adapter<DonateStocksAdapter.ViewHolder>() {

    /**
     * Holds the offers in display order. Their timers change the objects in place.
     */
    private var stockInfoList: MutableList<DonateStockInfo> = arrayListOf()
    private lateinit var stockClickListener: OnStockClickListener

    fun interface OnStockClickListener {
        fun onStockClickListener(index: Int)
    }

    fun setOnStockClickListener(onStockClickListener: OnStockClickListener) {
        this.stockClickListener = onStockClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateStocksItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_stocks_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return stockInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val stockInfo = stockInfoList[position]

        binding.name.text = Utils.getColoredString(stockInfo.name)
        binding.price.text = stockInfo.price
        binding.priceBeforeDiscount.text = stockInfo.beforeDiscountPrice
        // Strike-through is added to the paint flags the view already has.
        binding.priceBeforeDiscount.paintFlags = binding.priceBeforeDiscount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.discount.text = "скидка ${stockInfo.discount}%"

        // A type of -1 loads model as an image id from inventory_image.zip. Any other type renders
        // an entity snapshot sized by the view's last measurement.
        if (stockInfo.type == -1) {
            ImageUtils.ImageLoaderBuilder(binding.root.context)
                .setArchiveName("inventory_image.zip")
                .setImageId(stockInfo.model)
                .setImageView(binding.productIc)
                .load()

        } else {

            SnapHelper.loadEntitySnapToImageView(
                SnapShot(
                    stockInfo.type,
                    stockInfo.model,
                    stockInfo.color1,
                    stockInfo.color2,
                    stockInfo.rotX,
                    stockInfo.rotY,
                    stockInfo.rotZ,
                    stockInfo.zoom,

                    binding.productIc.measuredWidth, binding.productIc.measuredHeight,

                    true
                ), binding.productIc
            )

        }

        // Rows are recycled, so each branch sets every container visibility, background and text
        // color that the other branch changes. Leaving one out would carry the previous offer's
        // look into this row.
        if (stockInfo.timeLeft > 0) {
            binding.newContainer.visibility = View.GONE
            binding.discountContainer.visibility = View.GONE

            binding.stockItem.setBackgroundResource(R.drawable.donate_stocks_item_special_offer_bg)
            binding.buyButton.setBackgroundResource(R.drawable.donate_stocks_special_offer_buy_button_bg)
            binding.buyButtonTxt.setTextColor(Color.parseColor("#4D3709"))
            binding.specialOfferContainer.visibility = View.VISIBLE
            binding.timerContainer.visibility = View.VISIBLE

            setupTimers(stockInfo, binding.timeLeft)
        } else {
            binding.specialOfferContainer.visibility = View.GONE
            binding.timerContainer.visibility = View.GONE

            binding.newContainer.visibility = View.VISIBLE
            binding.buyButtonTxt.setTextColor(Color.parseColor("#FFFFFF"))
            binding.buyButton.setBackgroundResource(R.drawable.donate_stocks_buy_button_bg)
            binding.stockItem.setBackgroundResource(R.drawable.donate_stocks_item_bg)
            binding.discountContainer.visibility = View.VISIBLE
        }

        // Reports the offer's id field rather than the row index.
        EasyAnimation.animateClick(binding.buyButton) { stockClickListener.onStockClickListener(stockInfo.id) }

    }

    /**
     * Splits the seconds into hours, minutes and seconds with two-digit padding, so 3725 gives
     * 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
     */
    internal fun convertTime(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Starts the countdown shown in timeLeft for one offer, and stores both the timer and its
     * running flag on the offer itself.
     */
    private fun setupTimers(donateStockInfo: DonateStockInfo, timeLeft: TextView) {
        //Если таймер уже был, то надо его сбросить
        if (donateStockInfo.isTimerInit) {
            donateStockInfo.updateDateTimer.cancel()
        }
        // The row now shows this item: the timer of an item that held the reused row before keeps
        // counting but no longer writes into it.
        timeLeft.tag = donateStockInfo

        // The timer lasts one second with a one-second interval. onTick lowers timeLeft, and
        // onFinish starts the same timer again, so it runs again after each second until timeLeft
        // reaches zero.
        donateStockInfo.updateDateTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                donateStockInfo.timeLeft -= 1
                if (timeLeft.tag === donateStockInfo) timeLeft.text = convertTime(donateStockInfo.timeLeft)
                // At zero isTimerInit is cleared, so a later setupTimers or clearStocks will not
                // cancel this timer again.
                if (donateStockInfo.timeLeft == 0) {
                    donateStockInfo.isTimerInit = false
                    donateStockInfo.updateDateTimer.cancel()
                }
            }

            override fun onFinish() {
                donateStockInfo.updateDateTimer.start()
            }
        }
        donateStockInfo.updateDateTimer.start()
        // The flag is set after start, so a cancel in a later setupTimers or clearStocks reaches
        // this timer.
        donateStockInfo.isTimerInit = true
    }

    fun addStocks(stocks: List<DonateStockInfo>) {
        val positionStart = stockInfoList.size
        stockInfoList.addAll(stocks)
        notifyItemRangeInserted(positionStart, stocks.size)
    }

    fun clearStocks() {
        // Timers are cancelled before the list is cleared, because each one holds its offer and
        // would otherwise keep counting after the rows are gone.
        for (stock in stockInfoList) {
            if (stock.isTimerInit) {
                stock.updateDateTimer.cancel()
            }
        }
        stockInfoList.clear()
        notifyDataSetChanged()
    }
}
