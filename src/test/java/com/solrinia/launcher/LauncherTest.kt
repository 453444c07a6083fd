package com.solrinia.launcher

import android.app.Application
import com.solrinia.host.Device
import com.solrinia.launcher.activities.HomeActivity
import com.solrinia.launcher.storage.Storage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Device.setUp()

    @Test
    fun startFetchesGameInfoAndQueuesMissingFiles() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(Device.runUntil { Storage.getFilesCheck(app) })
        assertEquals(listOf("data/readme.txt.zip"), Storage.getGameFileInfo(app).files.map { it.filePath })
        assertEquals(listOf("data/readme.txt.zip"), Storage.getDownloadFiles(app).map { it.filePath })
    }
}
