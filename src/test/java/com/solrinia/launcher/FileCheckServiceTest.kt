/*
 * Robolectric tests for FileCheckService over the external files dir. check() saves a listing of
 * .zip archive names, all with the readme's Adler-32 hash, empties the download queue and starts
 * the service with a preferred texture format. It then waits for the files-check flag and returns
 * the queued archive paths. Each listed archive stands for the file at the same path without .zip,
 * which is what the tests write and look for.
 */
package com.solrinia.launcher

import android.app.Application
import android.content.Intent
import com.solrinia.host.Device
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.GameFileInfo
import com.solrinia.launcher.service.FileCheckService
import com.solrinia.launcher.storage.Storage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FileCheckService over the game files dir: what it queues, keeps and deletes. */
@RunWith(RobolectricTestRunner::class)
class FileCheckServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val files: File get() = app.getExternalFilesDir(null)!!
    private val readme = "Solrinia sample game file.\n"
    /**
     * The Adler-32 of readme: a file holding readme matches its listing, and any other content
     * does not.
     */
    private val readmeAdler32 = 2399930774L

    @Before
    fun setUp() = Device.setUp()

    private fun write(path: String, text: String) = File(files, path).apply { parentFile!!.mkdirs() }.writeText(text)
    private fun exists(path: String) = File(files, path).exists()

    /** Runs the check over [listed] archives (each listed with the readme's hash); returns the queued ones. */
    private fun check(listed: List<String>, textureFormat: String = ""): List<String> {
        Storage.saveGameFileInfo(app, GameFileInfo(listed.map { FileInfo(it, readmeAdler32, 27, 155) }))
        Storage.clearDownloadFiles(app)
        app.startService(Intent(app, FileCheckService::class.java).putExtra("preferredTextureFormat", textureFormat))
        // The files-check flag is set once the service has finished, so the queue read after it is
        // complete.
        assertTrue(Device.runUntil { Storage.getFilesCheck(app) })
        return Storage.getDownloadFiles(app).map { it.filePath }
    }

    @Test
    fun queuesMissingAndChangedFilesAndDeletesUnlistedOnes() {
        write("data/same.txt", readme)
        write("data/changed.txt", "Solrinia sample game fila.\n")
        write("data/old.txt", readme)
        // Files are queued in listing order: changed.txt differs by one letter and missing.txt is
        // absent, while same.txt matches and is kept.
        assertEquals(listOf("data/changed.txt.zip", "data/missing.txt.zip"),
            check(listOf("data/same.txt.zip", "data/changed.txt.zip", "data/missing.txt.zip")))
        assertTrue(exists("data/same.txt"))
        // A file with the wrong hash is deleted as well as queued, and old.txt is deleted because
        // it is not listed.
        assertFalse(exists("data/changed.txt"))
        assertFalse(exists("data/old.txt"))
    }

    @Test
    fun textureFormatAndExclusionRules() {
        listOf("tex.etc.txd", "SAMP/settings.ini", "logcat.txt", "gta_sa.set").forEach { write(it, "changed") }
        val listed = listOf("tex.dxt.txd.zip", "tex.pvr.txd.zip", "tex.etc.txd.zip", "SAMP/settings.ini.zip",
            "Adjustable.cfg.zip", "gta_sa.set.zip")
        // Other formats are skipped; excluded files are never checked, queued or deleted, listed or not;
        // gta_sa.set is fetched when missing but never again for its hash.
        assertEquals(listOf("tex.dxt.txd.zip"), check(listed, "dxt"))
        listOf("tex.etc.txd", "SAMP/settings.ini", "logcat.txt", "gta_sa.set").forEach { assertTrue(it, exists(it)) }
        File(files, "gta_sa.set").delete()
        // With pvr, only the pvr texture and the now missing gta_sa.set are queued; the dxt
        // texture, though still missing, is skipped.
        assertEquals(listOf("tex.pvr.txd.zip", "gta_sa.set.zip"), check(listed, "pvr"))
    }
}
