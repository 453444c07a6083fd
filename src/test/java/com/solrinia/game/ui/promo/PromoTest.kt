/*
 * Robolectric tests for the promo offer, the promo timer and the snapshot loading behind their
 * icons. Each test builds a fresh activity and hands it JSON through onServerSendData, as the
 * engine would. clock() advances the main looper, so countdowns can be checked to the second.
 * serve() points a web root system property at a writable copy of stubs/www in a temporary folder
 * and edits files there; tearDown clears the property again.
 */
package com.solrinia.game.ui.promo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.util.ImageUtils
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import com.solrinia.launcher.storage.Storage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promo offer and the promo timer, as the engine drives them through the game activity. */
@RunWith(RobolectricTestRunner::class)
class PromoTest {
    /**
     * JUnit deletes this folder after each test, which discards any copy made by serve().
     */
    @get:Rule val tmp = TemporaryFolder()
    private lateinit var game: GTASA
    /**
     * The getter reads the activity's external files dir on each use, so it works only after setUp
     * has built the activity.
     */
    private val files: File get() = game.getExternalFilesDir(null)!!

    @Before
    fun setUp() {
        Device.setUp()
        SnapHelper.clearEntityCache() // a new process has no snapshots cached by earlier tests
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // A web root left set would carry one test's served answers into the next test.
        System.clearProperty("stand-in.web.root")
    }

    /**
     * The UI element id selects the handler. The second argument is always 0 here, and the JSON
     * goes as UTF-8 bytes.
     */
    private fun send(id: UIElementID, data: String) = game.onServerSendData(id.id, 0, data.toByteArray())

    private fun text(id: Int) = game.findViewById<TextView>(id).text.toString()

    /** Advances the main thread's clock by exactly [seconds]. */
    private fun clock(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Serves [body] at [path] (or nothing there, for null) from a copy of stubs/www. */
    private fun serve(path: String, body: String?) {
        val root = File(tmp.root, "www")
        // The copy is made once per test, so a second serve() call edits the same tree. A null
        // body deletes the file, so that request finds nothing.
        if (!root.exists()) File("stubs/www").copyRecursively(root)
        System.setProperty("stand-in.web.root", root.path)
        File(root, path).apply { if (body == null) delete() else writeText(body) }
    }

    @Test
    fun promoShowsSumPrizesAndCountdownThenBuysAndCloses() {
        File(files, "SAMP").mkdirs()
        // The player name in settings.ini and the saved server index feed the payment link checked
        // below.
        File(files, "SAMP/settings.ini").writeText("[client]\nname = Ivan_Ivanov\n")
        Storage.saveServerConnect(game, 3)
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        File(files, "media").mkdirs()
        // Archive entry 9001 matches the model of the type -1 prize, whose icon comes from this
        // archive rather than from a render.
        ZipOutputStream(File(files, "media/inventory_image.zip").outputStream()).use {
            it.putNextEntry(ZipEntry("9001.webp"))
            it.write(png)
        }

        send(UIElementID.PROMO, """{"sum":1000,"timer":3725,"prizes":[
            {"position":0,"type":-1,"model":9001,"color1":0,"color2":0,"rotX":0,"rotY":0,"rotZ":0,"zoom":1,"name":"Кейс"},
            {"position":1,"type":1,"model":411,"color1":1,"color2":2,"rotX":0,"rotY":0,"rotZ":45,"zoom":1,"name":"Машина"}]}""")
        // 3725 s is 1 h 2 min 5 s; two seconds later the timer reads 01:02:03.
        assertEquals("01:02:05", text(R.id.promoTimer))
        clock(2)
        assertEquals("01:02:03", text(R.id.promoTimer))
        // Sums are grouped by thousands with a space.
        assertTrue(text(R.id.promoSubtitle).contains("1 000 ₽"))
        // The coin amount arrives later than the rest of the offer, so the test waits for it.
        assertTrue(Device.runUntil { text(R.id.promoDonate) == "2 150 COIN" })

        val prizes = game.findViewById<RecyclerView>(R.id.promoPrizesRc)
        val icons = { (0 until prizes.childCount).map { prizes.getChildAt(it).findViewById<ImageView>(R.id.prizeIc).drawable } }
        assertTrue(Device.runUntil { prizes.childCount == 2 && icons().all { it != null } })
        assertEquals(listOf("Кейс", "Машина"),
            (0 until 2).map { prizes.getChildAt(it).findViewById<TextView>(R.id.prizeName).text.toString() })
        // The car prize is rendered with its colours 1 and 2 and with rotZ 45.
        assertTrue("RequestSnapShot(1, 411, 1, 2, 0.0, 0.0, 45.0, 1.0, 0, 0, , 0)" in Engine.log())

        game.findViewById<View>(R.id.promoBuy).performClick()
        assertTrue(Device.runUntil { shadowOf(game).peekNextStartedActivity() != null })
        val page = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The payment link carries the name from settings.ini, the sum, and a server name that
        // follows from the saved index.
        assertEquals(Uri.parse("https://pay.service.example/pay/?username=Ivan_Ivanov&amount=1000&server=rublevka"), page.data)

        game.findViewById<View>(R.id.promoLater).performClick()
        // Later tells the engine the promo UI is gone and removes its views.
        assertTrue(Device.runUntil { "notifyServerUIDestroyed(3)" in Engine.log() })
        assertNull(game.findViewById(R.id.promoBuy))
    }

    @Test
    fun promoSumAddsTheBonusOfTheRubleSumAndFallsBackToPlainSum() {
        // A multiplier below 1 counts as 1; the bonus (15 %) is of the ruble sum, rounded down.
        serve("launcher.service.example/api/donate/multiplier", """{"status":"Success","body":{"multiplier":0}}""")
        send(UIElementID.PROMO, """{"sum":999,"timer":60,"prizes":[]}""")
        // At multiplier 1, 999 plus 15 % of 999 (149.85, rounded down to 149) gives 1 148.
        assertTrue(Device.runUntil { text(R.id.promoDonate) == "1 148 COIN" })

        // No answers: multiplier 1 and no bonus.
        serve("launcher.service.example/api/donate/multiplier", null)
        serve("launcher.service.example/api/donate/bonus", null)
        send(UIElementID.PROMO, """{"sum":1234567,"timer":60,"prizes":[]}""")
        assertTrue(text(R.id.promoSubtitle).contains("1 234 567 ₽"))
        // 1234567 at multiplier 1 with no bonus stays 1 234 567.
        assertTrue(Device.runUntil { text(R.id.promoDonate) == "1 234 567 COIN" })
    }

    @Test
    fun reboundIconKeepsItsNewImageWhenTheOldOneArrivesLate() {
        val icon = { v: ImageView -> (v.drawable as BitmapDrawable).bitmap }
        val snap = { model: Int -> SnapShot(1, model, 0, 0, 0f, 0f, 0f, 1f, 0, 0) }
        val cached = ImageView(game).also { SnapHelper.loadEntitySnapToImageView(snap(2), it) }
        val view = ImageView(game)
        // The render of model 1 comes back from the render thread after the view was given cached model 2.
        thread { SnapHelper.loadEntitySnapToImageView(snap(1), view) }.join()
        SnapHelper.loadEntitySnapToImageView(snap(2), view)
        Device.runUntil(500) { false }
        // The late model 1 render must not replace the cached model 2 bitmap, so both views hold
        // the same bitmap.
        assertSame(icon(cached), icon(view))

        // Archive images: 9001 (64 px, 16 KiB) is still loading when the view is given cached 9002 (32 px, 4 KiB).
        File(files, "media").mkdirs()
        ZipOutputStream(File(files, "media/inventory_image.zip").outputStream()).use { zip ->
            listOf(9001 to 64, 9002 to 32).forEach { (id, px) ->
                zip.putNextEntry(ZipEntry("$id.webp"))
                Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip)
            }
        }
        // Emptying the cache makes the size sums below start from zero.
        ImageUtils.clearImageCache()
        val load = { id: Int, v: ImageView -> ImageUtils.ImageLoaderBuilder(game).setArchiveName(ImageUtils.INVENTORY_IMAGE_ARCHIVE).setImageId(id).setImageView(v).load() }
        load(9002, cached)
        // The cache size counts KiB: image 9002 alone is 32*32*4 bytes, which is 4 KiB.
        assertTrue(Device.runUntil { ImageUtils.getImageCacheSize() == 4 })
        load(9001, view)
        load(9002, view)
        // Reaching 4 + 16 = 20 shows that the slow 9001 load has finished before the width is
        // checked.
        assertTrue(Device.runUntil { ImageUtils.getImageCacheSize() == 20 })
        Device.runUntil(500) { false }
        // The view still holds the 32 px image, the one it was given last.
        assertEquals(32, icon(view).width)
    }

    @Test
    fun promoMiniShowsCountdownAndTapAsksToOpen() {
        send(UIElementID.PROMO_MINI, """{"timer":3725}""")
        // The mini timer drops the seconds: 3725 s shows as 01:02.
        assertEquals("01:02", text(R.id.promoMiniTimer))
        game.findViewById<View>(R.id.promoMiniPill).performClick()
        // A tap is passed to the engine as this notifyServer call.
        assertTrue(Device.runUntil { "notifyServer(4, 0, )" in Engine.log() })
    }

    @Test
    fun promoMiniShowsHoursAndMinutesAndChangesOnTheMinute() {
        send(UIElementID.PROMO_MINI, """{"timer":3605}""")
        assertEquals("01:00", text(R.id.promoMiniTimer))
        clock(5)
        assertEquals("01:00", text(R.id.promoMiniTimer))
        clock(1)
        // 3605 s still shows 01:00 down to 3600 s; at 3599 s the whole minutes fall to 59.
        assertEquals("00:59", text(R.id.promoMiniTimer))
        send(UIElementID.PROMO_MINI, """{"timer":-5}""")
        // A negative timer shows as 00:00.
        assertEquals("00:00", text(R.id.promoMiniTimer))
    }
}
