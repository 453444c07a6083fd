/*
 * The integer multiplier that api/donate/multiplier returns inside BaseModel.
 */
package com.solrinia.launcher.web

data class DonationMultiplier(
    val multiplier: Int
)
