package com.solrinia.game.ui.donate.obj

/**
 * A VIP status for sale.
 */
data class DonateVipInfo(
    val name: String,
    val price: String
)
