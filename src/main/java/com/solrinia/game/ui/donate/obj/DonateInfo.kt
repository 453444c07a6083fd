package com.solrinia.game.ui.donate.obj

/**
 * The player's donate balance; isScreen also opens the menu screen.
 */
data class DonateInfo(
    val donate: Int,
    val isScreen: Boolean
)
