package com.solrinia.game.ui.donate.obj

/**
 * A car for sale, with the figures its detail panel shows. A type of -1 selects the archive
 * image. Any other type renders a snapshot.
 */
data class DonateCarInfo(
    val position: Int,
    val type: Int,
    val model: Int,
    val color1: Int,
    val color2: Int,
    val rotX: Float,
    val rotY: Float,
    val rotZ: Float,
    val zoom: Float,
    val name: String,
    val price: Int,
    val speed: Int,
    val tankCapacity: Int
)
