package com.solrinia.launcher.ui_utils

import android.view.ViewGroup
import androidx.core.view.children

object Elevation {
    /** The highest elevation among the group's direct children, 0 when it has none. */
    fun findMaxElevation(viewGroup: ViewGroup): Float =
        viewGroup.children.maxOfOrNull { it.elevation } ?: 0f
}
