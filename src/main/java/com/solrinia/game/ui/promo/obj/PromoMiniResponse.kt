/*
 * Maps incoming action ids to promo mini responses; fromActionId returns null for unknown ids.
 */
package com.solrinia.game.ui.promo.obj

enum class PromoMiniResponse(val actionId: Int) {
    PROMO_MINI_SHOW(0);

    companion object {
        fun fromActionId(actionId: Int): PromoMiniResponse? {
            return entries.find { it.actionId == actionId }
        }
    }
}
