/*
 * Promo request actions, each tagged with a numeric action id.
 */
package com.solrinia.game.ui.promo.obj

enum class PromoRequest(val actionId: Int) {
    PROMO_BUY(0)
}
