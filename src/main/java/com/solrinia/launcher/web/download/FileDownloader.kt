/*
 * Streams an HTTP resource into a local file on an IO coroutine and reports back through three
 * callbacks, always on the main thread. downloadFile makes the target's parent directories, copies
 * the response body in 1 KB chunks, sends a DownloadUpdate about once a second, then calls
 * onComplete. Any exception deletes the target file and calls onError instead.
 */
package com.solrinia.launcher.web.download

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloader(
    private val context: Context,
    private val url: String,
    private val filePath: String,
    private val onUpdate: (update: DownloadUpdate) -> Unit,
    private val onComplete: () -> Unit,
    private val onError: () -> Unit
) {

    /**
     * Each call starts a new coroutine in a new IO scope and returns its Job.
     */
    fun downloadFile(): Job = CoroutineScope(Dispatchers.IO).launch {
        try {
            createDirectoriesIfNotExist(filePath)

            val url = URL(url)
            val connection = url.openConnection() as HttpURLConnection
            // HttpURLConnection reports -1 here when the length is unknown, and that value is
            // passed through unchanged in every update.
            val fileSize = connection.contentLength

            connection.inputStream.use { inputStream ->
                FileOutputStream(File(filePath)).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    var totalBytesRead = 0L
                    var intervalBytesRead = 0L
                    var startTime = System.currentTimeMillis()
                    // read returns -1 at end of stream, which ends the loop. Each chunk is written
                    // out before the counters grow.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        totalBytesRead += bytesRead
                        intervalBytesRead += bytesRead
                        val currentTime = System.currentTimeMillis()
                        val elapsedTime = currentTime - startTime
                        // The check only runs after a chunk arrives, so the gap between updates
                        // can run past one second.
                        if (elapsedTime > 1000) { // Update every 1000 ms
                            // Yields integer megabits per second over the interval, using whole
                            // elapsed seconds. Because elapsedTime is over 1000, the divisor is at
                            // least 1. Example: 2,500,000 bytes in 1200 ms gives 8 × 2,500,000 / 1
                            // / 1,000,000 = 20.
                            val downloadSpeed = 8 * intervalBytesRead / (elapsedTime / 1000) / 1000000
                            withContext(Dispatchers.Main) {
                                onUpdate.invoke(DownloadUpdate(
                                    totalBytesRead, fileSize, downloadSpeed
                                ))
                            }
                            // Resetting both values makes the next speed cover only the bytes read
                            // in the new interval.
                            startTime = currentTime
                            intervalBytesRead = 0
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                onComplete.invoke()
            }
        } catch (e: Exception) {
            // A failed download leaves no partial file behind and is reported to the caller
            File(filePath).delete()
            withContext(Dispatchers.Main) {
                onError.invoke()
            }
        }
    }

    /**
     * mkdirs is skipped when the path has no parent component, and its result is ignored. If the
     * file cannot be created, the exception reaches the catch block.
     */
    private fun createDirectoriesIfNotExist(filePath: String) {
        val file = File(filePath)
        val parentDir = file.parentFile
        parentDir?.mkdirs()
    }
}
