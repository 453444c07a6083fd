package com.solrinia.game.ui

import android.view.ViewGroup
import com.nvidia.devtech.NvEventQueueActivity

/**
 * Base of the game's panels built in code: showView builds the panel's view through onCreateView
 * when it is not shown, hideView removes it again.
 */
abstract class AndroidUI(activity: NvEventQueueActivity?) {
    /** The game activity; the running one when none is given. */
    @JvmField
    protected val mContextUI: NvEventQueueActivity = activity ?: NvEventQueueActivity.getInstance()

    /** The panel's view, set by onCreateView. */
    protected lateinit var mViewUI: ViewGroup

    var isShow = false
        private set

    fun showView() {
        if (!isShow) {
            onCreateView()
            isShow = true
        }
    }

    fun hideView() {
        if (isShow) {
            onDestroyView()
            isShow = false
        }
    }

    abstract fun onCreateView()

    /** Removes the panel's view from its parent. */
    open fun onDestroyView() {
        (mViewUI.parent as? ViewGroup)?.removeView(mViewUI)
    }
}
