/*
 * Names the current file, whether it is unzipped, and a message.
 */
package com.solrinia.launcher.data

data class UnzipState(
    val currentFile: String,
    val isUnzipped: Boolean,
    val message: String
)
