/*
 * Drives a detector panel that already sits in the activity's layout, on behalf of native code.
 * Construction looks up the views, wires the power and close buttons to send click ids 0 and 1
 * through nativeSendClick, and shows the panel. Native code then pushes state through update and
 * removes the panel with hide. Each view change is posted with runOnUiThread, but the lookups run
 * on the thread that constructs the object.
 */
package com.solrinia.game.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrinia.game.R
import com.nvidia.devtech.NvUtil

class Detector {
    external fun nativeSendClick(clickId: Int)
    /**
     * Each lookup runs once, at construction, so the layout must already contain these ids.
     */
    val detectorMainLayout = NvUtil.activity.findViewById<ConstraintLayout>(R.id.detectorMainLayout)
    val detectorPowerButt = NvUtil.activity.findViewById<ImageView>(R.id.detectorPowerButt)
    val detectorText = NvUtil.activity.findViewById<TextView>(R.id.detectorText)
    val detectorCloseButt = NvUtil.activity.findViewById<ImageView>(R.id.detectorCloseButt)
    val detectorDistance = NvUtil.activity.findViewById<TextView>(R.id.detectorDistance)
    val detectorPercent = NvUtil.activity.findViewById<TextView>(R.id.detectorPercent)
    val detectorSearchIcon = NvUtil.activity.findViewById<ImageView>(R.id.detectorSearchIcon)
    val detectorDisplayOff = NvUtil.activity.findViewById<ImageView>(R.id.detectorDisplayOff)

    init {
        NvUtil.activity.runOnUiThread {
            detectorPowerButt.setOnClickListener { nativeSendClick(0) }
            detectorCloseButt.setOnClickListener { nativeSendClick(1) }
            detectorMainLayout.visibility = View.VISIBLE
        }
    }

    fun hide() = NvUtil.activity.runOnUiThread { detectorMainLayout.visibility = View.GONE }

    fun update(power: Int, text: String, dist: Int, progress: Int) {
        NvUtil.activity.runOnUiThread {
            detectorText.text = text
            detectorDistance.text = dist.toString()
            detectorPercent.text = "${progress}%"
            // A power of 0 counts as off: the button gets a fixed tint and the off overlay shows.
            // Any other value clears the tint and hides the overlay.
            if (power == 0) {
                detectorPowerButt.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF4545"))
                detectorDisplayOff.visibility = View.VISIBLE
            } else {
                detectorDisplayOff.visibility = View.GONE
                detectorPowerButt.imageTintList = null
            }
            // The text is lowercased first, so the match ignores case. The search icon is used
            // only when the fixed word appears.
            if (text.lowercase().contains("поиск")) {
                detectorSearchIcon.setImageResource(R.drawable.search_icon)
            } else {
                detectorSearchIcon.setImageResource(R.drawable.detectoor_more_icon)
            }
        }
    }
}
