package com.solrinia.game.ui.hud

fun convertCordsToGta(gtaCordsData: GtaCordsData): GtaCordsData {
    val newCordsData = GtaCordsData()
    // Maps the box centre from screen pixels onto a 640×480 grid: x=100, width=200 on a 1920
    // screen gives 66.7.
    newCordsData.x = ((gtaCordsData.x + gtaCordsData.width / 2.0f) / gtaCordsData.screenWidth) * 640f
    newCordsData.y = ((gtaCordsData.y + gtaCordsData.height / 2.2f) / gtaCordsData.screenHeight) * 480f
    newCordsData.width = ((gtaCordsData.width / 2) / gtaCordsData.screenWidth.toFloat()) * 640f
    newCordsData.height = ((gtaCordsData.height / 3.333f) / gtaCordsData.screenHeight.toFloat()) * 480f
    return newCordsData
}
