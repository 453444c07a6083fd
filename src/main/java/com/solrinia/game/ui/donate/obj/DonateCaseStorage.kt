package com.solrinia.game.ui.donate.obj

/**
 * One won prize kept in the storage. time is the days left and clock its colour (0 green,
 * 1 yellow, 2 red); position identifies the prize to the server.
 */
data class DonateCaseStorage(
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
    val time: Int,
    val clock: Int
)
