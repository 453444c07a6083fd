/*
 * Drives the donate shop's case and storage screens through the GTASA activity under Robolectric.
 * Server messages for UI element 0 go in through onServerSendData, and taps go through
 * performClick. After each one the device runs for 600 ms so that posted UI work can settle.
 * Outgoing requests are read back from the engine log as notifyServer strings, and the log is
 * cleared on every read. openCase and openStorage build a known screen from JSON helpers before
 * the later tests, and one test checks the single roulette adapter on its own.
 */
package com.solrinia.game.ui.donate

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.game.ui.donate.adapters.DonateSingleRouletteAdapter
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateMenuRequest.*
import com.solrinia.game.ui.donate.obj.DonateMenuResponse
import com.solrinia.game.ui.donate.obj.DonateMenuResponse.*
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DonateCaseTest {
    /**
     * Rebuilt by setUp before each test; every view lookup and server message goes through this
     * activity.
     */
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        // The idle roulette drifts without end; with frames paused the looper's clock still steps
        // (an unpaused Choreographer runs such frames back to back and the looper never idles).
        ShadowChoreographer.setPaused(true)
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    /**
     * The wait's condition never holds, so only the 600 ms limit ends it, which gives posted
     * layout and animation work time to run after the message.
     */
    private fun send(action: DonateMenuResponse, data: String) {
        game.onServerSendData(0, action.actionId, data.toByteArray())
        Device.runUntil(600) { false }
    }

    private fun <T : View> view(id: Int): T? = game.findViewById(id)
    /**
     * Resolves an id from its resource name, for ids built from counts such as count_case_x5 or
     * first_x2_rc.
     */
    private fun id(name: String) = game.resources.getIdentifier(name, "id", game.packageName)
    private fun text(id: Int) = view<TextView>(id)!!.text.toString()
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = click(view<View>(id)!!)
    private fun click(v: View) {
        v.performClick()
        Device.runUntil(600) { false }
    }

    /**
     * Only the RecyclerView's attached children are listed, so rows that were never laid out are
     * missing.
     */
    private fun rows(id: Int): List<View> = view<RecyclerView>(id)!!.let { rv -> (0 until rv.childCount).map(rv::getChildAt) }
    /**
     * Builds a request string as the engine log records it; the default empty data gives a
     * trailing ", )".
     */
    private fun req(r: DonateMenuRequest, data: String = "") = "notifyServer(0, ${r.actionId}, $data)"
    /**
     * Reading also clears Engine.calls, so each call returns only the requests logged since the
     * previous read.
     */
    private fun sent() = Engine.log().filter { it.startsWith("notifyServer(0,") }.also { Engine.calls.clear() }
    /**
     * Gives the resource a drawable was made from, which is how the tests tell the prize rarity
     * backgrounds apart.
     */
    private fun resId(d: Drawable?) = shadowOf(d).createdFromResId

    /** The name on the prize cell under the middle of the roulette (where its arrow points). */
    private fun middleName(rv: RecyclerView): String {
        // The midpoint is taken along the layout's scroll axis, so one check serves both
        // horizontal and vertical roulettes.
        val across = (rv.layoutManager as LinearLayoutManager).orientation == RecyclerView.HORIZONTAL
        val mid = if (across) rv.width / 2 else rv.height / 2
        // Picks the attached cell whose span holds the midpoint; first throws if none does. With a
        // width of 1000 the midpoint is 500, so a cell spanning 450 to 600 is chosen.
        val cell = (0 until rv.childCount).map(rv::getChildAt)
            .first { if (across) it.left <= mid && it.right > mid else it.top <= mid && it.bottom > mid }
        return text(cell, R.id.prize_name)
    }

    /**
     * Tapping the second case sends its id field, 1, not its caseId of 101, and its count of 7
     * appears in the screen title.
     */
    private val cases = """[{"id":0,"caseId":100,"title":"Стартовый","price":100,"count":3},
        {"id":1,"caseId":101,"title":"Золотой","price":250,"count":7}]"""

    /**
     * The rarity defaults to position mod 3. Positions 0, 1 and 2 give rarities 0, 1 and 2, which
     * the tests match to the grey, violet and red backgrounds. Position 4 has rarity 1 and
     * position 5 has rarity 2.
     */
    private fun prize(pos: Int, rare: Int = pos % 3) =
        """{"position":$pos,"rare":$rare,"type":-1,"model":$pos,"color1":0,"color2":0,"rotX":0,"rotY":0,"rotZ":0,"zoom":1,"name":"Приз $pos"}"""

    /** The case list from the server, the second case tapped and its six prizes received. */
    private fun openCase() {
        send(DONATE_GET_CASES, cases)
        click(rows(R.id.cases_rc)[1])
        send(DONATE_GET_PRIZES, (0 until 6).joinToString(",", "[", "]") { prize(it) })
        // Drops the setup's requests so each test's first read starts empty.
        sent()
    }

    @Test
    fun caseListOpensTheTappedCase() {
        // With isScreen true the shop menu is shown, which puts case_button on screen.
        send(DONATE_UPDATE_BALANCE, """{"donate":1000,"isScreen":true}""")
        click(R.id.case_button)
        send(DONATE_GET_CASES, cases)
        val rows = rows(R.id.cases_rc)
        assertEquals(listOf("Стартовый", "Золотой"), rows.map { text(it, R.id.case_title) })
        assertEquals(listOf("100", "250"), rows.map { text(it, R.id.case_price) })

        click(rows[1])
        assertNull(view(R.id.cases_rc))
        // The title joins the case title with its remaining count.
        assertEquals("Золотой\n(У Вас 7 шт.)", text(R.id.category_name))
        assertEquals("250", text(R.id.donate_select_head))
        // First the list request, then the tapped case's id, then a donate check for the default
        // count of 1.
        assertEquals(listOf(req(DONATE_SEND_REQ_GET_CASES), req(DONATE_SEND_REQ_GET_CASE, "1"),
            req(DONATE_SEND_REQ_CHECK_DONATE, "1")), sent())
    }

    @Test
    fun selectedCaseChoosesCountSpinsTakesAndGoesBack() {
        openCase()
        assertEquals((0 until 6).map { "Приз $it" }, rows(R.id.case_contains_rc).map { text(it, R.id.prize_name) })
        // The first three prizes have rarities 0, 1 and 2 from the prize helper.
        assertEquals(listOf(R.drawable.donate_roulette_case_prize_grey_bg, R.drawable.donate_roulette_case_prize_violette_bg,
            R.drawable.donate_roulette_case_prize_red_bg), rows(R.id.case_contains_rc).take(3).map { resId(it.background) })
        assertTrue(rows(R.id.roulette_rc).isNotEmpty())

        // Five cases cost 250 × 5 = 1250.
        click(R.id.count_case_x5)
        assertEquals("1250", text(R.id.donate_select_head))
        assertEquals("X5", text(R.id.donate_case_count))
        // A true flag shows the error title and image; the later false flag hides them again.
        send(DONATE_NOT_HAVE_CASE, "true")
        assertEquals(View.VISIBLE, view<View>(R.id.error_title)!!.visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.error_img)!!.visibility)
        click(R.id.count_case_x1)
        send(DONATE_NOT_HAVE_CASE, "false")
        assertEquals(View.GONE, view<View>(R.id.error_title)!!.visibility)
        assertEquals("250", text(R.id.donate_select_head))
        click(R.id.try_luck_btn)
        assertEquals(listOf(req(DONATE_SEND_REQ_CHECK_DONATE, "5"), req(DONATE_SEND_REQ_CHECK_DONATE, "1"),
            req(DONATE_SEND_REQ_SPIN, "1")), sent())

        // The sell sum arrives before the result, and it is read later as the sell button's text.
        send(DONATE_SELL_SUM, "300")
        send(DONATE_GET_PRIZE_RESULT, "[4]")
        val roulette = view<RecyclerView>(R.id.roulette_rc)!!
        // Up to 20 s of device time for the roulette to stop and show the prize panel.
        assertTrue(Device.runUntil(20000) { view<View>(R.id.x1_prize1_container)?.visibility == View.VISIBLE })
        // The roulette has to stop with the won prize, position 4, under its arrow.
        assertEquals("Приз 4", middleName(roulette))
        assertEquals("Приз 4", text(R.id.x1_prize1_title))
        assertEquals(R.drawable.donate_roulette_case_prize_violette_bg, resId(view<View>(R.id.x1_prize1_container)!!.background))
        assertEquals("ПРОДАТЬ ЗА 300", text(R.id.sell_prize_btn))

        click(R.id.get_prize_btn)
        assertNull(view(R.id.get_prize_btn))
        // Taking the prize lowers the shown count from 7 to 6.
        assertEquals("Золотой\n(У Вас 6 шт.)", text(R.id.category_name))
        click(R.id.exit_button)
        assertNotNull(view(R.id.cases_rc))
        assertNull(view(R.id.roulette_rc))
        // The roulette's idle drift ends with its screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
        // Taking the prize sends a donate check and then ADD_STORAGE; leaving the screen asks for
        // the case list again.
        assertEquals(listOf(req(DONATE_SEND_REQ_CHECK_DONATE, "1"), req(DONATE_SEND_REQ_ADD_STORAGE),
            req(DONATE_SEND_REQ_GET_CASES)), sent())
    }

    @Test
    fun spinResultsOfTwoFiveAndTenUseThePopupRoulettesAndFastOpenSkipsThem() {
        openCase()
        // Id prefixes of the popup roulettes, in the order their layouts name them.
        val names = listOf("first", "second", "third", "forth", "fives", "sixes", "sevens", "eights", "nines", "tens")
        for (n in listOf(2, 5, 10)) {
            click(id("count_case_x$n"))
            click(R.id.try_luck_btn)
            // The won indices spread over the six prizes. For n = 2 they are (0·7+2) mod 6 = 2 and
            // (7+2) mod 6 = 3.
            val won = (0 until n).map { (it * 7 + n) % 6 }
            send(DONATE_SELL_SUM, "${n * 40}")
            send(DONATE_GET_PRIZE_RESULT, won.toString())
            val roulettes = names.take(n).map { view<RecyclerView>(id("${it}_x${n}_rc"))!! }
            assertTrue(roulettes.all { it.visibility == View.VISIBLE })
            val titles = (1..n).map { id("x${n}_prize${it}_title") }
            assertTrue(Device.runUntil(30000) { view<View>(titles[0]) != null })
            // The popup roulettes are gone once the titles show, but the views captured above are
            // still read for where they stopped.
            assertNull(view(id("first_x${n}_rc")))
            assertEquals(won.map { "Приз $it" }, roulettes.map(::middleName))
            assertEquals(won.map { "Приз $it" }, titles.map(::text))
            assertEquals("Х$n", text(R.id.multiply_text))
            click(R.id.sell_prize_btn)
            assertNull(view(R.id.sell_prize_btn))
            // Per round: the count tap sends a check, the spin sends SPIN, and selling sends
            // another check and then SELL_STORAGE.
            assertEquals(listOf(req(DONATE_SEND_REQ_CHECK_DONATE, "$n"), req(DONATE_SEND_REQ_SPIN, "$n"),
                req(DONATE_SEND_REQ_CHECK_DONATE, "$n"), req(DONATE_SEND_REQ_SELL_STORAGE)), sent())
        }

        // Fast open shows the prizes at once, by the server's indices.
        click(R.id.count_case_x2)
        // After fast open is accepted, a result skips the roulettes and fills the prize panel at
        // once.
        click(R.id.fast_open_accept_btn)
        send(DONATE_GET_PRIZE_RESULT, "[5,0]")
        assertNull(view(R.id.first_x2_rc))
        assertEquals(listOf("Приз 5", "Приз 0"), listOf(R.id.x2_prize1_title, R.id.x2_prize2_title).map(::text))
        // Index 5 has rarity 2, giving red; index 0 has rarity 0, giving grey.
        assertEquals(R.drawable.donate_roulette_case_prize_red_bg, resId(view<View>(R.id.x2_prize1_container)!!.background))
        assertEquals(R.drawable.donate_roulette_case_prize_grey_bg, resId(view<View>(R.id.x2_prize2_container)!!.background))

        // A result with an index the case lacks spins nothing and shows the prizes it has at once.
        click(R.id.get_prize_btn)
        click(R.id.fast_open_decline_btn)
        click(R.id.count_case_x5)
        // Index 9 is not among prize positions 0 to 5, so only the other four indices appear, in
        // the order the server sent them.
        send(DONATE_GET_PRIZE_RESULT, "[0,1,9,2,3]")
        assertNull(view(R.id.first_x5_rc))
        assertEquals((0..3).map { "Приз $it" }, (1..4).map { text(id("x5_prize${it}_title")) })
    }

    @Test
    fun rouletteMapsServerIndicesToItsShuffledStrip() {
        val adapter = DonateSingleRouletteAdapter()
        assertEquals(0, adapter.itemCount)
        val first = (0 until 5).map { DonateCasePrize(it, 0, -1, it, 0, 0, 0f, 0f, 0f, 1f, "p$it") }
        // A second call appends to the existing prizes; the copy gets position 5.
        adapter.addPrizes(first)
        adapter.addPrizes(listOf(first[0].copy(position = 5)))
        // Once the adapter holds prizes it reports Int.MAX_VALUE items, making an endless strip.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        // getShuffledIndex maps an index in adding order to the slot of the shuffled list that
        // holds the very same object.
        for (i in 0 until 6) assertTrue(adapter.prizes[adapter.getShuffledIndex(i)!!] === adapter.prizesWithoutShuffled[i])
        assertEquals(5, adapter.prizes[adapter.getShuffledIndex(5)!!].position)
        // Indices past the last prize or below zero give null.
        assertNull(adapter.getShuffledIndex(6))
        assertNull(adapter.getShuffledIndex(-1))
        adapter.clearPrizes()
        assertEquals(0, adapter.itemCount)
    }

    /**
     * Each storage item carries a days count and a clock value; the helper uses the position for
     * both the model and the name.
     */
    private fun storageItem(pos: Int, days: Int, clock: Int) =
        """{"position":$pos,"type":-1,"model":$pos,"color1":0,"color2":0,"rotX":0,"rotY":0,"rotZ":0,"zoom":1,"name":"Вещь $pos","time":$days,"clock":$clock}"""

    private fun openStorage() {
        send(DONATE_GET_CASES, cases)
        click(R.id.storage_button)
        // Three items with days 30, 5 and 1 and clock values 0, 1 and 2.
        send(DONATE_GET_STORAGE, "[${storageItem(11, 30, 0)},${storageItem(12, 5, 1)},${storageItem(13, 1, 2)}]")
        send(DONATE_PAGE_STORAGE, """{"currentPage":1,"maxPage":3}""")
    }

    @Test
    fun storageListsPrizesGivesAndTurnsPages() {
        openStorage()
        assertNull(view(R.id.cases_rc))
        val rows = rows(R.id.storage_rc)
        assertEquals(listOf("Вещь 11", "Вещь 12", "Вещь 13"), rows.map { text(it, R.id.item_name) })
        assertEquals(listOf("(30 дн)", "(5 дн)", "(1 дн)"), rows.map { text(it, R.id.days_left) })
        // The three rows get three different text colours and clock icons, in row order.
        assertEquals(listOf("#9BFF7C", "#FFEB7C", "#FF7C7C").map(Color::parseColor),
            rows.map { it.findViewById<TextView>(R.id.days_left).currentTextColor })
        assertEquals(listOf(R.drawable.donate_case_storage_green_clock_ic, R.drawable.donate_case_storage_orange_clock_ic,
            R.drawable.donate_case_storage_red_clock_ic), rows.map { resId(it.findViewById<ImageView>(R.id.clock_ic).drawable) })
        assertEquals("1", text(R.id.current_page))
        assertEquals("/3", text(R.id.total_page))

        // The Get button sends the item's position, 12. The page arrows send STORAGE_BUTTON with 0
        // for previous and 1 for next.
        click(rows[1].findViewById<View>(R.id.get_button))
        click(R.id.previous_button)
        click(R.id.next_button)
        assertEquals(listOf(req(DONATE_SEND_REQ_STORAGE),
            req(DONATE_SEND_REQ_GET_STORAGE, "12"), req(DONATE_SEND_REQ_STORAGE_BUTTON, "0"),
            req(DONATE_SEND_REQ_STORAGE_BUTTON, "1")), sent())

        // Removes the item whose position is 12, leaving the other two rows.
        send(DONATE_REMOVE_STORAGE, "12")
        assertEquals(listOf("Вещь 11", "Вещь 13"), rows(R.id.storage_rc).map { text(it, R.id.item_name) })
        // A reset empties the storage list.
        send(DONATE_RESET_STORAGE, "")
        assertEquals(0, rows(R.id.storage_rc).size)
    }

    @Test
    fun storagePageIsReplacedAndRemovesByPrizePosition() {
        openStorage()
        // The next page: the server resets the list, sends the page's prizes and the page number.
        send(DONATE_RESET_STORAGE, "")
        send(DONATE_GET_STORAGE, "[${storageItem(21, 9, 0)},${storageItem(22, 8, 0)},${storageItem(23, 7, 0)}]")
        send(DONATE_PAGE_STORAGE, """{"currentPage":2,"maxPage":3}""")
        assertEquals(listOf("Вещь 21", "Вещь 22", "Вещь 23"), rows(R.id.storage_rc).map { text(it, R.id.item_name) })
        assertEquals("2", text(R.id.current_page))

        // Removal goes by the prize's position, not by the row: 2 and 11 are on no row of this page.
        send(DONATE_REMOVE_STORAGE, "2")
        send(DONATE_REMOVE_STORAGE, "11")
        // Only position 23 matches a row, so two rows remain.
        send(DONATE_REMOVE_STORAGE, "23")
        assertEquals(listOf("Вещь 21", "Вещь 22"), rows(R.id.storage_rc).map { text(it, R.id.item_name) })
    }
}
