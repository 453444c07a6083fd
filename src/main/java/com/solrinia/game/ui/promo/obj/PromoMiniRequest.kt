/*
 * Promo mini request actions, each tagged with a numeric action id.
 */
package com.solrinia.game.ui.promo.obj

enum class PromoMiniRequest(val actionId: Int) {
    PROMO_MINI_OPEN(0)
}
