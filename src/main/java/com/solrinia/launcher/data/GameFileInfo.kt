/*
 * Holds the game's file entries, defaulting to an empty list.
 */
package com.solrinia.launcher.data

data class GameFileInfo(
    val files: List<FileInfo> = emptyList()
)
