/*
 * Carries a download's display progress: name, speed, sizes, percent, optional error.
 */
package com.solrinia.launcher.data

data class DownloadState(
    val fileName: String,
    val speed: String,
    val downloadedSize: String,
    val totalSize: String,
    val progressPercent: Int,
    val errorMessage: String? = null
)
