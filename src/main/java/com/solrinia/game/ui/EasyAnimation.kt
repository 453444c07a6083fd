/*
 * Gives a view a click handler that plays the shared click animation and runs an optional callback
 * when that animation ends.
 */
package com.solrinia.game.ui

import android.view.View
import android.view.animation.Animation
import com.nvidia.devtech.NvEventQueueActivity

object EasyAnimation {

    fun setOnClickListenerWithAnim(view: View, withEndAction: (() -> Unit)? = null) = view.run {
        setOnClickListener {
            val anim = NvEventQueueActivity.getClickAnim()
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    withEndAction?.invoke()
                    // The listener is cleared after it fires, so an animation object that is
                    // reused keeps no stale callback.
                    animation?.setAnimationListener(null)
                }

                override fun onAnimationRepeat(animation: Animation?) { /* Not used */
                }

                override fun onAnimationStart(animation: Animation?) { /* Not used */
                }
            })
            startAnimation(anim)
        }
    }

}
