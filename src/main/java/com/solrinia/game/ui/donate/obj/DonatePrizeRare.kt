package com.solrinia.game.ui.donate.obj

/**
 * Prize rarities, from common to rarest, looked up by the id the server sends.
 */
enum class DonatePrizeRare(val id: Int) {
    GRAY(0),
    VIOLETTE(1),
    RED(2);

    companion object {
        /**
         * Returns null for an unknown id.
         */
        fun fromId(id: Int): DonatePrizeRare? {
            return entries.find { it.id == id }
        }
    }
}
