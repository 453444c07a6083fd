package com.solrinia.game.ui.donate.obj

/**
 * The storage page shown, out of maxPage.
 */
data class StoragePageInfo(
    val currentPage: Int,
    val maxPage: Int
)
