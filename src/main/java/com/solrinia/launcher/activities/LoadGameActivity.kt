/*
 * Runs the screen that downloads and unpacks game files. On creation it reads the pending file
 * list from Storage, deletes CINFO.BIN and models/MINFO.BIN under the external files directory,
 * then starts, binds and observes ObjectFileDownloader. Download and unzip progress are written to
 * the shared view binding, and any download error or failed unzip ends the process with status 9.
 * When all files are reported unzipped, the pending list is cleared and HomeActivity replaces this
 * screen with UPDATE set to true.
 */
package com.solrinia.launcher.activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.solrinia.game.databinding.LauncherLoadGameActivityBinding
import com.solrinia.launcher.common.BaseActivity
import com.solrinia.launcher.data.DownloadState
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.UnzipState
import com.solrinia.launcher.model.ObjectFileDownloader
import com.solrinia.launcher.storage.Storage
import java.io.File
import kotlin.system.exitProcess

/**
 * Passing false turns off back navigation in BaseActivity, so a back press is ignored while files
 * are processed.
 */
class LoadGameActivity :
    BaseActivity<LauncherLoadGameActivityBinding>(LauncherLoadGameActivityBinding::inflate, false) {

    private val fileDownloader = ObjectFileDownloader

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come first because BaseActivity inflates the layout here, and the observers
        // registered later write to that binding.
        super.onCreate(savedInstanceState)
        checkNotificationPermission()

        val files = arrayListOf<FileInfo>().apply {
            addAll(Storage.getDownloadFiles(this@LoadGameActivity))
        }
        initiateFileDownloader(files)
    }

    private fun initiateFileDownloader(files: ArrayList<FileInfo>) {
        // Удаляем старые файлы CINFO.BIN и MINFO.BIN
        File("${getExternalFilesDir(null)}/CINFO.BIN").delete()
        File("${getExternalFilesDir(null)}/models/MINFO.BIN").delete()
        // Both files are deleted before the service starts; File.delete returns false without
        // throwing when a file is absent, and that result is ignored.
        fileDownloader.startService(this@LoadGameActivity, files, "https://launcher.example")
        initiateListener()
    }

    private fun initiateListener() {
        // The observers use this activity as lifecycle owner, so they stop when it is destroyed;
        // onDestroy releases the matching binding.
        fileDownloader.bindService(this)

        // Подписываемся на обновления состояния скачивания
        fileDownloader.downloadState.observe(this) { state ->
            updateDownloadUI(state)
        }

        // Подписываемся на обновления состояния распаковки
        fileDownloader.unzipState.observe(this) { state ->
            updateUnzipUI(state)
        }

        // Подписываемся на завершение скачивания всех файлов
        fileDownloader.allDownloadedState.observe(this) { allDownloaded ->
        }

        // Подписываемся на завершение распаковки всех файлов
        fileDownloader.allUnzippedState.observe(this) { allUnzipped ->
            if (allUnzipped) {
                println("Все файлы загружены")
                // The list is cleared only after every file is unzipped, so an interrupted run
                // leaves it in Storage for onCreate to read again.
                Storage.clearDownloadFiles(this@LoadGameActivity)
                val bundle = Bundle()
                bundle.putBoolean("UPDATE", true)
                replaceActivity(HomeActivity::class.java, bundle)
            }
        }
    }

    private fun updateDownloadUI(state: DownloadState) {
        // A non-null error is logged and the whole process exits with status 9, so the progress
        // lines below never run in that case.
        state.errorMessage?.let { errorMessage ->
            Log.e("updateDownloadUI", errorMessage)
            exitProcess(9)
        }

        // Only the text after the last slash is shown, e.g. "models/a.zip" becomes "a.zip"; a name
        // without a slash is kept whole.
        val shortenedFileName = state.fileName.substringAfterLast("/")
        binding.currentFile.text = "СКАЧИВАЮТСЯ ФАЙЛЫ: $shortenedFileName"

        binding.downloadProgressBar.progress = state.progressPercent
        binding.downloadProgressText.text =
            "${state.downloadedSize} из ${state.totalSize} | ${state.progressPercent}%"
    }

    private fun updateUnzipUI(state: UnzipState) {
        // Once unzip states arrive the download bar and its text are hidden, and nothing in this
        // class shows them again.
        binding.downloadProgressBar.visibility = View.INVISIBLE
        binding.downloadProgressText.visibility = View.INVISIBLE

        val shortenedFileName = state.currentFile.substringAfterLast("/")
        binding.currentFile.text = "РАСПАКОВКА ФАЙЛОВ: $shortenedFileName"

        // Проверяем статус распаковки
        if (state.isUnzipped) {
            println("Разархивировано успешно: ${state.currentFile.substringAfterLast("/")}")
        } else {
            Log.e("updateUnzipUI", state.message)
            exitProcess(9)
        }
    }

    /**
     * The prompt appears only when notifications are disabled, and nothing waits for an answer, so
     * downloading starts either way.
     */
    private fun checkNotificationPermission() {
        val notificationManager = NotificationManagerCompat.from(this)
        if (!notificationManager.areNotificationsEnabled()) {
            showNotificationSettingsDialog()
        }
    }

    private fun showNotificationSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("Включите уведомления")
            .setMessage("Уведомления отключены. Пожалуйста, включите их, чтобы получать обновления о загрузке игры.")
            .setPositiveButton("Настройки") { _, _ ->
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
            .setNegativeButton("Отмена", null)
            .show()
    }

    override fun onDestroy() {
        fileDownloader.unbindService(this)
        super.onDestroy()
    }

}
