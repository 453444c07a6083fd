package com.solrinia.game.ui.donate.obj

/**
 * The server's buy info for a service that needs a dialog.
 */
data class DonateServiceInfoForBuy(
    val title: String,
    val price: Int
)
