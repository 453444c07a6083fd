/*
 * Runs a fishing panel for native code. Construction finds the views, loads the bobbing animation,
 * makes the cancel and ok buttons play a click animation and send ids 0 and 1 through
 * nativeSendButt, and shows the panel. Native code then sets the text through update and removes
 * the panel with hide. Both are posted to the UI thread.
 */
package com.solrinia.game.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrinia.game.R
import com.nvidia.devtech.NvUtil

class Fishing {
    external fun nativeSendButt(clickId: Int)
    val fishingMainLayout = NvUtil.activity.findViewById<ConstraintLayout>(R.id.fishingMainLayout)
    val fishingCancelButt = NvUtil.activity.findViewById<ImageView>(R.id.fishingCancelButt)
    val fishingOkButt = NvUtil.activity.findViewById<ImageView>(R.id.fishingOkButt)
    val fishingText = NvUtil.activity.findViewById<TextView>(R.id.fishingText)
    val fishingFloat = NvUtil.activity.findViewById<ImageView>(R.id.fishingFloat)
    /**
     * This animation is loaded once and reused every time bobbing starts. The click animation, by
     * contrast, is loaded again on each press.
     */
    val bobbingAnimation: Animation = AnimationUtils.loadAnimation(NvUtil.activity, R.anim.fish_bobbing)

    init {
        NvUtil.activity.runOnUiThread {
            fishingCancelButt.setOnClickListener { view ->
                view.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                nativeSendButt(0)
            }
            fishingOkButt.setOnClickListener { view ->
                view.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                nativeSendButt(1)
            }
            fishingMainLayout.visibility = View.VISIBLE
        }
    }

    fun update(text: String) {
        NvUtil.activity.runOnUiThread {
            fishingText.text = text
            // The float starts bobbing only when the lowercased text contains the fixed word.
            // Other text starts nothing new.
            if (text.lowercase().contains("колышется")) {
                fishingFloat.startAnimation(bobbingAnimation)
            }
        }
    }

    fun hide() = NvUtil.activity.runOnUiThread { fishingMainLayout.visibility = View.GONE }

}
