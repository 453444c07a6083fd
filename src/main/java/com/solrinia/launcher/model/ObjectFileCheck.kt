/*
 * Holds one process-wide link to FileCheckService. startService launches it with the GPU texture
 * format from GpuInfoUtil, and bindService connects to it. Once connected, the connection relays
 * the service's checkState into checkState, which callers observe, so checkState stays empty until
 * a bind completes. isBound stops bindService and unbindService from acting twice.
 */
package com.solrinia.launcher.model

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrinia.launcher.service.FileCheckService
import com.solrinia.launcher.utils.GpuInfoUtil

object ObjectFileCheck {

    /**
     * Stays null until a connection arrives and after the service disconnects, and getService
     * returns it as is.
     */
    private var checkService: FileCheckService? = null
    private var isBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as FileCheckService.LocalBinder
            // A rebind to the same running service keeps the observer it already has.
            val isRebound = checkService === binder.getService()
            checkService = binder.getService()
            isBound = true
            if (isRebound) return

            // Forward check state from the service to the LiveData instance
            checkService?.checkState?.observeForever { allChecked ->
                checkLiveData.postValue(allChecked)
            }
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            checkService = null
            // Android calls this only when the bound service is lost unexpectedly, and clearing
            // isBound lets bindService connect again.
            isBound = false
        }
    }

    /**
     * Values reach it through postValue, so the forwarder may run on any thread and observers get
     * them on the main thread.
     */
    private val checkLiveData = MutableLiveData<Boolean>()
    val checkState: LiveData<Boolean> = checkLiveData

    fun startService(context: Context) {
        val intent = Intent(context, FileCheckService::class.java).apply {
            putExtra("preferredTextureFormat", GpuInfoUtil.getGpuTextureFormat())
        }
        context.startService(intent)
    }

    fun bindService(context: Context) {
        if (!isBound) {
            val intent = Intent(context, FileCheckService::class.java)
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    fun unbindService(context: Context) {
        if (isBound) {
            context.unbindService(serviceConnection)
            // Cleared by hand because a deliberate unbind does not trigger onServiceDisconnected.
            isBound = false
        }
    }

    fun getService(): FileCheckService? = checkService

}
