/*
 * Checks the donate top-up screen, which action 19 opens, under Robolectric. The multiplier and
 * the bonus come from web lookups, and the sum drives the progress bands and the pay-page URL.
 * setUp opens the screen and waits until the multiplier is shown. Typing a sum schedules a bonus
 * lookup, and type() waits until its loader hides. Pay starts an activity whose data URI the tests
 * read, and refresh is throttled by time.
 */
package com.solrinia.game.ui.donate

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleRegistry
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.utils.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.io.path.createTempDirectory

/** The donate shop's top-up screen: bands, multiplier and bonus from DonateApi, the pay page, refresh and back. */
@RunWith(RobolectricTestRunner::class)
class DonatePaymentTest {
    /**
     * A fresh activity per test, built in setUp.
     */
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
        // The saved name reappears, URL-encoded, as the username in the pay URL.
        SettingsManager(game).setValue("client", "name", "Ivan Ivanov")
        // Action 19 with empty data opens the top-up screen.
        game.onServerSendData(0, 19, ByteArray(0))
        assertTrue(Device.runUntil(10000) { view<TextView>(R.id.donate_multiply).visibility == View.VISIBLE })
    }

    private fun <T : View> view(id: Int): T = game.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun click(id: Int) {
        view<View>(id).performClick()
        Device.runUntil(400) { false }
    }

    /** Types a sum and waits for the bonus lookup scheduled 2 s after it. */
    private fun type(sum: String) {
        view<EditText>(R.id.edit_sum).setText(sum)
        assertTrue(Device.runUntil(10000) { view<View>(R.id.rc_total_sum_loader).visibility == View.GONE })
    }

    /**
     * Returns null when the tap starts no activity.
     */
    private fun payUrl(): String? {
        click(R.id.pay_button)
        return shadowOf(game).nextStartedActivity?.dataString
    }

    @Test
    fun presetUpdatesBandsAndTotalPayOpensThePayPageRefreshAndBackWork() {
        // The multiplier from the lookup is X2.
        assertEquals("X2", text(R.id.donate_multiply))
        click(R.id.second_sum)
        assertEquals("1000", text(R.id.edit_sum))
        assertEquals(30, view<ProgressBar>(R.id.payment_progress).progress)
        assertTrue(Device.runUntil(10000) { view<View>(R.id.rc_total_sum_loader).visibility == View.GONE })
        assertEquals("+15%", text(R.id.donate_bonus_percent))
        // 1000 doubled is 2000, plus 15% of the base 1000, which is 150, gives 2150.
        assertEquals("2150 COIN", text(R.id.rc_total_sum_count))

        // Server id 3 puts its own server name in the URL.
        Storage.saveServerConnect(game, 3)
        assertEquals("https://game-host.example/pay/?username=Ivan+Ivanov&amount=1000&server=rublevka", payUrl())

        click(R.id.refresh_button)
        // The second tap falls inside the 15 s window and only shows the toast.
        click(R.id.refresh_button)
        assertEquals("Подождите 15 секунд перед повторным обновлением", ShadowToast.getTextOfLatestToast())
        // The throttle reads the wall clock.
        Device.runUntil(15000) { false }
        // Read before the third tap, so it holds only the first refresh request.
        val sent = Engine.log().filter { it.startsWith("notifyServer(") }
        click(R.id.refresh_button)
        assertEquals(listOf("notifyServer(0, 18, )"), sent)
        // After the wait, the third tap sends a second request.
        assertEquals(2, Engine.log().count { it == "notifyServer(0, 18, )" })

        click(R.id.exit_button)
        assertNotNull(game.findViewById(R.id.stock_button))
        assertNull(game.findViewById(R.id.edit_sum))
        // Back on the menu, top-up is shown again and refresh is hidden.
        assertEquals(View.VISIBLE, view<View>(R.id.top_up_button).visibility)
        assertEquals(View.GONE, view<View>(R.id.refresh_button).visibility)
    }

    @Test
    fun bandsFollowTheSumAndTheBonusIsOnTheBaseSum() {
        // Pairs of sum and expected progress, checked at each side of the band edges.
        val bands = listOf(499 to 0, 500 to 10, 999 to 10, 1999 to 30, 2000 to 50, 4999 to 50, 5000 to 70, 9999 to 70, 10000 to 100)
        val buttons = listOf(R.id.donate_button_500, R.id.donate_button_1, R.id.donate_button_2, R.id.donate_button_5, R.id.donate_button_10)
        bands.forEach { (sum, progress) ->
            view<EditText>(R.id.edit_sum).setText(sum.toString())
            assertEquals("$sum", progress, view<ProgressBar>(R.id.payment_progress).progress)
            // Counts the buttons whose top-left pixel matches the green background's.
            val green = buttons.count { (view<View>(it).background as BitmapDrawable).bitmap.getPixel(0, 0) == greenColour }
            // The number of green buttons is the progress value's index in the band list, so 0
            // gives none and 100 gives five.
            assertEquals("$sum", listOf(0, 10, 30, 50, 70, 100).indexOf(progress), green)
        }
        type("999")
        // With X2, 999 doubles to 1998, leaving 149 as the bonus on the base sum.
        assertEquals("2147 COIN", text(R.id.rc_total_sum_count))
    }

    @Test
    fun typingKeepsOneSetOfObserversAndLeavingReleasesThem() {
        val lifecycle = game.lifecycle as LifecycleRegistry
        // The baseline count after setUp; typing must not add to it, and exit must release two
        // observers.
        val observers = lifecycle.observerCount
        click(R.id.first_sum)
        type("1500")
        assertEquals(observers, lifecycle.observerCount)
        click(R.id.exit_button)
        assertEquals(observers - 2, lifecycle.observerCount)
    }

    @Test
    fun aReplyWithoutItsValueCountsAsNoMultiplierAndNoBonus() {
        val root = createTempDirectory().toFile()
        listOf("multiplier", "bonus").forEach {
            // Both replies hold only a status and no value, written under the directory the
            // property below names.
            File(root, "launcher.game-host.example/api/donate/$it").apply { parentFile.mkdirs() }.writeText("""{"status":"Success"}""")
        }
        System.setProperty("stand-in.web.root", root.path)
        try {
            click(R.id.exit_button)
            // The screen is reopened so that both lookups run against these replies.
            click(R.id.top_up_button)
            assertTrue(Device.runUntil(10000) { view<View>(R.id.donate_multiply_loader).visibility == View.GONE })
            // With no multiplier value, the multiplier is made invisible rather than removed.
            assertEquals(View.INVISIBLE, view<View>(R.id.donate_multiply).visibility)
            type("1000")
            assertEquals("+0%", text(R.id.donate_bonus_percent))
            // With no multiplier and no bonus, the total is the base sum.
            assertEquals("1000 COIN", text(R.id.rc_total_sum_count))
        } finally {
            // Cleared in finally so that other tests are not affected even if an assertion fails.
            System.clearProperty("stand-in.web.root")
        }
    }

    /**
     * Lazy because game only exists after setUp.
     */
    private val greenColour by lazy { BitmapFactory.decodeResource(game.resources, R.drawable.donate_count_green_bg).getPixel(0, 0) }

    @Test
    fun payGoesOnlyForAFullyWorkedOutSumOfAtLeast15AndNamesTheServer() {
        // With no sum typed, pay opens nothing.
        assertNull(payUrl())
        // 10 is below the minimum of 15.
        type("10")
        assertNull(payUrl())
        assertEquals("Минимальная сумма пополнения 15 рублей", ShadowToast.getTextOfLatestToast())
        // Set without waiting, so the bonus calculation is still running when pay is tapped.
        view<EditText>(R.id.edit_sum).setText("600")
        assertNull(payUrl())
        assertEquals("Необходимо дождаться полного расчёта", ShadowToast.getTextOfLatestToast())
        assertTrue(Device.runUntil(10000) { view<View>(R.id.rc_total_sum_loader).visibility == View.GONE })

        // Server ids 0, 2 and 4 give the same name in the URL.
        val servers = listOf(0 to "goldrussia", 1 to "crimemobile", 2 to "goldrussia", 3 to "rublevka", 4 to "goldrussia")
        servers.forEach { (id, server) ->
            Storage.saveServerConnect(game, id)
            assertEquals("https://game-host.example/pay/?username=Ivan+Ivanov&amount=600&server=$server", payUrl())
        }
    }
}
