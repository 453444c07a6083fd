package com.solrinia.game.ui.donate.obj

/**
 * Exchange request: type 0 buys the game currency, 1 the family currency, for sum DP.
 */
data class DonateConverterRequest(
    val type: Int,
    val sum: Int
)
