/*
 * Builds a full-screen loading overlay. The layout is inflated and bound, the native init runs,
 * and the view is added over the activity's content. invisible hides the overlay and detaches it
 * on the UI thread.
 */
package com.solrinia.game.ui

import android.view.View
import android.view.ViewGroup
import com.solrinia.game.R
import com.solrinia.game.databinding.GameLoadScreenBinding
import com.nvidia.devtech.NvUtil

class LoadingScreen {

    private val loadingScreen = NvUtil.activity.layoutInflater.inflate(R.layout.game_load_screen, null)
    private val loadingScreenBinding = GameLoadScreenBinding.bind(loadingScreen)

    init {
        // Property initializers run before this block, so the view and binding already exist when
        // native init runs.
        init()
        NvUtil.activity.addContentView(loadingScreen,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Unlike invisible, this is not posted to the UI thread, so callers must already be on it.
     */
    fun visible() {
        loadingScreenBinding.root.visibility = View.VISIBLE
    }

    private fun invisible() {
        NvUtil.activity.runOnUiThread {
            loadingScreenBinding.root.visibility = View.GONE
            if (loadingScreen.parent != null) {
                (loadingScreen.parent as ViewGroup).removeView(loadingScreen)
            }
        }
    }

    private external fun init()

}
