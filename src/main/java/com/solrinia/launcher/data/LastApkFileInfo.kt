/*
 * An APK's version name and code, its file name and URL.
 */
package com.solrinia.launcher.data

data class LastApkFileInfo(
    val versionName: String,
    val versionCode: Int,
    val fileName: String,
    val fileUrl: String
)
