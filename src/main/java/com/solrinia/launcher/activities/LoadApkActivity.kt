/*
 * Downloads an app package named in the launching intent and hands it to the system installer.
 * onCreate parses the JSON extra into LastApkFileInfo, creates the notification channel and then
 * downloads the file into the downloads folder of the external files directory. FileDownloader
 * callbacks update both the on-screen progress bar and notification 1. When the download finishes,
 * that notification is updated and installApk opens the file through a FileProvider URI.
 */
package com.solrinia.launcher.activities

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.solrinia.game.R
import com.solrinia.game.databinding.LauncherLoadGameActivityBinding
import com.solrinia.launcher.common.BaseActivity
import com.solrinia.launcher.data.LastApkFileInfo
import com.solrinia.launcher.utils.toModel
import com.solrinia.launcher.web.download.FileDownloader

import java.io.File

import kotlin.system.exitProcess

class LoadApkActivity : BaseActivity<LauncherLoadGameActivityBinding>(LauncherLoadGameActivityBinding::inflate, false) {

    /**
     * Read from the "UPDATE" extra in onCreate.
     */
    private var shouldUpdate: Boolean = false
    private lateinit var lastApkFileInfo: LastApkFileInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.extras?.let {
            // "INFO" must hold the JSON form of LastApkFileInfo; if the key is missing, the !!
            // throws.
            lastApkFileInfo = it.getString("INFO")!!.toModel(LastApkFileInfo::class.java)
            shouldUpdate = it.getBoolean("UPDATE")
        }

        // The channel is created before any notification is posted on it, which is why it runs
        // before downloadApk.
        setupNotificationChannel()
        downloadApk(lastApkFileInfo, "${getExternalFilesDir(null)}/downloads/")

    }

    private fun downloadApk(lastApkFileInfo: LastApkFileInfo, directoryPath: String) {
        // A null result means the name would place the file outside the downloads folder, so
        // nothing is downloaded.
        val apkFile = resolveInsideDirectory(directoryPath, lastApkFileInfo.fileName)
        if (apkFile == null) {
            Log.e("downloadApk", "Недопустимое имя файла: ${lastApkFileInfo.fileName}")
            return
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This one builder is shared by the progress and completion callbacks; setOnlyAlertOnce
        // keeps the repeated updates from alerting the user again.
        val builder = NotificationCompat.Builder(this, "download_channel").apply {
            setSmallIcon(android.R.drawable.stat_sys_download)
            setContentTitle("Обновление приложения")
            setContentText("Скачиваем файлы...")
            priority = NotificationCompat.PRIORITY_DEFAULT
            setOnlyAlertOnce(true)
            setProgress(100, 0, false)
        }

        FileDownloader(
            this,
            lastApkFileInfo.fileUrl,
            apkFile.path,
            { (downloadedBytes, totalBytes) ->
                with(binding) {
                    currentFile.text = "Загрузка приложения: ${lastApkFileInfo.fileName}"
                    // For example, 52,428,800 of 104,857,600 bytes gives 50 MB of 100 MB, and so
                    // 50%.
                    val downloadedMB = downloadedBytes / (1024.0 * 1024.0)
                    val totalMB = totalBytes / (1024.0 * 1024.0)
                    val progress = ((downloadedMB / totalMB) * 100).toInt()
                    downloadProgressText.text = "Загружено $progress% (${downloadedMB.toInt()} МБ из ${totalMB.toInt()} МБ)"
                    downloadProgressBar.progress = progress
                    builder.setProgress(100, progress, false)
                    builder.setContentText("Загружено $progress%")
                    // Every update reuses id 1, so each one replaces the earlier notification
                    // instead of adding a new one.
                    notificationManager.notify(1, builder.build())
                }
            },
            {
                with(binding) {
                    notificationManager.cancel(1)
                    // setProgress(0, 0, false) removes the progress bar, leaving only the
                    // completion text.
                    builder.setContentText("Загрузка завершена").setProgress(0, 0, false)
                    notificationManager.notify(1, builder.build())
                    currentFile.text = "установка обновлений"
                    installApk(apkFile.path)
                }
            },
            {
                // Failure only changes the on-screen text; the notification keeps showing its last
                // progress.
                binding.currentFile.text = getString(R.string.apk_download_failed)
            }
        ).downloadFile()
    }

    private fun resolveInsideDirectory(directoryPath: String, fileName: String): File? {
        // Canonical paths resolve ".." parts and symbolic links, so the containment check below
        // compares real locations.
        val base = File(directoryPath).canonicalFile
        val target = File(base, fileName).canonicalFile
        // The added separator matters: "../downloads2/a.apk" resolves to a path that starts with
        // ".../downloads" but not with ".../downloads/", so it is rejected.
        return if (target.path.startsWith(base.path + File.separator)) target else null
    }

    private fun installApk(apkFilePath: String) {
        val apkFile = File(apkFilePath)
        if (!apkFile.exists()) {
            Log.e("installApk", "Пока приложение пыталось установить файл, он был удален. Перезапустите приложение!")
            // If the file has disappeared, the whole process exits with status 9.
            exitProcess(9)
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The authority must match a FileProvider declared for this package; the installer
            // receives a content URI, not a file path.
            setDataAndType(
                FileProvider.getUriForFile(
                    this@LoadApkActivity,
                    "${packageName}.provider",
                    apkFile
                ),
                "application/vnd.android.package-archive"
            )
            // The read grant lets the installer open the content URI, and NEW_TASK starts it in
            // its own task.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    private fun setupNotificationChannel() {
        // The id "download_channel" matches the one used by the builder in downloadApk; creating a
        // channel that already exists does not make a second copy.
        val channel = NotificationChannel(
            "download_channel",
            "Download Channel",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Channel for Download Notifications"
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
