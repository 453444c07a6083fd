/*
 * Groups a promo's sum and timer with the prizes it offers.
 */
package com.solrinia.game.ui.promo.obj

data class PromoData(
    val sum: Int,
    val timer: Int,
    val prizes: List<PromoPrize>
)
