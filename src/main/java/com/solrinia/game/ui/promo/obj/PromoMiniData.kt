/*
 * Carries only the timer value for the mini promo view.
 */
package com.solrinia.game.ui.promo.obj

data class PromoMiniData(
    val timer: Int
)
