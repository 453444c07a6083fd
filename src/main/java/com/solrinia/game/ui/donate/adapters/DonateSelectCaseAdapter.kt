/*
 * Lists the cases a player can open. Each bind writes the title and price and loads the picture
 * from the inventory archive by caseId. A click on the row reports its bound position, which
 * callers can use as an index into the public cases list.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateSelectCaseItemBinding
import com.solrinia.game.ui.donate.obj.DonateSelectCaseInfo
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation

/**
 * The case list. A click passes the case's index in cases.
 */
class DonateSelectCaseAdapter : RecyclerView.Adapter<DonateSelectCaseAdapter.ViewHolder>() {

    /**
     * Public so a caller can resolve the index a click passes to the case itself.
     */
    val cases: MutableList<DonateSelectCaseInfo> = arrayListOf()
    /**
     * Nullable, so a click before setOnCaseClick is called does nothing.
     */
    private var onCaseClick: ((caseIndex: Int) -> Unit)? = null

    fun setOnCaseClick(onCaseClick: (caseIndex: Int) -> Unit) {
        this.onCaseClick = onCaseClick
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateSelectCaseItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_select_case_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cases.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val caseInfo = cases[position]

        binding.caseTitle.text = caseInfo.title
        // price is an Int, so it is turned into text rather than passed as a resource id.
        binding.casePrice.text = caseInfo.price.toString()

        // The case picture comes from the inventory archive, keyed by caseId.
        ImageUtils.ImageLoaderBuilder(binding.root.context)
            .setArchiveName("inventory_image.zip")
            .setImageId(caseInfo.caseId)
            .setImageView(binding.caseImg)
            .load()

        // The bound position is captured; it equals the index in cases because cases are only
        // appended or cleared with a full redraw.
        EasyAnimation.animateClick(binding.root) { onCaseClick?.invoke(position) }
    }

    fun addCases(items: List<DonateSelectCaseInfo>) {
        val positionStart = cases.size
        // positionStart is taken before this. With 0 cases and 5 added, positions 0 to 4 are
        // inserted.
        cases.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun clearCases() {
        cases.clear()
        notifyDataSetChanged()
    }
}
