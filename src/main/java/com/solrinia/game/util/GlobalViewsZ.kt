package com.solrinia.game.util

/** The z values of the game's panels in the front UI layout: a higher one is drawn on top. */
object GlobalViewsZ {
    const val CASINO_BINARY = 10f
    const val DIALOG_SETTINGS = 20f
}
