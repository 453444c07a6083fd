/*
 * Drives four panels through the GTASA activity and checks both their views and the native calls
 * each records in Engine.log. The settings are opened through mMobileSettingsManager.Show and read
 * row by row from the ms_list RecyclerView. The detector, fishing and spawn panels are constructed
 * directly and then updated through their own methods. Every interaction is followed by a short
 * Device.runUntil before the checks.
 */
package com.solrinia.game.ui

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Mobile settings, metal detector, fishing and spawn choice, driven as the engine drives them. */
@RunWith(RobolectricTestRunner::class)
class MiscPanelsTest {
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    private fun <T : View> view(id: Int): T = game.findViewById(id)

    private fun click(v: View) {
        v.performClick()
        Device.runUntil(300) { false }
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Keeps the entries that start with prefix and drops that prefix:
     * "MobileSettingsManager.nativeSetValue(0, 3)" with prefix "MobileSettingsManager.nativeSet"
     * becomes "Value(0, 3)".
     */
    private fun log(prefix: String) = Engine.log().filter { it.startsWith(prefix) }.map { it.removePrefix(prefix) }

    /**
     * Null when the ImageView has no tint list, which these tests read as the inactive look.
     */
    private fun tint(id: Int) = view<ImageView>(id).imageTintList?.defaultColor

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so icons can be
     * compared by id.
     */
    private fun iconRes() = shadowOf(view<ImageView>(R.id.detectorSearchIcon).drawable).createdFromResId

    /** Opens the settings and returns the row view at [pos] of the list. */
    private fun row(pos: Int): View {
        val list = view<RecyclerView>(R.id.ms_list)
        // A RecyclerView binds only rows near the viewport, so the list is scrolled and laid out
        // first; !! fails the test if the row still has no holder.
        list.scrollToPosition(pos)
        Device.runUntil(300) { false }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun showSettings() {
        game.mMobileSettingsManager.Show()
        Device.runUntil(300) { false }
    }

    @Test
    fun settingsListRowsChangeValuesAndCloseRestoresUi() {
        showSettings()
        val list = view<RecyclerView>(R.id.ms_list)
        assertSame(game.frontUILayout, list.parent.parent)
        // Thirteen rows: the tests use positions 0 and 1 as pickers, 2 as a slider and 5 to 8 as
        // toggles.
        assertEquals(13, list.adapter!!.itemCount)

        val picker = row(0)
        assertEquals("Качество визуала", text(picker, R.id.ms_label))
        // Prev from the start value wraps to the last label and logs index 3, then next wraps back
        // to 0, so this picker has four values and sends their index.
        click(picker.findViewById(R.id.ms_btn_prev))
        assertEquals("Максимум", text(picker, R.id.ms_value))
        click(picker.findViewById(R.id.ms_btn_next))
        assertEquals("Низко", text(picker, R.id.ms_value))

        val slider = row(2)
        // A DPAD_RIGHT key moves the SeekBar one key step; the shown value becomes 5, logged as
        // nativeSetValue(2, 5).
        slider.findViewById<SeekBar>(R.id.ms_seek).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        assertEquals("5", text(slider, R.id.ms_value))

        val toggle = row(5)
        assertEquals("ВЫКЛ", text(toggle, R.id.ms_state))
        click(toggle.findViewById(R.id.ms_button))
        assertEquals("ВКЛ", text(toggle, R.id.ms_state))

        // Closing removes the list and clears isShow, and the whole session is bracketed by
        // nativeToggleAllUI(false) on open and nativeToggleAllUI(true) on close.
        click(view(R.id.ms_btn_close))
        assertNull(game.findViewById(R.id.ms_list))
        assertFalse(game.mMobileSettingsManager.isShow)
        // Only nativeSet and nativeToggle calls are kept, so other logged manager calls do not
        // disturb the order check.
        assertEquals(listOf("nativeToggleAllUI(false)", "nativeSetValue(0, 3)", "nativeSetValue(0, 0)", "nativeSetValue(2, 5)",
            "nativeSetCutout(true)", "nativeToggleAllUI(true)"),
            log("MobileSettingsManager.").filter { it.startsWith("nativeSet") || it.startsWith("nativeToggle") })
    }

    @Test
    fun pickerWithOwnValuesWrapsBothWaysAndJumpsToFirstFromUnknownValue() {
        showSettings()
        val picker = row(1)
        // The stand-in's value 0 is none of 30/70/100: shown as the number, the next step goes to the first.
        assertEquals("0", text(picker, R.id.ms_value))
        // From the unknown 0, next goes to 30%; prev from 30% wraps to 100%; next from 100% wraps
        // back to 30%. Each step sends the raw value, not an index as row 0 does.
        click(picker.findViewById(R.id.ms_btn_next))
        assertEquals("30%", text(picker, R.id.ms_value))
        click(picker.findViewById(R.id.ms_btn_prev))
        assertEquals("100%", text(picker, R.id.ms_value))
        click(picker.findViewById(R.id.ms_btn_next))
        assertEquals("30%", text(picker, R.id.ms_value))
        assertEquals(listOf("Value(1, 30)", "Value(1, 100)", "Value(1, 30)"), log("MobileSettingsManager.nativeSet"))
    }

    @Test
    fun toggleRowsGoThroughTheirOwnAccessors() {
        showSettings()
        // One click on each of rows 5 to 8 turns them all on, and a second click on row 5 turns it
        // off; each row logs its own setter, not nativeSetValue.
        for (pos in 5..8) click(row(pos).findViewById(R.id.ms_button))
        click(row(5).findViewById(R.id.ms_button))
        assertEquals("ВЫКЛ", text(row(5), R.id.ms_state))
        assertEquals("ВКЛ", text(row(8), R.id.ms_state))
        assertEquals(listOf("Cutout(true)", "OutfitGuns(true)", "AndroidKeyboard(true)", "FpsCounter(true)", "Cutout(false)"),
            log("MobileSettingsManager.nativeSet"))
    }

    @Test
    fun detectorShowsUpdatesSendsClicksAndHides() {
        // Detector takes no arguments, yet its layout appears in the activity once the main thread
        // has run.
        val detector = Detector()
        Device.runUntil(300) { false }
        assertEquals(View.VISIBLE, view<View>(R.id.detectorMainLayout).visibility)

        // The first argument picks the state: 0 tints the power button #FF4545 and shows the
        // display-off cover and the search icon; 1 clears the tint, hides the cover and swaps the
        // icon. The last argument is shown with a percent sign.
        detector.update(0, "Идёт ПОИСК", 12, 40)
        Device.runUntil(300) { false }
        assertEquals(listOf("Идёт ПОИСК", "12", "40%"),
            listOf(R.id.detectorText, R.id.detectorDistance, R.id.detectorPercent).map { view<TextView>(it).text.toString() })
        assertEquals(Color.parseColor("#FF4545"), tint(R.id.detectorPowerButt))
        assertEquals(View.VISIBLE, view<View>(R.id.detectorDisplayOff).visibility)
        assertEquals(R.drawable.search_icon, iconRes())

        detector.update(1, "Металл рядом", 3, 90)
        Device.runUntil(300) { false }
        assertNull(tint(R.id.detectorPowerButt))
        assertEquals(View.GONE, view<View>(R.id.detectorDisplayOff).visibility)
        assertEquals(R.drawable.detectoor_more_icon, iconRes())

        click(view(R.id.detectorPowerButt))
        click(view(R.id.detectorCloseButt))
        // Power sends click 0 and close sends click 1.
        assertEquals(listOf("nativeSendClick(0)", "nativeSendClick(1)"), log("Detector."))
        detector.hide()
        Device.runUntil(300) { false }
        assertEquals(View.GONE, view<View>(R.id.detectorMainLayout).visibility)
    }

    @Test
    fun fishingShowsBobsOnItsWordSendsButtonsAndHides() {
        val fishing = Fishing()
        Device.runUntil(300) { false }
        assertEquals(View.VISIBLE, view<View>(R.id.fishingMainLayout).visibility)

        fishing.update("Вода спокойна")
        Device.runUntil(300) { false }
        assertEquals("Вода спокойна", view<TextView>(R.id.fishingText).text.toString())
        assertNull(view<View>(R.id.fishingFloat).animation)
        // Only after this text does fishingFloat carry an animation, and it is the panel's own
        // bobbingAnimation object; no main-thread run is needed before the check.
        fishing.update("Поплавок Колышется!")
        assertSame(fishing.bobbingAnimation, view<View>(R.id.fishingFloat).animation)

        click(view(R.id.fishingCancelButt))
        click(view(R.id.fishingOkButt))
        assertEquals(listOf("nativeSendButt(0)", "nativeSendButt(1)"), log("Fishing."))
        fishing.hide()
        Device.runUntil(300) { false }
        assertEquals(View.GONE, view<View>(R.id.fishingMainLayout).visibility)
    }

    @Test
    fun spawnChoiceSendsOnlyActivePlacesAndRecolours() {
        val items = listOf(R.id.selectSpawnItemLogout, R.id.selectSpawnItemStation, R.id.selectSpawnItemFraction,
            R.id.selectSpawnItemHome, R.id.selectSpawnItemFamily)
        val imgs = listOf(R.id.selectSpawnItemLogoutImg, R.id.selectSpawnItemStationImg, R.id.selectSpawnItemFractionImg,
            R.id.selectSpawnItemHomeImg, R.id.selectSpawnItemFamilyImg)
        val on = Color.parseColor("#FF8500")
        // The five flags follow the items' order: logout, station, fraction, home, family; active
        // icons get #FF8500 and inactive ones no tint.
        val spawn = SelectSpawn(false, true, false, true, false)
        Device.runUntil(300) { false }
        assertEquals(View.VISIBLE, view<View>(R.id.selectSpawnMainLayout).visibility)
        assertEquals(listOf(null, on, null, on, null), imgs.map { tint(it) })

        // All five items are clicked, but only the active ones, at positions 1 and 3, reach
        // nativeSendClick with that position.
        for (id in items) click(view(id))
        assertEquals(listOf("nativeSendClick(1)", "nativeSendClick(3)"), log("SelectSpawn."))

        spawn.setActive(true, false, false, false, true)
        Device.runUntil(300) { false }
        assertEquals(listOf(on, null, null, null, on), imgs.map { tint(it) })
        spawn.hide()
        Device.runUntil(300) { false }
        assertEquals(View.GONE, view<View>(R.id.selectSpawnMainLayout).visibility)
    }
}
