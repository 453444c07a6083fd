package com.solrinia.launcher

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.host.Device
import com.solrinia.launcher.activities.ChooseServerActivity
import com.solrinia.launcher.activities.HomeActivity
import com.solrinia.launcher.activities.LoadApkActivity
import com.solrinia.launcher.activities.LoadGameActivity
import com.solrinia.launcher.data.FileInfo
import com.solrinia.launcher.data.GameFileInfo
import com.solrinia.launcher.model.ObjectFileDownloader
import com.solrinia.launcher.service.FileCheckService
import com.solrinia.launcher.service.FileDownloadService
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.utils.SettingsManager
import com.solrinia.launcher.utils.toStringJson
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The launcher's jobs, from HomeActivity as the program starts it, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    /**
     * A fresh folder for each test, which serve copies the served files into, so a test's edits
     * never reach stubs/www or another test.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The app's external files dir, where the tests place inputs (game files, settings.ini,
     * logcat.txt) and read results back (unzipped files, downloads/).
     */
    private val files: File get() = app.getExternalFilesDir(null)!!
    /**
     * The exact text of data/readme.txt in the sample archive: each unzip must produce it, and
     * writing it in place beforehand leaves nothing to fetch.
     */
    private val readme = "Solrinia sample game file.\n" // data/readme.txt of the sample zip
    /**
     * The toast the home screen shows when play is tapped with no nickname; it is compared by its
     * exact text.
     */
    private val nameToast = "Заполните 'имя' и 'фамилия' (Пример: Ivan_Ivanov)"

    @Before
    fun setUp() {
        // With the default argument the storage has 262144 free blocks (1 GiB), and the services
        // and engine calls recorded by the previous test are cleared.
        Device.setUp()
        // FileProvider keeps its roots per authority for the process; each test has its own files dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    @After
    fun tearDown() {
        // WebServer reads this property on each request, so clearing it sends the next test back
        // to the plain stubs/www files.
        System.clearProperty("stand-in.web.root")
        // The system destroys a finished activity; one left alive would take the next test's download states.
        opened.filter { it.get().isFinishing }.forEach { it.pause().stop().destroy() }
        // ObjectFileDownloader is used without an instance, so its binding would outlive this test
        // unless it is unbound here.
        ObjectFileDownloader.unbindService(app)
        // A file check runs on a background thread: it ends within its test, not in the next one's files.
        if (shadowOf(app).allStartedServices.any { it.component?.className == FileCheckService::class.java.name }) {
            Device.runUntil { Storage.getFilesCheck(app) }
        }
    }

    /** Serves [body] at [path] from a copy of stubs/www. */
    private fun serve(path: String, body: String) {
        // The copy is made only on a test's first serve, so later calls in the same test add files
        // to it or overwrite them.
        val root = File(tmp.root, "www")
        if (!root.exists()) File("stubs/www").copyRecursively(root)
        System.setProperty("stand-in.web.root", root.path)
        // The first segment of path is the host, since the server looks a request up as
        // root/HOST/PATH.
        File(root, path).apply { parentFile!!.mkdirs() }.writeText(body)
    }

    private fun write(path: String, text: String) = File(files, path).apply { parentFile!!.mkdirs() }.writeText(text)

    private fun home(): HomeActivity {
        // The manifest's launch intent, so HomeActivity starts as it does from the home screen;
        // setup() takes it through create, start, resume and visible.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
    }

    /**
     * performClick runs the listener at once on the calling thread; any work that the listener
     * posts needs a Device.runUntil to run.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()

    /** A download service started on one archive of [zipSize] bytes. */
    private fun download(filePath: String, zipSize: Long = 155) = Robolectric.buildService(FileDownloadService::class.java,
        Intent().putExtra("apiUrl", "https://launcher.example").putExtra("files", listOf(FileInfo(filePath, 0, 0, zipSize)).toStringJson()))
        .create().startCommand(0, 1)

    /** The next activity [activity] starts, once it does. */
    private fun started(activity: Activity): Intent {
        // The peek leaves the intent queued while the wait polls; the next line removes it, so a
        // later call sees only the activity started after it.
        assertTrue(Device.runUntil { shadowOf(activity).peekNextStartedActivity() != null })
        return shadowOf(activity).nextStartedActivity
    }

    private val opened = mutableListOf<ActivityController<Activity>>()

    /** Opens a started activity as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { opened += it }.get()

    /** The content URI the app's FileProvider gives for [path] under the external files dir. */
    private fun shared(path: String): Uri = FileProvider.getUriForFile(app, "com.solrinia.game.provider", File(files, path))

    @Test
    fun startFetchesGameInfoAndQueuesMissingFiles() {
        home()
        assertTrue(Device.runUntil { Storage.getFilesCheck(app) })
        // The default game info lists one archive, and since the fresh files dir has no
        // data/readme.txt, that same archive is queued.
        assertEquals(listOf("data/readme.txt.zip"), Storage.getGameFileInfo(app).files.map { it.filePath })
        assertEquals(listOf("data/readme.txt.zip"), Storage.getDownloadFiles(app).map { it.filePath })
    }

    @Test
    fun startWithHigherVersionCodeDownloadsApkAndStartsInstaller() {
        // A version code of 1083 makes the home screen start LoadApkActivity instead of storing
        // game file info.
        serve("launcher.game.example/launcher/apk", """{"versionName": "0.1.1083-beta", "versionCode": 1083,
            "fileName": "solrinia-1083.apk", "fileUrl": "https://launcher.example/apk/solrinia-1083.apk"}""")
        serve("launcher.example/apk/solrinia-1083.apk", "new apk")
        val load = open(started(home()))
        assertTrue(load is LoadApkActivity)
        val install = started(load)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer receives a content URI, which it can read only through this grant.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The APK is saved under downloads/ with the served fileName and shared through the app's
        // FileProvider authority.
        assertEquals(shared("downloads/solrinia-1083.apk"), install.data)
        assertEquals("new apk", File(files, "downloads/solrinia-1083.apk").readText())
        assertTrue(Storage.getGameFileInfo(app).files.isEmpty())
    }

    @Test
    fun noUpdateForSameVersionNameOrNotHigherVersionCode() {
        // Each pair changes the previous test's update in one way. The first pair has a higher
        // code but a name the test treats as current. The other two have new names but codes of
        // 1081 and 1082, which the test treats as not higher.
        for ((name, code) in listOf("0.1.1082-beta" to 1090, "0.1.1081-beta" to 1081, "0.1.1083-beta" to 1082)) {
            serve("launcher.game.example/launcher/apk", """{"versionName": "$name", "versionCode": $code,
                "fileName": "a.apk", "fileUrl": "https://launcher.example/apk/a.apk"}""")
            val home = home()
            // Waits for either outcome, game info stored or an activity started; the wait's own
            // result is not checked, only which outcome came.
            Device.runUntil { Storage.getGameFileInfo(app).files.isNotEmpty() || shadowOf(home).peekNextStartedActivity() != null }
            assertNull("$name ($code)", shadowOf(home).peekNextStartedActivity())
            assertEquals("$name ($code)", 1, Storage.getGameFileInfo(app).files.size)
            // Empties the stored info so that the next round's wait cannot end on this round's
            // files.
            Storage.saveGameFileInfo(app, GameFileInfo())
        }
    }

    @Test
    fun failedApkDownloadSaysSo() {
        // No file backs missing.apk in the served folder, so its request gets a 404.
        serve("launcher.game.example/launcher/apk", """{"versionName": "0.1.1083-beta", "versionCode": 1083,
            "fileName": "missing.apk", "fileUrl": "https://launcher.example/apk/missing.apk"}""")
        val load = open(started(home()))
        assertTrue(Device.runUntil { load.text(R.id.current_file) == app.getString(R.string.apk_download_failed) })
    }

    @Test
    fun nicknameComesFromSettingsAndEditsAreSaved() {
        // The nickname is the name key of the [client] section of SAMP/settings.ini in the files
        // dir.
        write("SAMP/settings.ini", "[client]\nname = Ivan_Ivanov\n")
        val name = home().findViewById<EditText>(R.id.name)
        assertEquals("Ivan_Ivanov", name.text.toString())
        name.setText("Petr_Petrov")
        // It is read back straight after setText, with no save button tapped, so the edit alone
        // reaches the settings file.
        assertEquals("Petr_Petrov", SettingsManager(app).getValue("client", "name"))
    }

    @Test
    fun playDownloadsAndUnzipsMissingFilesThenReturnsHome() {
        // Only the download folder's part of a path changes: a "cache" in the file's own name stays.
        serve("launcher.game.example/launcher/game", """{"files": [{"filePath": "data/readme.txt.zip", "zipSize": 155},
            {"filePath": "data/shadercache.bin.zip", "zipSize": 155}]}""")
        // This folder exists only after serve has copied the files. The sample archive is copied
        // under a second name so that both listed files download and unzip.
        val zips = File(tmp.root, "www/launcher.example/cdn/gamecache/zip/data")
        File(zips, "readme.txt.zip").copyTo(File(zips, "shadercache.bin.zip"))
        val home = home()
        assertTrue(Device.runUntil { Storage.getFilesCheck(app) })
        // With files still queued, play starts LoadGameActivity rather than the nickname check.
        home.tap(R.id.play_btn)
        val load = open(started(home))
        assertTrue(load is LoadGameActivity)
        val back = started(load)
        assertEquals(HomeActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("UPDATE", false))
        assertTrue(home.isFinishing && load.isFinishing)
        // Each archive unzips to its path without the .zip ending, so both files hold the readme
        // text.
        assertEquals(readme, File(files, "data/readme.txt").readText())
        assertEquals(readme, File(files, "data/shadercache.bin").readText())
        assertTrue(Storage.getDownloadFiles(app).isEmpty())
    }

    @Test
    fun downloadWithoutSpaceOrOfAMissingFileEndsInAnError() {
        // With zero free blocks there is no room for the 155-byte archive, and the service sets an
        // error message on downloadState.
        Device.setUp(freeBlocks = 0)
        val full = download("data/readme.txt.zip").get()
        assertTrue(Device.runUntil { full.downloadState.value?.errorMessage != null })
        // Restores 1 GiB of free space for the second download.
        Device.setUp()
        val missing = download("data/missing.txt.zip").get()
        // The missing archive gets a 404, and its error is waited for up to 30 s, longer than the
        // 20 s default.
        assertTrue(Device.runUntil(30000) { missing.downloadState.value?.errorMessage != null })
    }

    @Test
    fun destroyedDownloadServiceStopsItsWork() {
        // The service is destroyed straight after its first start command, and for 6 s after that
        // it must never report everything as downloaded.
        val service = download("data/readme.txt.zip").destroy().get()
        assertFalse(Device.runUntil(6000) { service.allDownloadedState.value == true })
    }

    @Test
    fun rebindToRunningDownloadStartsNoSecondUnzip() {
        // An archive that fails to unpack leaves the service running; each unzip run reports the failure.
        serve("launcher.example/cdn/gamecache/zip/data/bad.txt.zip", "not a zip")
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false) // as on a device
        // Any service left from before is kept here, so the wait below ends only on the one this
        // test starts.
        val earlier = ObjectFileDownloader.getService()
        // The zipSize of 9 is the length in bytes of the served body "not a zip".
        ObjectFileDownloader.startService(app, listOf(FileInfo("data/bad.txt.zip", 0, 0, 9)), "https://launcher.example")
        ObjectFileDownloader.bindService(app)
        // DeviceContext creates the service on its first start and hands its binder to
        // bindService, so getService becomes non-null once the binding connects.
        assertTrue(Device.runUntil { ObjectFileDownloader.getService().let { it != null && it !== earlier } })
        var failures = 0
        // LiveData also hands a new observer the value already set, so a failure reported before
        // this line is still counted, once.
        ObjectFileDownloader.getService()!!.unzipState.observeForever { failures++ }
        assertTrue(Device.runUntil { failures == 1 })
        ObjectFileDownloader.unbindService(app)
        ObjectFileDownloader.bindService(app)
        // Rebinding to the running service must not unzip again: no second failure arrives within
        // 3 s.
        assertFalse(Device.runUntil(3000) { failures > 1 })
    }

    @Test
    fun playWithNothingToFetchAsksForNicknameThenOpensServerChoice() {
        // With the listed file already in place nothing is queued, so play goes straight to the
        // nickname check.
        write("data/readme.txt", readme)
        val home = home()
        assertTrue(Device.runUntil { Storage.getFilesCheck(app) })
        home.tap(R.id.play_btn)
        assertTrue(Device.runUntil { ShadowToast.getTextOfLatestToast() == nameToast })
        assertNull(shadowOf(home).peekNextStartedActivity())
        home.findViewById<EditText>(R.id.name).setText("Ivan_Ivanov")
        home.tap(R.id.play_btn)
        assertEquals(ChooseServerActivity::class.java.name, started(home).component!!.className)
    }

    @Test
    fun serverButtonSavesServerAndStartsGame() {
        // Each button is paired with the server id it must store: 1, 2 and 3.
        for ((button, id) in listOf(R.id.play_crime_btn to 1, R.id.play_gold_btn to 2, R.id.play_rubl_btn to 3)) {
            val choose = Robolectric.buildActivity(ChooseServerActivity::class.java).setup().get()
            // A button is tapped only after the server list has loaded into lastServerInfo.
            assertTrue(Device.runUntil { choose.lastServerInfo.value != null })
            choose.tap(button)
            val game = open(started(choose))
            assertTrue(game is GTASA)
            // Finding main_sv shows that GTASA inflated its layout while the engine's native calls
            // were replaced by shadows.
            assertNotNull(game.findViewById<View>(R.id.main_sv))
            assertEquals(id, Storage.getServerId(app))
        }
        assertEquals(listOf(1, 2, 3), Storage.getServersInfo(app)!!.map { it.id })
    }

    @Test
    fun serverListThatNeverLoadsSaysSo() {
        // An empty body is neither a JSON object nor an array, so the list never loads and the
        // title shows the failure text.
        serve("servers.example/launcher/servers", "")
        val choose = Robolectric.buildActivity(ChooseServerActivity::class.java).setup().get()
        assertTrue(Device.runUntil { choose.text(R.id.title)?.startsWith("Неудалось загрузить информацию о серверах") == true })
    }

    @Test
    fun backFromServerChoiceReturnsHome() {
        val choose = Robolectric.buildActivity(ChooseServerActivity::class.java).setup().get()
        choose.tap(R.id.back_btn)
        assertEquals(HomeActivity::class.java.name, started(choose).component!!.className)
    }

    @Test
    fun sendLogsSharesLogcatOrToastsThatItIsMissing() {
        val home = home()
        home.tap(R.id.log_btn)
        assertTrue(Device.runUntil { ShadowToast.getTextOfLatestToast() == "Файл logcat.txt не найден" })
        write("logcat.txt", "log line")
        home.tap(R.id.log_btn)
        // Once the file exists, the button starts a chooser wrapping an ACTION_SEND whose stream
        // is the file's FileProvider URI.
        val chooser = started(home)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(shared("logcat.txt"), send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun linkButtonsOpenTheirPages() {
        val home = home()
        // Each button must start ACTION_VIEW on exactly its own URL; the intents are taken from
        // the queue one per tap.
        for ((button, url) in listOf(R.id.tg_btn to "https://t.me/example_channel", R.id.vk_btn to "https://vk.com/example_group",
                R.id.web_btn to "https://game.example", R.id.donate_btn to "https://game.example/pay/")) {
            home.tap(button)
            val page = started(home)
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals(url, page.dataString)
        }
    }
}
