package com.solrinia.game.ui.donate.obj

/**
 * One row of the balance drop-down: a currency and how much of it the player has.
 */
data class DonateBalance(
    val name: String,
    val amount: Int
)
