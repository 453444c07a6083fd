package com.solrinia.game.ui.donate.obj

/**
 * One case of the case list. caseId keys the case picture in the inventory archive.
 */
data class DonateSelectCaseInfo(
    val id: Int,
    val caseId: Int,
    val title: String,
    val price: Int,
    val count: Int
)
