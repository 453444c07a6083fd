package com.solrinia.launcher.common

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

object EasyAnimation {

    fun animateClick(view: View, action: () -> Unit) = view.animateClick(withEndAction = action)

    fun animateVisible(view: View, visible: Boolean, onEndAction: (() -> Unit)? = null) =
        view.animateVisible(visible, withEndAction = onEndAction)

    fun View.animateVisible(
        isVisible: Boolean,
        withStartAction: (() -> Unit)? = null,
        withEndAction: (() -> Unit)? = null,
        duration: Long = 300
    ) {
        // Alpha is reset first, so the fade always runs from fully hidden or fully shown, even if
        // the view is already at its target. Visibility itself is never changed.
        alpha = if (isVisible) 0f else 1f

        this.animate()
            .withStartAction { withStartAction?.invoke() }
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(duration)
            .withEndAction { withEndAction?.invoke() }
            .start()
    }

    fun View.addRippleEffect(
        rippleColor: Int = Color.parseColor("#FFFFFF"), // Белый цвет ripple
        rippleDuration: Long = 150, // Длительность анимации для ripple
        onClick: (() -> Unit)? = null // Optional action triggered after animation
    ) {
        // This replaces any click listener already on the view, including one set by animateClick.
        this.setOnClickListener {
            // Сохраняем текущий background; a ripple set by an earlier tap is unwrapped, not nested
            val oldBackground = (this.background as? RippleDrawable)?.takeIf { it.numberOfLayers > 0 }?.getDrawable(0) ?: this.background

            // Apply RippleDrawable, keeping the old background
            val rippleDrawable = RippleDrawable(
                ColorStateList.valueOf(rippleColor),
                oldBackground,
                null
            )
            this.background = rippleDrawable

            // Trigger the pressed state of the ripple
            rippleDrawable.state = intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_enabled
            )

            // onClick runs on the main thread after rippleDuration ms, not at the moment of the
            // tap.
            Handler(Looper.getMainLooper()).postDelayed({
                rippleDrawable.state = intArrayOf() // Complete the ripple effect
                onClick?.invoke() // Execute custom action if provided
            }, rippleDuration)
        }
    }

    fun View.animateClick(
        duration: Long = 100,  // Click effect duration
        withStartAction: (() -> Unit)? = null, // Optional action triggered at the start of animation
        withEndAction: (() -> Unit)? = null,   // Optional action triggered at the end of animation
    ) {
        // The view scales from 1 to 0.8 around its centre and then reverses. With the default 100
        // ms the whole click takes 200 ms.
        val scaleAnimation = ScaleAnimation(
            1f, 0.8f,  // Slight contraction on both axes
            1f, 0.8f,
            Animation.RELATIVE_TO_SELF, 0.5f, // Fixed to the center
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            this.duration = duration
            repeatCount = 1 // Return to the original size after completion
            repeatMode = Animation.REVERSE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    withStartAction?.invoke() // Additional actions at the start
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // Currently not needed but implementation required by the Animation API
                }

                // This runs once, after the reverse pass, not between the two halves.
                override fun onAnimationEnd(animation: Animation) {
                    withEndAction?.invoke() // Additional actions at the end
                }
            })
        }

        // The same ScaleAnimation instance is restarted on every click and replaces any existing
        // click listener.
        setOnClickListener {
            startAnimation(scaleAnimation) // Start the animation upon click
        }
    }

}
