/*
 * The device's part that Robolectric leaves out: a started service runs. Robolectric only records
 * startService; here the first start of a service also creates it (once per test, as the system
 * keeps one instance per service), lets bindService hand out its binder, and delivers each start
 * to onStartCommand on the main thread.
 */
package com.solrinia.host

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME)
class DeviceContext : ShadowContextImpl() {
    @RealObject
    private lateinit var realContext: Context

    @Implementation
    override fun startService(service: Intent): ComponentName? {
        val component = super.startService(service) ?: return null
        // A late callback of a finished test (a process that is gone) starts nothing in the next one.
        if (realContext.applicationContext !== RuntimeEnvironment.getApplication()) return component
        val instance = running.getOrPut(component.className) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Service>
            Robolectric.buildService(type, service).create().get().also {
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    Intent().setComponent(component), component, it.onBind(service))
            }
        }
        val startId = ++startIds
        Handler(Looper.getMainLooper()).post { instance.onStartCommand(service, 0, startId) }
        return component
    }

    /** As on a device, the app's external files dir is Android/data/PACKAGE/files; Robolectric leaves out "files". */
    @Implementation
    override fun getExternalFilesDir(type: String?): File? =
        super.getExternalFilesDir(null)?.let { File(it, if (type == null) "files" else "files/$type") }?.apply { mkdirs() }

    companion object {
        private val running = mutableMapOf<String, Service>()
        private var startIds = 0

        @JvmStatic
        fun resetServices() {
            running.clear()
            startIds = 0
        }
    }
}
