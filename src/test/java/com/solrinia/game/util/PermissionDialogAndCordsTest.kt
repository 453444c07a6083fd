/*
 * Robolectric tests for the microphone permission rationale dialog and for convertCordsToGta.
 * show() adds the dialog fragment to the activity's fragment manager, lets the transaction run and
 * returns its AlertDialog, whose buttons the tests press. Keeping the ActivityController lets one
 * test recreate the activity and find the same tagged fragment showing again.
 */
package com.solrinia.game.util

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrinia.game.GTASA
import com.solrinia.game.ui.hud.GtaCordsData
import com.solrinia.game.ui.hud.convertCordsToGta
import com.solrinia.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PermissionDialogAndCordsTest {
    private lateinit var controller: ActivityController<GTASA>
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        controller = Robolectric.buildActivity(GTASA::class.java).setup()
        game = controller.get()
    }

    private fun show(onPositive: () -> Unit): AlertDialog {
        val fragment = PermissionRationaleDialog(onPositive)
        fragment.show(game.supportFragmentManager, "permission")
        // The fragment creates its dialog only when the posted transaction runs, so dialog would
        // still be null without this wait.
        Device.runUntil(1000) { false }
        return fragment.dialog as AlertDialog
    }

    @Test
    fun permissionDialogShowsItsTextAndAllowCallsBack() {
        var allowed = 0
        val dialog = show { allowed++ }
        assertTrue(dialog.isShowing)
        assertEquals("Требуется доступ к микрофону",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Для голосового чата необходимо разрешение на запись аудио",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Разрешить", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Отмена", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.runUntil(1000) { false }
        // Allow calls the callback exactly once and dismisses the dialog.
        assertEquals(1, allowed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesTheDialogWithoutCallingBack() {
        var allowed = 0
        val dialog = show { allowed++ }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Device.runUntil(1000) { false }
        assertFalse(dialog.isShowing)
        assertEquals(0, allowed)
        // Cancel also removes the fragment, so nothing is restored on recreate.
        assertTrue(game.supportFragmentManager.findFragmentByTag("permission") == null)
    }

    @Test
    fun dialogIsShownAgainWhenTheActivityIsRecreated() {
        show { }
        controller.recreate()
        Device.runUntil(1000) { false }
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("permission") as PermissionRationaleDialog
        // The fragment manager restores the tagged fragment in the new activity, and the fragment
        // shows its dialog again.
        assertTrue(fragment.dialog!!.isShowing)
    }

    @Test
    fun cordsMapTheScreenBoxOntoTheGrid() {
        // The comment's example: x=100, width=200 on a 1920 screen gives 66.7.
        val gta = convertCordsToGta(GtaCordsData(100f, 216f, 200f, 333.3f, 1920, 1080))
        // The results are thirds and ninths that floats cannot hold exactly, so each is compared
        // within 0.01.
        assertEquals(66.67f, gta.x, 0.01f)
        assertEquals(163.33f, gta.y, 0.01f)
        assertEquals(33.33f, gta.width, 0.01f)
        assertEquals(44.44f, gta.height, 0.01f)
    }
}
