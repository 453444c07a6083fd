package com.solrinia.launcher.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrinia.launcher.data.DownloadState
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.UnzipState
import com.solrinia.launcher.service.FileDownloadService
import com.solrinia.launcher.utils.toStringJson

object ObjectFileDownloader {

    private var downloadService: FileDownloadService? = null
    private var isBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            // The cast only succeeds for the in-process binder of FileDownloadService; any other
            // IBinder throws ClassCastException.
            val binder = service as FileDownloadService.LocalBinder
            // A rebind to the same running service keeps the observers it already has.
            val isRebound = downloadService === binder.getService()
            downloadService = binder.getService()
            isBound = true
            if (isRebound) return

            // Forward download state from the service to the LiveData instance
            downloadService?.downloadState?.observeForever { downloadState ->
                downloadLiveData.postValue(downloadState)
            }

            // Forward unzip state from the service to the LiveData instance
            downloadService?.unzipState?.observeForever { unzipState ->
                unzipLiveData.postValue(unzipState)
            }

            // Forward all files downloaded state from the service to the LiveData instance
            downloadService?.allDownloadedState?.observeForever { allDownloaded ->
                if (allDownloaded) {
                    // Runs on every true value, including the current value delivered when the
                    // observer is registered on a new service. Unzip is requested before
                    // allDownloadedState is updated.
                    initiateFileUnzipper()
                }
                // postValue hands the value to the main thread; quick successive posts may
                // collapse so only the latest reaches observers.
                allDownloadedLiveData.postValue(allDownloaded)
            }

            // Forward all files unzipped state from the service to the LiveData instance
            downloadService?.allUnzippedState?.observeForever { allUnzipped ->
                allUnzippedLiveData.postValue(allUnzipped)
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            downloadService = null
            isBound = false
        }
    }

    private val downloadLiveData = MutableLiveData<DownloadState>()
    private val unzipLiveData = MutableLiveData<UnzipState>()
    private val allDownloadedLiveData = MutableLiveData<Boolean>()
    private val allUnzippedLiveData = MutableLiveData<Boolean>()

    val downloadState: LiveData<DownloadState> = downloadLiveData
    val unzipState: LiveData<UnzipState> = unzipLiveData
    val allDownloadedState: LiveData<Boolean> = allDownloadedLiveData
    val allUnzippedState: LiveData<Boolean> = allUnzippedLiveData

    fun startService(context: Context, files: List<FileInfo>, apiUrl: String) {
        val intent = Intent(context, FileDownloadService::class.java).apply {
            putExtra("apiUrl", apiUrl)
            // The file list is passed to the service as a single JSON string extra.
            putExtra("files", files.toStringJson())
        }
        context.startService(intent)
    }

    fun bindService(context: Context) {
        if (!isBound) {
            val intent = Intent(context, FileDownloadService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbindService(context: Context) {
        if (isBound) {
            context.unbindService(serviceConnection)
            // unbindService never triggers onServiceDisconnected, so the flag is cleared here to
            // allow rebinding.
            isBound = false
        }
    }

    /**
     * Does nothing while no service is connected.
     */
    fun initiateFileUnzipper() {
        downloadService?.startUnzipProcess()
    }

    fun getService(): FileDownloadService? = downloadService

}
