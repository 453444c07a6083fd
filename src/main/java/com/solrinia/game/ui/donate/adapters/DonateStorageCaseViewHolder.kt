/*
 * Holds one storage case row and its binding, which DonateStorageCaseAdapter fills in on each
 * bind.
 */
package com.solrinia.game.ui.donate.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.databinding.DonateCaseStorageItemBinding

class DonateStorageCaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = DonateCaseStorageItemBinding.bind(view)
}
