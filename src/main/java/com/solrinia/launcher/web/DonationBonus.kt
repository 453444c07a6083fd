/*
 * The bonus percentage that api/donate/bonus returns for an amount.
 */
package com.solrinia.launcher.web

data class DonationBonus(
    val bonusPercentage: Int
)
