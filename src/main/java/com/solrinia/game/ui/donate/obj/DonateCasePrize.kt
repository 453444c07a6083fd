package com.solrinia.game.ui.donate.obj

/**
 * One prize a case can give. rare is a DonatePrizeRare id; a type of -1 selects the archive image,
 * any other type renders a snapshot.
 */
data class DonateCasePrize(
    val position: Int,
    val rare: Int,
    val type: Int,
    val model: Int,
    val color1: Int,
    val color2: Int,
    val rotX: Float,
    val rotY: Float,
    val rotZ: Float,
    val zoom: Float,
    val name: String
)
