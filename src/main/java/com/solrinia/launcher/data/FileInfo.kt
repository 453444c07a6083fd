package com.solrinia.launcher.data

/**
 * One game file as the launcher API lists it: filePath is the archive's path ("x.zip"), hash the
 * Adler32 of the unpacked file, fileSize its unpacked size and zipSize the archive's size.
 */
data class FileInfo(
    val filePath: String,
    val hash: Long,
    val fileSize: Long,
    val zipSize: Long
)
