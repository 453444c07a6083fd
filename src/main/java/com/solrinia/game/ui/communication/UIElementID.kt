/*
 * Maps each UI screen to the integer id used with the server.
 */
package com.solrinia.game.ui.communication

enum class UIElementID(val id: Int) {
    DONATE_MENU(0),
    AUTHORIZATION(1),
    REGISTRATION(2),
    PROMO(3),
    PROMO_MINI(4);

    companion object {
        /**
         * Returns null when no entry has the given id.
         */
        @JvmStatic
        fun getUIElementID(id: Int): UIElementID? = entries.firstOrNull { it.id == id }
    }
}
