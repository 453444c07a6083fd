/*
 * Shows a full-screen blurred loading overlay with a title on top of rootView. Construction
 * inflates the overlay, attaches it and fades it in at once. setTitle changes the text while the
 * overlay is showing, and destroyLoader fades it out and then detaches it.
 */
package com.solrinia.launcher.ui_utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.solrinia.game.databinding.LauncherLoaderBinding
import com.solrinia.launcher.common.EasyAnimation
import eightbitlab.com.blurview.RenderScriptBlur

class LauncherLoader(private val context: Context, private val rootView: ViewGroup,
    private val title: String
) {
    private var binding: LauncherLoaderBinding

    init {
        binding = LauncherLoaderBinding.inflate(LayoutInflater.from(rootView.context))
        rootView.addView(binding.root, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Set one above the value Elevation.findMaxElevation gives for rootView, so the overlay
        // draws over the views already in it.
        binding.root.elevation = Elevation.findMaxElevation(rootView) + 1
        binding.title.text = title
        with(EasyAnimation) {
            binding.launcherLoadFragment.animateVisible(true)
        }
        // context must be an AppCompatActivity, or this cast throws ClassCastException.
        val decorView: View = (context as AppCompatActivity).window.decorView
        val windowBackground: Drawable? = decorView.background
        binding.blur.setupWith(rootView, RenderScriptBlur(context))
            .setFrameClearDrawable(windowBackground).setBlurRadius(20f)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun destroyLoader() {
        with(EasyAnimation) {
            // The view is removed only in the end action, after the fade-out has finished.
            binding.launcherLoadFragment.animateVisible(false, withEndAction = {
                rootView.removeView(binding.launcherLoadFragment)
            })
        }
    }
}
