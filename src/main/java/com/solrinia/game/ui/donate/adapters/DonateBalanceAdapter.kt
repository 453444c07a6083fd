/*
 * Shows the player's balance in each currency. addItems appends rows supplied by the caller, and
 * onBindViewHolder writes each row's name and amount. Nothing here clears the list, so a second
 * addItems adds rows after those already shown.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateBalanceItemBinding
import com.solrinia.game.ui.donate.obj.DonateBalance

/**
 * The balance drop-down of the donate menu's header: one row per currency. Rows are only appended.
 */
class DonateBalanceAdapter : RecyclerView.Adapter<DonateBalanceAdapter.ViewHolder>() {

    private var balanceList: MutableList<DonateBalance> = arrayListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateBalanceItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_balance_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return balanceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val balance = balanceList[position]

        holder.binding.name.text = balance.name
        // amount is an Int and is turned into text first, because setText with an Int would be
        // read as a string resource id.
        holder.binding.amount.text = balance.amount.toString()
    }

    fun addItems(items: List<DonateBalance>) {
        // Taken before addAll. With 2 rows and 3 added, positions 2 to 4 are reported.
        val positionStart = balanceList.size
        balanceList.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }
}
