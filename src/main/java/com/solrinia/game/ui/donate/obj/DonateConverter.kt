package com.solrinia.game.ui.donate.obj

/**
 * Exchange rates: currency DP buys rate of the game currency, currencyFamily DP buys rateFamily
 * of the family currency.
 */
data class DonateConverter(
    val currency: Int,
    val rate: Int,
    val currencyFamily: Int,
    val rateFamily: Int
)
