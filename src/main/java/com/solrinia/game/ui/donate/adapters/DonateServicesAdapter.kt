/*
 * Lists the donate services by title. addServices appends a page and reports only the new range.
 * clearServices empties the list with a full redraw. A click on a row passes its bound position
 * and the full service to the listener, which decides from needDialog what to show.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.R
import com.solrinia.game.databinding.DonateServiceItemBinding
import com.solrinia.game.ui.donate.obj.DonateServiceInfo
import com.solrinia.launcher.common.EasyAnimation

/**
 * Rows of the services screen. A click hands the row's index and its service to the listener.
 */
class DonateServicesAdapter : RecyclerView.Adapter<DonateServicesAdapter.ViewHolder>() {

    private var serviceInfoList: MutableList<DonateServiceInfo> = arrayListOf()
    /**
     * lateinit, so it must be set before the first row click, or the click throws.
     */
    private lateinit var serviceClickListener: OnServiceClickListener

    /**
     * A fun interface, so setOnServiceClickListener also takes a lambda.
     */
    fun interface OnServiceClickListener {
        fun onServiceClickListener(index: Int, serviceInfo: DonateServiceInfo)
    }

    fun setOnServiceClickListener(onServiceClickListener: OnServiceClickListener) {
        this.serviceClickListener = onServiceClickListener
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DonateServiceItemBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.donate_service_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return serviceInfoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val serviceInfo = serviceInfoList[position]

        // Only the title is shown; price and needDialog reach the caller through the click.
        holder.binding.title.text = serviceInfo.title

        // position is fixed at bind time; it stays the list index because rows are only appended
        // or cleared with a full redraw.
        EasyAnimation.animateClick(holder.binding.root) {
            serviceClickListener.onServiceClickListener(position, serviceInfo)
        }
    }

    fun addServices(services: List<DonateServiceInfo>) {
        // Read before addAll. With 6 rows and 2 added, positions 6 and 7 are reported.
        val positionStart = serviceInfoList.size
        serviceInfoList.addAll(services)
        notifyItemRangeInserted(positionStart, services.size)
    }

    fun clearServices() {
        serviceInfoList.clear()
        notifyDataSetChanged()
    }
}
