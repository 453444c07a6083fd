/*
 * What the device does around the app under Robolectric: free storage, the VM's name as a device
 * gives it, the stand-in web server up, stand-ins fresh for each test, the main thread run until
 * the app's background work has come back, and a screenshot.
 */
package com.solrinia.host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import com.solrinia.host.engine.Engine
import java.io.File
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

object Device {
    /** Free storage, in blocks of ShadowStatFs.BLOCK_SIZE (4 KiB): 262144 blocks are 1 GiB. */
    fun setUp(freeBlocks: Int = 262144) {
        // The device's VM names itself Dalvik, and Retrofit then hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik")
        // Robolectric calls the @Resetter only of its own shadows, so the stand-ins start afresh here.
        DeviceContext.resetServices()
        Engine.calls.clear()
        Engine.loadingScreen = null
        WebServer.start()
        val storage = Environment.getExternalStorageDirectory()
        ShadowStatFs.registerStats(storage, freeBlocks * 2, freeBlocks, freeBlocks)
        storage.mkdirs()
        // The app's external files dir is on that same volume on a device; Robolectric puts it elsewhere.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!, freeBlocks * 2, freeBlocks, freeBlocks)
    }

    /**
     * Runs the main thread, its clock going 100 ms a step, until [done] holds or [timeoutMs] of real
     * time has passed (background threads run meanwhile); returns whether it holds.
     */
    fun runUntil(timeoutMs: Long = 20000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Runs until the main thread has had nothing to do for [quietMs] of real time. */
    fun runUntilIdle(quietMs: Long = 2000, timeoutMs: Long = 30000) {
        var quietSince = System.currentTimeMillis()
        runUntil(timeoutMs) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.nextScheduledTaskTime != Duration.ZERO) quietSince = System.currentTimeMillis()
            System.currentTimeMillis() - quietSince >= quietMs
        }
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
