/*
 * Compares the game files in the app's external files directory with the file list from Storage
 * and records which ones must be downloaded. Each start clears the earlier result, reads a
 * texture-format extra and runs the check on an IO coroutine. Missing files and files whose
 * Adler-32 hash differs from the listed one are queued, and the mismatched copies are deleted.
 * Files on disk that the list does not name are removed. The queue is saved through Storage,
 * checkState turns true on the main thread, and the service stops itself; bound clients reach the
 * instance through LocalBinder to observe checkState.
 */
package com.solrinia.launcher.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.utils.CalculateHash
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileCheckService : Service() {

    private val checkLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view for observers. It is only ever set to true and is not reset when a new check
     * starts.
     */
    val checkState: LiveData<Boolean> get() = checkLiveData

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        clearPreviousResults()
        val preferredTextureFormat = intent?.getStringExtra("preferredTextureFormat") ?: ""
        startFileCheck(preferredTextureFormat) // Передаем preferredTextureFormat
        // The system does not recreate the service after a kill, so an interrupted check runs
        // again only on a new start command.
        return START_NOT_STICKY
    }

    private fun clearPreviousResults() {
        Storage.clearDownloadFiles(this)
    }

    private fun startFileCheck(preferredTextureFormat: String) {
        // The scan does file I/O and hashing, so it runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val startTime = System.currentTimeMillis()

            val filesToDownload = checkFiles(preferredTextureFormat)

            val endTime = System.currentTimeMillis()
            val elapsedTime = (endTime - startTime) / 1000.0
            Log.d("FileCheckService", "Проверка всех файлов завершена за $elapsedTime секунд.")

            saveCheckResult(filesToDownload)

            // LiveData.value may only be set on the main thread, so this switch is required.
            withContext(Dispatchers.Main) {
                checkLiveData.value = true
            }

            stopSelf()
        }
    }

    companion object {
        /**
         * The paths are relative to the files directory and lowercased so matches ignore case.
         * These files are neither queued nor deleted as extras, even when they are missing.
         */
        private val NOT_CHECK_BY_HASH_FILES = listOf(
            "GTASAMP10.b",
            "logcat.txt",
            "SAMP/settings.ini",
            "SAMP/hud.ini",
            "Adjustable.cfg",
            "gtasatelem.set",
            "CINFO.BIN",
            "models/MINFO.BIN"
        ).map { it.lowercase() }

        /**
         * Only the existence of these files is checked. If present they are kept whatever their
         * hash, and they are queued only when absent.
         */
        private val NOT_REPEAT_DOWNLOADS_FILES = listOf(
            "gta_sa.set"
        ).map { it.lowercase() }
    }

    private suspend fun checkFiles(preferredTextureFormat: String): List<FileInfo> {
        return withContext(Dispatchers.IO) {
            val fileList = Storage.getGameFileInfo(this@FileCheckService)
            val filesToDownload = mutableListOf<FileInfo>()
            // Without external storage nothing is checked or deleted
            val gameFilesPath = getExternalFilesDir(null)?.toString()
                ?: return@withContext filesToDownload

            // This snapshot is taken before the loop, so files deleted for a hash mismatch still
            // appear in it.
            val gameFileList = File(gameFilesPath).walkTopDown().toList()

            for (file in fileList.files) {
                // ".zip" is stripped because the on-disk file is compared without it; for example,
                // "SAMP/x.ini.zip" becomes "<dir>/samp/x.ini".
                val formattedFilePath =
                    "$gameFilesPath/${file.filePath.removeSuffix(".zip").lowercase()}"

                if (file.filePath.lowercase()
                        .removeSuffix(".zip") !in NOT_CHECK_BY_HASH_FILES
                    && isFormatMatched(file.filePath, preferredTextureFormat)
                ) {
                    val currentFile = File(formattedFilePath)
                    if (!currentFile.exists()) {
                        Log.d(
                            "FileCheckService",
                            "Файл не найден: ${currentFile.name}, добавление к загрузке."
                        )
                        filesToDownload.add(file)
                    } else if (file.filePath.lowercase()
                            .removeSuffix(".zip") !in NOT_REPEAT_DOWNLOADS_FILES
                    ) {
                        val fileHash = CalculateHash.calculateAdler32Hash(currentFile)

                        // A mismatch covers both changed content and a read error that gives a
                        // different hash. The file is queued and the stale copy is removed.
                        if (fileHash != file.hash) {
                            Log.d(
                                "FileCheckService",
                                "Файл ${currentFile.name} не соответствует хэшу или ошибка чтения, добавление к загрузке и удаление старого файла."
                            )
                            filesToDownload.add(file)
                            currentFile.delete()
                        } else {
                            Log.d(
                                "FileCheckService",
                                "Файл ${currentFile.name} соответствует хэшу."
                            )
                        }
                    }
                }
            }

            // The base directory is lowercased as well, so these paths compare against
            // gameFile.path.lowercase() below.
            val fileInfoPaths = fileList.files.map { file ->
                "${gameFilesPath.lowercase()}/${file.filePath.removeSuffix(".zip").lowercase()}"
            }

            // The prefix is stripped using the base path's original case before lowercasing,
            // leaving a relative name to test against the exclusion list. Directories are never
            // deleted.
            val filesToDelete = gameFileList.filter { gameFile ->
                gameFile.isFile
                        && gameFile.path.removePrefix("$gameFilesPath/")
                    .lowercase() !in NOT_CHECK_BY_HASH_FILES
                        && gameFile.path.lowercase() !in fileInfoPaths
            }

            filesToDelete.forEach { gameFile ->
                Log.d(
                    "FileCheckService",
                    "Файл ${gameFile.name} не указан в fileInfoList, удаление."
                )
                gameFile.delete()
            }

            filesToDownload
        }
    }

    /**
     * Tags are tested in the order dxt, pvr, etc, and the first one found wins. "a.dxt.txd" passes
     * only when the preferred format is "dxt", while a name with no tag always passes.
     */
    private fun isFormatMatched(fileName: String, preferredFormat: String): Boolean {
        val fileFormat = when {
            fileName.contains(".dxt.") -> "dxt"
            fileName.contains(".pvr.") -> "pvr"
            fileName.contains(".etc.") -> "etc"
            else -> return true
        }
        return fileFormat == preferredFormat
    }

    /**
     * This replaces the list that clearPreviousResults emptied at start.
     */
    private fun saveCheckResult(filesToDownload: List<FileInfo>) {
        Storage.saveDownloadFiles(this, filesToDownload)
    }

    /**
     * Gives clients bound in the same process direct access to this instance.
     */
    inner class LocalBinder : Binder() {
        fun getService(): FileCheckService = this@FileCheckService
    }
}
