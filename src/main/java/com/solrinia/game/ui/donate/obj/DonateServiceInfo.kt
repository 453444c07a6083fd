package com.solrinia.game.ui.donate.obj

/**
 * A service for sale. needDialog 0 shows the price at once; any other value asks the server.
 */
data class DonateServiceInfo(
    val title: String,
    val price: Int,
    val needDialog: Int
)
