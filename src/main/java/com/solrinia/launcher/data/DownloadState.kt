package com.solrinia.launcher.data

data class DownloadState(
    val fileName: String,
    val speed: String,
    val downloadedSize: String,
    val totalSize: String,
    val progressPercent: Int,
    val err: String? = null
) {
    val currentFile: String get() = fileName
    val errorMessage: String? get() = err
}
