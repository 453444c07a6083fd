/*
 * Robolectric tests for the speedometer panel, reached through mSpeedometr. start() builds a new
 * activity and can be called again during a test. The tests use that to check that the engine
 * hint, once dismissed, is read back from SAMP/hud.ini under the external files dir. chip()
 * asserts the colour filter of a status chip and returns its background resource, so one call
 * checks both.
 */
package com.solrinia.game.ui.speedometr

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpeedometrTest {
    private lateinit var game: GTASA
    private lateinit var speed: Speedometr

    @Before
    fun setUp() {
        Device.setUp()
        start()
    }

    private fun start() {
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
        speed = game.mSpeedometr
    }

    private fun <T : View> view(id: Int): T = game.findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text.toString()
    private fun shown(id: Int) = view<View>(id).visibility
    private fun hudIni() = File(game.getExternalFilesDir(null), "SAMP/hud.ini")

    private fun click(id: Int) {
        view<View>(id).performClick()
        // Gives the work posted by the click time to run before the test looks.
        Device.runUntil(200) { false }
    }

    /** The chip's colour and background resource. */
    private fun chip(id: Int, color: Long) = view<ImageView>(id).let {
        assertEquals(PorterDuffColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN), it.colorFilter)
        shadowOf(it.background).createdFromResId
    }

    @Test
    fun showAndHide() {
        assertEquals(View.GONE, shown(R.id.speed_layout))
        speed.show()
        assertEquals(View.VISIBLE, shown(R.id.speed_layout))
        assertEquals(View.VISIBLE, shown(R.id.speed_hint))
        click(R.id.engine_start)
        speed.hide()
        assertEquals(View.GONE, shown(R.id.speed_layout))
        // hide also closes the menu that the engine button opened.
        assertEquals(View.GONE, shown(R.id.speed_menu))
    }

    @Test
    fun updatesFillSpeedStateHealthFuelAndMileage() {
        speed.show()
        speed.updateSpeedMainInfo(120, 1, 0, 1, 150)
        speed.updateSpeedRaknetInfo(1, 45, 1234)
        // Health is clamped to 0..100 (150 shows 100, -5 shows 0), and mileage is padded to seven
        // digits.
        assertEquals(listOf("120", "100", "45", "0001234"),
            listOf(R.id.speed_text, R.id.health_text, R.id.fuel_text, R.id.milleage_text).map { text(it) })
        // The second, third and fourth arguments 1, 0, 1 give a green engine chip, red doors and
        // amber lights.
        assertEquals(R.drawable.bg_speed_chip_green, chip(R.id.speed_engine, 0xFF52D67E))
        assertEquals(R.drawable.bg_speed_chip_red, chip(R.id.speed_doors, 0xFFE2554B))
        assertEquals(R.drawable.bg_speed_chip_amber, chip(R.id.speed_lights, 0xFFF2B33B))
        // Fuel type 1 shows the gas icon, and type 2 the flash icon below.
        assertEquals(R.drawable.ic_gas, shadowOf(view<ImageView>(R.id.fuel_type).drawable).createdFromResId)

        speed.updateSpeedMainInfo(0, 0, 1, 0, -5)
        speed.updateSpeedRaknetInfo(2, 150, 12345678)
        // Fuel is not clamped, and a mileage longer than seven digits is shown whole.
        assertEquals(listOf("0", "0", "150", "12345678"),
            listOf(R.id.speed_text, R.id.health_text, R.id.fuel_text, R.id.milleage_text).map { text(it) })
        assertEquals(R.drawable.bg_speed_chip_off, chip(R.id.speed_engine, 0xFF9AA3B2))
        assertEquals(R.drawable.bg_speed_chip_green, chip(R.id.speed_doors, 0xFF52D67E))
        assertEquals(R.drawable.bg_speed_chip_off, chip(R.id.speed_lights, 0xFF9AA3B2))
        assertEquals(R.drawable.ic_flash, shadowOf(view<ImageView>(R.id.fuel_type).drawable).createdFromResId)
    }

    @Test
    fun engineButtonOpensMenuWhoseButtonsReachTheGame() {
        speed.show()
        assertFalse(hudIni().exists())
        click(R.id.engine_start)
        assertEquals(View.VISIBLE, shown(R.id.speed_menu))
        assertEquals(View.GONE, shown(R.id.speed_hint))
        // The first time the menu opens, the hint is hidden and the dismissal is recorded in
        // hud.ini.
        assertEquals("[hud]\nengineHint = 1\n", hudIni().readText())
        for (button in listOf(R.id.btn_engine, R.id.btn_lights, R.id.btn_lock, R.id.btn_carmenu)) {
            click(button)
            assertEquals(View.GONE, shown(R.id.speed_menu))
            click(R.id.engine_start)
        }
        // The activity logs LoadingScreen.init() itself, so it is filtered out. Each button closes
        // the menu, which is why the loop reopens it before the next button.
        assertEquals(listOf("turnEngine()", "sendGameCommand(/light)", "sendGameCommand(/lock)", "sendGameCommand(/cm)"),
            Engine.log().filter { it != "LoadingScreen.init()" })
    }

    @Test
    fun engineHintIsDismissedForGood() {
        speed.show()
        click(R.id.engine_start)
        // The next start reads the file and shows no hint; opening the menu then writes nothing.
        start()
        speed.show()
        assertEquals(View.GONE, shown(R.id.speed_hint))
        hudIni().delete()
        click(R.id.engine_start)
        assertEquals(View.VISIBLE, shown(R.id.speed_menu))
        // The dismissal is held from the read at start, so the menu opens without writing the file
        // again.
        assertFalse(hudIni().exists())
    }
}
