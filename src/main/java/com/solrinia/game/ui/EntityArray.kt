/*
 * Pairs a type and model number with an image view; equality compares all three.
 */
package com.solrinia.game.ui

import android.widget.ImageView

data class EntityArray(
    val type: Int,
    val model: Int,
    val imageView: ImageView,
)
