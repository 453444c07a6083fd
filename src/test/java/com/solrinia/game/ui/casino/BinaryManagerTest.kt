/*
 * Walks the casino binary round as the engine would: the player types a bet and presses start, the
 * engine's Start, ProcessNextValue and Stop move the round on, and the panel's own outgoing calls
 * land in Engine.log under the BinaryManager prefix. Buttons count as live only while they have a
 * click listener.
 */
package com.solrinia.game.ui.casino

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The casino's binary game, opened by the game activity and driven through the engine's calls. */
@RunWith(RobolectricTestRunner::class)
class BinaryManagerTest {
    private lateinit var game: GTASA
    private lateinit var casino: BinaryManager

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
        // Show runs once here, so each test starts with the panel open.
        casino = game.mBinaryManager
        casino.Show()
        run()
    }

    /** Runs the main thread for [steps] steps of 100 ms of its clock. */
    private fun run(steps: Int = 3) {
        var n = 0
        // ++n counts the condition's checks, so runUntil stops on the check that reaches steps.
        Device.runUntil { ++n >= steps }
    }

    private fun <T : View> view(id: Int): T = game.findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun active(id: Int) = view<View>(id).hasOnClickListeners()

    private fun click(id: Int) {
        view<View>(id).performClick()
        run()
    }

    private fun bet(value: String) {
        view<EditText>(R.id.binary_input).setText(value)
        run()
    }

    private fun log() = Engine.log().filter { it.startsWith("BinaryManager.") }.map { it.removePrefix("BinaryManager.") }

    @Test
    fun roundFromBetToWinThenStopAndClose() {
        assertEquals(View.VISIBLE, game.frontUILayout.getChildAt(0).visibility)
        assertSame(game.frontUILayout.getChildAt(0), view<View>(R.id.binary_input).parent.parent)
        bet("1500")
        click(R.id.binary_start)

        casino.Start(50)
        // Start shows 50 as the old value; the arrows open only after the shuffle, hence the wait
        // for their listener.
        assertTrue(Device.runUntil { active(R.id.binary_up) })
        assertEquals("50", text(R.id.binary_old_value))
        click(R.id.binary_up)
        click(R.id.binary_down)
        click(R.id.binary_stop)

        casino.ProcessNextValue(120, 3000)
        assertTrue(Device.runUntil { view<View>(R.id.binary_win).visibility == View.VISIBLE })
        assertEquals("120", text(R.id.binary_new_value))
        // The win is shown with a space between the thousands, so 3000 reads "3 000".
        assertEquals("Ваш выигрыш: 3 000", text(R.id.binary_win))

        click(R.id.binary_close)
        assertFalse(casino.isShow)
        assertNull(game.findViewById(R.id.binary_input))
        // The engine's own calls are not logged here; only the panel's outgoing calls appear, in
        // click order.
        assertEquals(listOf("startBet(1500)", "selectArrow(true)", "selectArrow(false)", "stopBet()", "close()"), log())
    }

    @Test
    fun startNeedsABetOf1000AndNoRoundRunning() {
        // 999 leaves start without a listener while 1000 gives it one, so 1000 is the lowest
        // accepted bet.
        bet("999")
        assertFalse(active(R.id.binary_start))
        bet("1000")
        assertTrue(active(R.id.binary_start))
        assertEquals("Сумма ставки: 1 000", text(R.id.binary_bet))

        // A running round takes start away and disables the input; Stop gives start back once the
        // main thread has run.
        casino.Start(7)
        assertFalse(active(R.id.binary_start))
        assertFalse(view<View>(R.id.binary_input).isEnabled)
        casino.Stop()
        run()
        assertTrue(active(R.id.binary_start))
        click(R.id.binary_start)
        assertEquals(listOf("startBet(1000)"), log())
    }

    @Test
    fun arrowsAndStopFollowTheRoundsStates() {
        bet("2000")
        assertFalse(active(R.id.binary_stop) || active(R.id.binary_up) || active(R.id.binary_down))

        // The shuffle runs: stop is open, the arrows are not yet.
        casino.Start(10)
        assertTrue(active(R.id.binary_stop))
        // Up has no listener mid-shuffle, so this click logs nothing, as the empty log at the end
        // confirms.
        view<View>(R.id.binary_up).performClick()
        // Stop during the shuffle cancels it: the round does not move on to the arrows.
        casino.Stop()
        // 40 steps are 4000 ms of clock, during which the cancelled round must not open the
        // arrows.
        run(40)
        assertFalse(active(R.id.binary_stop) || active(R.id.binary_up))
        assertEquals(View.GONE, view<View>(R.id.binary_old_value).visibility)

        casino.Start(10)
        assertTrue(Device.runUntil { active(R.id.binary_up) })
        // The value arrives before any arrow is picked, and the up click that follows is not
        // logged either.
        casino.ProcessNextValue(5, 0)
        view<View>(R.id.binary_up).performClick()
        assertTrue(Device.runUntil { view<View>(R.id.binary_win).visibility == View.VISIBLE })
        // The round is over: start is open again, stop is not.
        assertTrue(active(R.id.binary_start))
        assertFalse(active(R.id.binary_stop))
        // Start was never clicked in this test, and no arrow click reached the engine.
        assertEquals(emptyList<String>(), log())
    }
}
