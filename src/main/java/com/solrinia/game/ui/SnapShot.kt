/*
 * Holds the parameters for one snapshot request; SnapHelper caches the resulting bitmaps by type
 * and modelId alone.
 */
package com.solrinia.game.ui

data class SnapShot(
    var type: Int,
    var modelId: Int,
    var color1: Int,
    var color2: Int,
    var rotX: Float,
    var rotY: Float,
    var rotZ: Float,
    var zoom: Float,
    var width: Int,
    var height: Int,
    var bigImage: Boolean = false,
    var cropped: Boolean = false,
    var clip: Boolean = false,
)
