/*
 * Holds one treasure entry's image string, which Gson fills from JSON.
 */
package com.solrinia.game.ui.treasure

class TreasureItem {
    val img: String = ""
}
