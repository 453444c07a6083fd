/*
 * Runs a spawn-choice screen of five items found by id in the activity layout. Construction does
 * its work on the UI thread: it tints the enabled items, sets a click listener on each item and
 * then makes the main layout visible. Each click plays the button_click animation. Only items
 * enabled at construction report their click id to nativeSendClick. setActive can retint the icons
 * later, but the listeners keep the constructor's flags.
 */
package com.solrinia.game.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.solrinia.game.R
import com.nvidia.devtech.NvUtil

class SelectSpawn(activeLogout: Boolean, activeStation: Boolean, activeFraction: Boolean, activeHome: Boolean, activeFamily: Boolean) {
    /**
     * Click ids follow the order of the constructor flags: logout 0, station 1, fraction 2, home
     * 3, family 4, and these are the values passed to nativeSendClick.
     */
    private val CLICKID_LOG_OUT: Int = 0
    private val CLICKID_STATION: Int = 1
    private val CLICKID_FRACTION: Int = 2
    private val CLICKID_HOME: Int = 3
    private val CLICKID_FAMILY: Int = 4

    /**
     * These lookups run on the caller's thread while the object is built, so the activity's
     * content view must already hold all six ids.
     */
    val selectSpawnMainLayout = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnMainLayout)
    val selectSpawnItemLogout = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnItemLogout)
    val selectSpawnItemStation = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnItemStation)
    val selectSpawnItemFraction = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnItemFraction)
    val selectSpawnItemHome = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnItemHome)
    val selectSpawnItemFamily = NvUtil.activity.findViewById<ConstraintLayout>(R.id.selectSpawnItemFamily)

    init {
        NvUtil.activity.runOnUiThread {
            // This runs inside the UI-thread block, so setActive's own runOnUiThread does its
            // tinting at once, before any listener is set.
            setActive(activeLogout, activeStation, activeFraction, activeHome, activeFamily)

            selectSpawnItemLogout.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                // The animation plays even for a disabled item, and only the native send is gated
                // by its flag.
                if (activeLogout)
                    nativeSendClick(CLICKID_LOG_OUT)
            }
            selectSpawnItemStation.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                if (activeStation)
                    nativeSendClick(CLICKID_STATION)
            }
            selectSpawnItemFraction.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                if (activeFraction)
                    nativeSendClick(CLICKID_FRACTION)
            }
            selectSpawnItemHome.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                if (activeHome)
                    nativeSendClick(CLICKID_HOME)
            }
            selectSpawnItemFamily.setOnClickListener {
                it.startAnimation(AnimationUtils.loadAnimation(NvUtil.activity, R.anim.button_click))
                if (activeFamily)
                    nativeSendClick(CLICKID_FAMILY)
            }

            // Shown last, so the items are already tinted and clickable when the layout appears.
            selectSpawnMainLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the five icons on each call. An enabled icon gets the fixed #FF8500 tint, and null
     * clears the tint so the drawable keeps its own colours. For example, setActive(true, false,
     * false, false, false) tints only the logout icon.
     */
    fun setActive(activeLogout: Boolean, activeStation: Boolean, activeFraction: Boolean, activeHome: Boolean, activeFamily: Boolean) {
        NvUtil.activity.runOnUiThread {
            val selectSpawnItemLogoutImg: ImageView = NvUtil.activity.findViewById(R.id.selectSpawnItemLogoutImg)
            val selectSpawnItemStationImg: ImageView = NvUtil.activity.findViewById(R.id.selectSpawnItemStationImg)
            val selectSpawnItemFractionImg: ImageView = NvUtil.activity.findViewById(R.id.selectSpawnItemFractionImg)
            val selectSpawnItemHomeImg: ImageView = NvUtil.activity.findViewById(R.id.selectSpawnItemHomeImg)
            val selectSpawnItemFamilyImg: ImageView = NvUtil.activity.findViewById(R.id.selectSpawnItemFamilyImg)

            if (activeLogout)
                selectSpawnItemLogoutImg.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF8500"))
            else
                selectSpawnItemLogoutImg.imageTintList = null

            if (activeStation)
                selectSpawnItemStationImg.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF8500"))
            else
                selectSpawnItemStationImg.imageTintList = null

            if (activeFraction)
                selectSpawnItemFractionImg.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF8500"))
            else
                selectSpawnItemFractionImg.imageTintList = null

            if (activeHome)
                selectSpawnItemHomeImg.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF8500"))
            else
                selectSpawnItemHomeImg.imageTintList = null

            if (activeFamily)
                selectSpawnItemFamilyImg.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF8500"))
            else
                selectSpawnItemFamilyImg.imageTintList = null
        }
    }

    /**
     * Only hides the layout; tints and listeners stay as they were.
     */
    fun hide() {
        NvUtil.activity.runOnUiThread {
            selectSpawnMainLayout.visibility = View.GONE
        }
    }

    /**
     * Implemented in native code, so its library must be loaded before an enabled item is clicked.
     */
    external fun nativeSendClick(clickId: Int)
}
