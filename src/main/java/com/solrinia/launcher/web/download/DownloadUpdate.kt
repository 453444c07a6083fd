/*
 * Holds one progress report: bytes so far, expected size and current speed.
 */
package com.solrinia.launcher.web.download

data class DownloadUpdate(
    val totalBytesRead: Long,
    val fileSize: Int,
    val downloadSpeed: Long
)
