/*
 * Downloads a list of zip archives over HTTP into a cache directory beside the app's external
 * files directory, then unpacks each one into the external files directory. A caller starts it
 * with an Intent carrying "apiUrl" and a serialized "files" list, and binds through LocalBinder to
 * observe the four LiveData streams. Downloads run on serviceScope (IO dispatcher) right after
 * each start. Progress is pushed to LiveData on the main thread and mirrored in one reused
 * notification. Unpacking begins only when a bound client calls startUnzipProcess. The file
 * counters are compared with files.size to detect completion, and after the last archive is
 * unpacked the service clears the cache and stops itself.
 */
package com.solrinia.launcher.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.StatFs
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrinia.game.R
import com.solrinia.launcher.data.DownloadState
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.UnzipState
import com.solrinia.launcher.utils.toListModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermission
import java.util.zip.ZipFile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileDownloadService : Service() {
    /**
     * Id of the progress notification; the completion notification uses notificationId + 1, so
     * cancelling this one leaves it showing.
     */
    private val notificationId = 1

    private lateinit var notificationManager: NotificationManager
    private lateinit var notificationBuilder: NotificationCompat.Builder

    /**
     * Each onStartCommand appends to this list and nothing clears it, so files.size counts every
     * accepted file since creation.
     */
    private val files = mutableListOf<FileInfo>()

    private var apiUrl = ""

    /**
     * Sum of every file's zipSize in bytes, used as the denominator for the progress percentage.
     */
    private var totalSize: Double = 0.0
    /**
     * Start of the current speed window; it is shared across files, so one window can span two
     * downloads.
     */
    private var lastTime = System.currentTimeMillis()

    private val downloadLiveData = MutableLiveData<DownloadState>()
    private val unzipLiveData = MutableLiveData<UnzipState>()
    private val allDownloadedLiveData = MutableLiveData<Boolean>()
    private val allUnzippedLiveData = MutableLiveData<Boolean>()

    val downloadState: LiveData<DownloadState> = downloadLiveData
    val unzipState: LiveData<UnzipState> = unzipLiveData
    val allDownloadedState: LiveData<Boolean> = allDownloadedLiveData
    val allUnzippedState: LiveData<Boolean> = allUnzippedLiveData

    /**
     * SupervisorJob keeps a failing launch from cancelling sibling jobs; all work here runs on IO
     * threads.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val binder = LocalBinder()

    /**
     * Volatile because the path caches are read and filled from both IO threads and the main
     * thread.
     */
    @Volatile private var cachedBasePath: String? = null
    private var downloadedFilesCount: Int = 0
    private var unzippedFilesCount: Int = 0

    @Volatile private var cachedExternalFilesPath: String? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()

        notificationBuilder = createNotificationBuilder()

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    override fun onBind(intent: Intent?): IBinder = binder
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without the extra, URLs start with "/cdn/...", which URL() rejects, so every task lands
        // in the retry path.
        val apiUrl = intent?.getStringExtra("apiUrl") ?: ""
        val files = intent?.getStringExtra("files")

        serviceScope.launch {
            this@FileDownloadService.apiUrl = apiUrl
            files?.let {
                // Entries whose filePath resolves outside the cache directory are dropped before
                // any URL is built.
                this@FileDownloadService.files.addAll(
                    it.toListModel(FileInfo::class.java).filter { file -> isInsideBaseDownloadPath(file.filePath) }
                )
            }

            totalSize = 0.0
            for (file in this@FileDownloadService.files) {
                totalSize += file.zipSize
            }

            lastTime = System.currentTimeMillis()

            val preparedUrls = prepareDownloadTasks(this@FileDownloadService.files)
            downloadFiles(preparedUrls)
        }

        // The system will not recreate the service after killing it, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling first stops downloads and unzips; the cache is then cleared in a fresh scope
        // that the cancellation does not reach.
        serviceScope.cancel()
        deleteNotification()
        val basePath = cachedBasePath
        CoroutineScope(Dispatchers.IO).launch {
            clearCacheFolder(basePath ?: run { baseDownloadPath() })
        }
        super.onDestroy()
    }

    private fun externalFilesPath(): String? {
        cachedExternalFilesPath?.let { return it }
        val path = getExternalFilesDir(null)?.path
        cachedExternalFilesPath = path
        return path
    }

    /**
     * Example: an external files dir of ".../data/pkg/files" gives ".../data/pkg/cache/". If
     * getExternalFilesDir returns null, the result is "/cache/".
     */
    private fun baseDownloadPath(): String {
        cachedBasePath?.let { return it }
        val external = getExternalFilesDir(null)
        var path = external?.parentFile?.toString() ?: ""
        path += "/cache/"
        cachedBasePath = path
        return path
    }

    /**
     * Example: "../x.zip" canonicalizes outside base and is rejected, and "" resolves to base
     * itself and is rejected by the inequality. Any exception from canonicalization also yields
     * false.
     */
    private fun isInsideBaseDownloadPath(relativePath: String): Boolean {
        return try {
            val base = File(baseDownloadPath()).canonicalFile
            val target = File(baseDownloadPath() + relativePath).canonicalFile
            target != base && target.toPath().startsWith(base.toPath())
        } catch (e: Exception) {
            Log.e("MultiFileDownloader", e.message.toString())
            false
        }
    }

    /**
     * Checks free bytes on the volume of the external files directory; if that path is
     * unavailable, the check passes.
     */
    private fun hasEnoughSpace(fileSize: Long): Boolean {
        val externalPath = externalFilesPath() ?: return true
        val stat = StatFs(externalPath)
        return stat.availableBytes >= fileSize
    }

    /**
     * Works on a snapshot of files, and ensureActive stops between archives once the scope is
     * cancelled. Example: base + "data/a.zip" becomes externalFilesPath + "/data/a".
     */
    fun startUnzipProcess() {
        serviceScope.launch {
            updateUnzipperNotification()
            files.toList().forEach { file ->
                ensureActive()
                var zipName = baseDownloadPath() + file.filePath
                val fileName = zipName.replaceFirst(baseDownloadPath(), "${externalFilesPath()}/").removeSuffix(".zip")
                unzipFile(zipName, fileName)
            }
        }
    }

    /**
     * Downloads tasks one after another, collects failures, and calls itself on only the failed
     * pairs. Each round restarts the progress counters for those files.
     */
    private suspend fun downloadFiles(tasks: List<Pair<String, String>>, downloadedSize: Double = 0.0, totalSize: Double = this@FileDownloadService.totalSize, retryCount: Int = 0) {
        var curSize = downloadedSize
        val failed = mutableListOf<Pair<String, String>>()

        tasks.forEach { (url, path) ->
            val fileSizeBytes = files.firstOrNull { baseDownloadPath() + it.filePath == path }?.zipSize ?: 0L
            if (!hasEnoughSpace(fileSizeBytes)) {
                // A file skipped for space is neither retried nor counted, so allDownloadedState
                // stays unset for that run.
                postError(path, curSize, totalSize, "Недостаточно места для загрузки файла: $path")
                return@forEach
            }

            try {
                val file = File(path)
                file.parentFile?.mkdirs()

                // HTTP or network failures surface as exceptions from inputStream or read and send
                // the pair to the retry list.
                val connection = URL(url).openConnection() as HttpURLConnection

                var currentSpeedSize: Long = 0
                connection.inputStream.use { input ->
                    BufferedInputStream(input).use { bufferedInput ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(4 * 1024)
                            var bytesRead: Int
                            while (bufferedInput.read(buffer).also { bytesRead = it } != -1) {
                                output.write(buffer, 0, bytesRead)
                                curSize += bytesRead
                                currentSpeedSize += bytesRead

                                val currentTime = System.currentTimeMillis()
                                val timeDiff = currentTime - lastTime
                                // Emits at most once per second. Example: 2,000,000 bytes in 1,250
                                // ms gives 1,600,000 B/s, shown as "1.53 MB/s"; 50 MB of 200 MB
                                // gives progress 25.
                                if (timeDiff >= 1000) {
                                    val speed = currentSpeedSize * 1000 / timeDiff
                                    val progress = (100 * (curSize / totalSize)).toInt()
                                    val fileName = file.name.removeSuffix(".zip")
                                    val state = DownloadState(
                                        fileName = fileName,
                                        speed = formatSpeed(speed),
                                        downloadedSize = formatSize(curSize),
                                        totalSize = formatSize(totalSize),
                                        progressPercent = progress,
                                    )
                                    // LiveData.value may only be set on the main thread, so the
                                    // update and the notification switch there.
                                    withContext(Dispatchers.Main) {
                                        downloadLiveData.value = state
                                        updateDownloadNotification(state)
                                    }
                                    // The window resets only when a state is emitted, so bytes
                                    // from sub-second stretches carry into the next reading.
                                    lastTime = currentTime
                                    currentSpeedSize = 0
                                }
                            }

                            // Права на чтение и запись только для владельца
                            Files.setPosixFilePermissions(file.toPath(), setOf(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE))
                        }
                    }
                }

                // Counts successes across retry rounds as well; the done flag fires only when the
                // count reaches files.size exactly.
                downloadedFilesCount++
                if (downloadedFilesCount == files.size) {
                    withContext(Dispatchers.Main) {
                        allDownloadedLiveData.value = true
                    }
                }
            } catch (e: Exception) {
                // Rethrowing cancellation stops the coroutine instead of recording the file as
                // failed and retrying it.
                if (e is CancellationException) throw e
                e.printStackTrace()
                failed.add(url to path)
            }
        }

        if (failed.isNotEmpty()) {
            // After 7 retries a file that still fails is reported as an error instead of retried again.
            if (retryCount >= 7) {
                // Only the first failed path is reported; the other failed files are dropped
                // without a separate message.
                postError(failed.first().second, curSize, totalSize, getString(R.string.download_failed, failed.first().second))
                return
            }

            var retrySize = 0.0
            failed.forEach { (url, path) ->
                retrySize += files.firstOrNull { url.contains(it.filePath) }?.zipSize ?: 0L
            }

            try {
                // Thread.sleep blocks an IO thread for 3 s, and a scope cancellation takes effect
                // only at the next suspension point after it.
                withContext(Dispatchers.IO) {
                    Thread.sleep(3000)
                }
            } catch (e: InterruptedException) {
                Log.e("MultiFileDownloader", e.message.toString())
                e.printStackTrace()
            }

            // The retry reports progress against retrySize alone, so the percentage covers only
            // the failed files and starts again from 0.
            downloadFiles(failed, 0.0, retrySize, retryCount + 1)
        }
    }

    /**
     * Error states carry the full destination path as fileName, an empty speed and 0 percent.
     */
    private suspend fun postError(path: String, curSize: Double, totalSize: Double, errorMessage: String) {
        withContext(Dispatchers.Main) {
            downloadLiveData.value = DownloadState(
                fileName = path,
                speed = "",
                downloadedSize = formatSize(curSize),
                totalSize = formatSize(totalSize),
                progressPercent = 0,
                errorMessage = errorMessage,
            )
        }
    }

    /**
     * Pairs each file with its CDN URL (apiUrl + "/cdn/gamecache/zip/" + filePath) and its
     * destination under the cache directory; the order follows files.
     */
    private fun prepareDownloadTasks(files: List<FileInfo>): List<Pair<String, String>> {
        val downloadTasks = mutableListOf<Pair<String, String>>()

        for (file in files) {
            val url = "$apiUrl/cdn/gamecache/zip/${file.filePath}"
            val path =  "${baseDownloadPath()}${file.filePath}"
            downloadTasks.add(url to path)
        }

        return downloadTasks
    }

    /**
     * Thresholds are strict and String.format uses the default locale. Example: 1024 gives "1024
     * B/s" and 1536 gives "1.50 KB/s".
     */
    private fun formatSpeed(bytesPerSecond: Long): String {
        return when {
            bytesPerSecond > 1024 * 1024 * 1024 -> String.format("%.2f GB/s", bytesPerSecond / (1024.0 * 1024 * 1024))
            bytesPerSecond > 1024 * 1024 -> String.format("%.2f MB/s", bytesPerSecond / (1024.0 * 1024))
            bytesPerSecond > 1024 -> String.format("%.2f KB/s", bytesPerSecond / 1024.0)
            else -> "$bytesPerSecond B/s"
        }
    }

    /**
     * Takes a Double, so the plain branch prints values such as "512.0 B".
     */
    private fun formatSize(bytes: Double): String {
        return when {
            bytes > 1024 * 1024 * 1024 -> String.format("%.2f GB", bytes / (1024 * 1024 * 1024))
            bytes > 1024 * 1024 -> String.format("%.2f MB", bytes / (1024 * 1024))
            bytes > 1024 -> String.format("%.2f KB", bytes / 1024)
            else -> "$bytes B"
        }
    }

    /**
     * Every non-directory entry is written to the same outputFilePath, so an archive with several
     * entries leaves only the last one. postValue is used because this runs on an IO thread.
     */
    private fun unzipFile(zipFilePath: String, outputFilePath: String) {
        try {
            ZipFile(zipFilePath).use { zip ->
                zip.entries().asSequence().forEach { entry ->
                    if (!entry.isDirectory) {

                        val outputFile = File(outputFilePath)
                        outputFile.parentFile?.mkdirs() // Создаем все директории

                        zip.getInputStream(entry).use { input ->
                            FileOutputStream(outputFile).use { output ->
                                input.copyTo(output)
                            }
                        }
                        // Права на чтение и запись только для владельца
                        Files.setPosixFilePermissions(outputFile.toPath(), setOf(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE))
                    }
                }
            }

            // The zip is removed only after every entry is written; on an exception it stays and
            // the counter is not incremented.
            File(zipFilePath).delete()

            unzipLiveData.postValue(UnzipState(zipFilePath, true, ""))

            // When the last archive is done, the progress notification is replaced by the
            // completion one, the cache is emptied and the service stops. onDestroy then clears
            // the cache a second time.
            unzippedFilesCount++
            if (unzippedFilesCount == files.size) {
                allUnzippedLiveData.postValue(true)
                showCompletionNotification()
                deleteNotification()
                clearCacheFolder(baseDownloadPath())
                stopSelf()
            }
        } catch (e: Exception) {
            unzipLiveData.postValue(UnzipState(zipFilePath, false, "Error unzipping file: ${e.message}"))
        }
    }

    /**
     * Deletes only the directory's contents, keeping the directory; a missing directory is a
     * no-op.
     */
    private fun clearCacheFolder(basePath: String) {
        val baseDir = File(basePath)
        if (baseDir.exists() && baseDir.isDirectory) {
            baseDir.listFiles()?.forEach { file -> file.deleteRecursively() }
        }
    }

    /**
     * Gives same-process clients direct access to the service instance and its LiveData.
     */
    inner class LocalBinder : Binder() {
        fun getService(): FileDownloadService = this@FileDownloadService
    }

    /**
     * A SecurityException while posting is ignored, so the completion sequence still reaches
     * stopSelf.
     */
    private fun showCompletionNotification() {
        try {
            val completionNotificationBuilder = NotificationCompat.Builder(this, "download_channel")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("Загрузка завершена")
                .setContentText("Пора начинать играть")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)

            NotificationManagerCompat.from(this@FileDownloadService)
                .notify(notificationId + 1, completionNotificationBuilder.build())
        } catch (_: SecurityException) {
        }
    }


    private fun deleteNotification() {
        notificationManager.cancel(notificationId)
    }

    /**
     * Mutates the shared builder and reposts under the same id; setOnlyAlertOnce keeps the
     * repeated updates from alerting again.
     */
    private fun updateDownloadNotification(state: DownloadState) {
        notificationBuilder.setProgress(100, state.progressPercent, false)
        notificationBuilder.setContentText(
            "${state.downloadedSize} из ${state.totalSize} | (скорость: ${state.speed})"
        )
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Switches the bar to indeterminate mode, since unpacking reports no percentage.
     */
    private fun updateUnzipperNotification() {
        notificationBuilder.setProgress(100, 100, true)
        notificationBuilder.setContentText("Распаковка файлов...")
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, "download_channel")
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Загрузка игры")
            .setContentText("Скачиваем файлы...")
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
    }

    /**
     * The channel id "download_channel" must match the id used by both notification builders.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            "download_channel",
            "Загрузка игры",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Нотификации загрузки игры"
        }

        notificationManager.createNotificationChannel(channel)
    }

}
