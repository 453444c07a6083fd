/*
 * Scales a box given in screen pixels onto the 640x480 grid and returns a new GtaCordsData. The
 * input is left as it is, and the result keeps screenWidth and screenHeight at 0.
 */
package com.solrinia.game.ui.hud

fun convertCordsToGta(gtaCordsData: GtaCordsData): GtaCordsData {
    val newCordsData = GtaCordsData()
    // Example: x=100, width=200 and screenWidth=1280 give (100+100)/1280*640 = 100.
    newCordsData.x = ((gtaCordsData.x + gtaCordsData.width / 2.0f) / gtaCordsData.screenWidth) * 640f
    newCordsData.y = ((gtaCordsData.y + gtaCordsData.height / 2.2f) / gtaCordsData.screenHeight) * 480f
    newCordsData.width = ((gtaCordsData.width / 2) / gtaCordsData.screenWidth.toFloat()) * 640f
    newCordsData.height = ((gtaCordsData.height / 3.333f) / gtaCordsData.screenHeight.toFloat()) * 480f
    return newCordsData
}

/** A box in screen pixels (screenWidth x screenHeight), or on the game's 640x480 grid. */
data class GtaCordsData(
    var x: Float = 0f,
    var y: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var screenWidth: Int = 0,
    var screenHeight: Int = 0
)
