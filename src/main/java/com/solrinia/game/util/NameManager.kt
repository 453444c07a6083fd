/*
 * Shared currency labels for monetary and donate amounts.
 */
package com.solrinia.game.util

object NameManager {
    const val MONETARY_CURRENCY  = "₽"
    const val DONATE_CURRENCY    = "DP"
}
