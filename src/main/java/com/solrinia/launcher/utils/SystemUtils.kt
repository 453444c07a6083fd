/*
 * Sets the decor view's legacy flags for sticky immersive full screen with a stable layout and
 * both bars hidden, and opens a URL in whatever activity handles ACTION_VIEW for it.
 */
package com.solrinia.launcher.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window

object SystemUtils {
    fun hideSystemUI(window: Window) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    fun openWebPage(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
