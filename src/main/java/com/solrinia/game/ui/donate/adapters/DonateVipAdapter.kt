/*
 * Shows the VIP statuses with their prices. The caller hands over the complete list through
 * setVips, and onBindViewHolder writes each row's name and price. The list is never appended to
 * piecemeal.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateVipItemBinding
import com.solrinia.game.ui.donate.obj.DonateVipInfo

/**
 * Rows of the VIP screen: each status with its price. setVips replaces the whole list.
 */
class DonateVipAdapter : RecyclerView.Adapter<DonateVipAdapter.ViewHolder>() {

    private var vipInfoList: MutableList<DonateVipInfo> = arrayListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateVipItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_vip_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vipInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vipInfo = vipInfoList[position]

        holder.binding.name.text = vipInfo.name
        // price is already a String, so it is shown exactly as received.
        holder.binding.price.text = vipInfo.price
    }

    fun setVips(vips: List<DonateVipInfo>) {
        // Clearing first means a repeated call does not duplicate rows. Because the old and new
        // lists may differ in length, the whole view is redrawn.
        vipInfoList.clear()
        vipInfoList.addAll(vips)
        notifyDataSetChanged()
    }
}
