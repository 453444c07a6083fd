package com.solrinia.game.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import com.solrinia.game.R

/** Plays the click animation on the view when it is pressed; the touch goes on to the click. */
class ButtonAnimator(private val context: Context, private val view: View) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click))
        }
        return false
    }
}
