/*
 * A skin for sale: the model, colours, rotation and zoom of its picture, plus its name and its
 * price as text.
 */
package com.solrinia.game.ui.donate.obj

data class DonateSkinInfo(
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
    val price: String
)
