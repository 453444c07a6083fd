/*
 * Drives the donate shop's main menu and its list screens under Robolectric by feeding raw action
 * ids to the GTASA activity. Taps are made as the user would make them, and each is followed by a
 * 400 ms device run. Requests are read back from the engine log, which is never cleared here, so
 * every read returns all requests since setUp. Each test either asserts the full list or drops the
 * part it has already checked. Two tests use DonateStocksAdapter directly to check how its
 * countdown behaves when a row is rebound.
 */
package com.solrinia.game.ui.donate

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.game.ui.donate.adapters.DonateStocksAdapter
import com.solrinia.game.ui.donate.obj.DonateStockInfo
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
import java.time.Duration

/** The donate shop's menu and its screens, driven as the engine drives them (UI element 0). */
@RunWith(RobolectricTestRunner::class)
class DonateMenuTest {
    /**
     * A fresh activity per test, built in setUp.
     */
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    /**
     * Actions are passed as bare ids, for example 0 for the balance and 7 for the stocks.
     */
    private fun send(actionId: Int, data: String) {
        game.onServerSendData(0, actionId, data.toByteArray())
        Device.runUntil(400) { false }
    }

    private fun <T : View> view(id: Int): T? = game.findViewById(id)

    private fun text(id: Int) = view<TextView>(id)!!.text.toString()

    private fun click(v: View) {
        v.performClick()
        Device.runUntil(400) { false }
    }

    private fun click(id: Int) = click(view<View>(id)!!)

    /**
     * findViewHolderForAdapterPosition only finds bound rows, so the row must already be laid out
     * or the !! throws.
     */
    private fun row(rcId: Int, position: Int): View =
        view<RecyclerView>(rcId)!!.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * The log is not cleared, so later reads in a test include the earlier requests.
     */
    private fun sent() = Engine.log().filter { it.startsWith("notifyServer(0") }

    /**
     * The item fields shared by skins, accessories and cars; extra supplies the name, price and
     * any car fields.
     */
    private fun item(position: Int, extra: String) =
        """{"position":$position,"type":1,"model":411,"color1":1,"color2":1,"rotX":0,"rotY":0,"rotZ":45,"zoom":1,$extra}"""

    @Test
    fun balanceShowsMenuAndDropsDownListAndTopUpOpensPayment() {
        // The balance is grouped by thousands with spaces, so 1234567 shows as "1 234 567". With
        // isScreen false the menu buttons stay hidden.
        send(0, """{"donate":1234567,"isScreen":false}""")
        assertEquals("1 234 567", text(R.id.donate_balance))
        assertNull(view(R.id.stock_button))
        send(0, """{"donate":500,"isScreen":true}""")
        assertEquals("500", text(R.id.donate_balance))
        assertNotNull(view(R.id.stock_button))

        // Action 14 fills the balance dropdown, which stays hidden until the balance is tapped;
        // the money icon hides it again.
        send(14, """[{"name":"DP","amount":1500},{"name":"COIN","amount":20}]""")
        assertEquals(2, view<RecyclerView>(R.id.balance_rc)!!.adapter!!.itemCount)
        assertEquals(View.GONE, view<View>(R.id.balance_rc)!!.visibility)
        click(R.id.donate_balance)
        assertEquals(View.VISIBLE, view<View>(R.id.balance_rc)!!.visibility)
        assertEquals("COIN", (row(R.id.balance_rc, 1).findViewById<TextView>(R.id.name)).text.toString())
        click(R.id.donate_money_ic)
        assertEquals(View.GONE, view<View>(R.id.balance_rc)!!.visibility)

        click(R.id.top_up_button)
        assertNotNull(view(R.id.edit_sum))
        assertNull(view(R.id.stock_button))
    }

    @Test
    fun menuButtonsSendTheirRequestsAndOpenTheirScreensAndExitClosesTheShop() {
        // The buttons and the screens they open are paired by list position.
        val buttons = listOf(R.id.stock_button, R.id.vip_status_button, R.id.service_button, R.id.currency_button,
            R.id.case_button, R.id.cars_button, R.id.skins_button, R.id.accessories_button)
        val screens = listOf(R.id.stocks_rc, R.id.vip_rc, R.id.services_rc, R.id.enter_sum_text_edit,
            R.id.cases_rc, R.id.cars_rc, R.id.skins_rc, R.id.accessories_rc)
        buttons.zip(screens).forEach { (button, screen) ->
            send(0, """{"donate":1,"isScreen":true}""")
            assertNull(view(screen))
            click(button)
            assertNotNull(view(screen))
            assertNull(view(R.id.stock_button))
        }
        // Requests 0 to 7 with empty data, in the order the buttons are listed.
        assertEquals((0..7).map { "notifyServer(0, $it, )" }, sent())

        send(0, """{"donate":1,"isScreen":true}""")
        click(R.id.exit_button)
        assertNull(view(R.id.donate_balance))
        // Exit removes the shop and tells the engine that UI element 0 was destroyed.
        assertTrue("notifyServerUIDestroyed(0)" in Engine.log())
    }

    @Test
    fun stocksShowPricesDiscountsAndTimersAndBuySendsTheStockId() {
        val stock = """"type":1,"model":411,"color1":1,"color2":1,"rotX":0,"rotY":0,"rotZ":45,"zoom":1"""
        // A timeLeft of 0 gives a discount row without a timer; 3600 gives a special offer with a
        // countdown.
        send(7, """[{"id":41,$stock,"name":"Хелпер","price":"800 DP","beforeDiscountPrice":"1000 DP","discount":20,"timeLeft":0},
            {"id":42,$stock,"name":"Админ","price":"900 DP","beforeDiscountPrice":"1500 DP","discount":40,"timeLeft":3600}]""")
        val plain = row(R.id.stocks_rc, 0)
        assertEquals("скидка 20%", plain.findViewById<TextView>(R.id.discount).text.toString())
        assertEquals("800 DP", plain.findViewById<TextView>(R.id.price).text.toString())
        assertEquals("1000 DP", plain.findViewById<TextView>(R.id.price_before_discount).text.toString())
        assertEquals(View.GONE, plain.findViewById<View>(R.id.timer_container).visibility)
        val special = row(R.id.stocks_rc, 1)
        assertEquals(View.VISIBLE, special.findViewById<View>(R.id.special_offer_container).visibility)
        assertEquals(View.GONE, special.findViewById<View>(R.id.discount_container).visibility)
        // Starting from 3600 s, the countdown reads just under an hour after the short device run.
        assertTrue(special.findViewById<TextView>(R.id.time_left).text.startsWith("00:59:5"))

        click(special.findViewById<View>(R.id.buy_button))
        // Buy sends action 8 with the stock's id, 42, not its row.
        assertEquals(listOf("notifyServer(0, 8, 42)"), sent())
        // Back returns to the menu.
        click(R.id.exit_button)
        assertNull(view(R.id.stocks_rc))
        assertNotNull(view(R.id.stock_button))
    }

    @Test
    fun aReusedSpecialOfferRowCountsDownOnlyItsNewOffer() {
        val adapter = DonateStocksAdapter()
        // Two offers with 3000 s and 6000 s left.
        adapter.addStocks((1..2).map { DonateStockInfo(it, -1, 1, 0, 0, 0f, 0f, 0f, 1f, "S", "1", "2", 0, it * 3000) })
        val holder = adapter.onCreateViewHolder(FrameLayout(game), 0)
        adapter.onBindViewHolder(holder, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The same holder is rebound to the second offer after half a second on the first.
        adapter.onBindViewHolder(holder, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        // 6000 s is 01:40:00, and the rebound row must read 01:39:58 after 1.8 s, counting down
        // from the new offer's time.
        assertEquals("01:39:58", holder.binding.timeLeft.text.toString())
    }

    @Test
    fun vipListShows() {
        send(4, """[{"name":"VIP Gold","price":"300 DP"},{"name":"VIP Platinum","price":"600 DP"}]""")
        // The VIP list sets the category title.
        assertEquals("VIP СТАТУС", text(R.id.category_name))
        val second = row(R.id.vip_rc, 1)
        assertEquals("VIP Platinum", second.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("600 DP", second.findViewById<TextView>(R.id.price).text.toString())
    }

    @Test
    fun serviceShowsPriceAtOnceOrAsksTheServerAndBuySendsTheRowIndex() {
        // needDialog 0 shows the price as soon as the row is tapped. needDialog 1 sends action 10
        // with the row index and waits for action 6 to bring the price.
        send(5, """[{"title":"Смена ника","price":100,"needDialog":0},{"title":"Смена номера","price":0,"needDialog":1}]""")
        assertEquals(View.GONE, view<View>(R.id.buy_info_container)!!.visibility)
        click(row(R.id.services_rc, 0))
        assertEquals(View.VISIBLE, view<View>(R.id.buy_info_container)!!.visibility)
        assertEquals("Смена ника", text(R.id.service_name))
        assertEquals("100", text(R.id.price))
        click(R.id.buy_button)

        click(row(R.id.services_rc, 1))
        assertEquals(View.GONE, view<View>(R.id.buy_info_container)!!.visibility)
        send(6, """{"title":"Смена номера","price":250}""")
        assertEquals(View.VISIBLE, view<View>(R.id.buy_info_container)!!.visibility)
        assertEquals("250", text(R.id.price))
        click(R.id.buy_button)
        // Buy sends action 9 with the index of the selected row: 0 first, then 1.
        assertEquals(listOf("notifyServer(0, 9, 0)", "notifyServer(0, 10, 1)", "notifyServer(0, 9, 1)"), sent())
    }

    @Test
    fun exchangeFillsRateCapsTheSumAndGivesTheFinalSumInEitherCurrency() {
        // The rate is 80 per unit for donate and 3 for the family currency.
        send(1, """{"currency":1,"rate":80,"currencyFamily":10,"rateFamily":3}""")
        assertEquals("80 ₽", text(R.id.rub_currency))
        val sum = view<EditText>(R.id.enter_sum_text_edit)!!
        sum.setText("250")
        // 250 × 80 = 20000, shown with grouping.
        assertEquals("20 000 ₽", text(R.id.final_sum))
        // Sums are capped at 100000, giving 100000 × 80 = 8 000 000.
        sum.setText("250000")
        assertEquals("100000", sum.text.toString())
        assertEquals("8 000 000 ₽", text(R.id.final_sum))
        sum.setText("")
        assertEquals("0 ₽", text(R.id.final_sum))

        // In family mode 7 × 3 = 21, and switching back gives 7 × 80 = 560.
        click(R.id.family_button)
        assertEquals("10 DP", text(R.id.donate_currency))
        assertEquals("3 ЕВРО", text(R.id.rub_currency))
        sum.setText("7")
        assertEquals("21 ЕВРО", text(R.id.final_sum))
        click(R.id.pay_button)
        click(R.id.donate_button)
        assertEquals("560 ₽", text(R.id.final_sum))
        click(R.id.pay_button)
        // Pay sends type 1 for family and type 0 for donate, each with the typed sum.
        assertEquals(listOf("""notifyServer(0, 11, {"type":1,"sum":7})""", """notifyServer(0, 11, {"type":0,"sum":7})"""), sent())
    }

    @Test
    fun exchangeKeepsASumAndTypeGivenBeforeTheRateArrives() {
        send(0, """{"donate":1,"isScreen":true}""")
        click(R.id.currency_button)
        view<EditText>(R.id.enter_sum_text_edit)!!.setText("5")
        click(R.id.family_button)
        // The rate arrives after the sum and the type were chosen, and both must survive it.
        send(1, """{"currency":1,"rate":80,"currencyFamily":10,"rateFamily":3}""")
        click(R.id.pay_button)
        assertEquals("""notifyServer(0, 11, {"type":1,"sum":5})""", sent().last())
    }

    @Test
    fun skinsAndAccessoriesTryOnAndBuySendTheItemsPosition() {
        // Action 2 fills skins. The try-on and buy buttons send actions 15 and 16 with the item's
        // position, 5, not its row.
        send(2, "[${item(3, "\"name\":\"Куртка\",\"price\":\"50 DP\"")},${item(5, "\"name\":\"Шуба\",\"price\":\"90 DP\"")}]")
        val skin = row(R.id.skins_rc, 1)
        assertEquals("90 DP", skin.findViewById<TextView>(R.id.skin_price).text.toString())
        click(skin.findViewById<View>(R.id.check_button))
        click(skin.findViewById<View>(R.id.buy_button))

        // Action 13 fills accessories, and buy sends action 17 with position 7.
        send(13, "[${item(7, "\"name\":\"Очки\",\"price\":\"20 DP\"")}]")
        click(row(R.id.accessories_rc, 0).findViewById<View>(R.id.buy_button))
        assertEquals(listOf("notifyServer(0, 15, 5)", "notifyServer(0, 16, 5)", "notifyServer(0, 17, 7)"), sent())
    }

    /**
     * A batch of 30 cars starting at from; each price is 1000 plus the position.
     */
    private fun cars(from: Int) = (from until from + 30).joinToString(",", "[", "]") {
        item(it, "\"name\":\"Car $it\",\"price\":${1000 + it},\"speed\":250,\"tankCapacity\":60")
    }

    @Test
    fun carsPageInOncePerBatchAndATileShowsItsDetailsAndButtons() {
        send(3, cars(0))
        val grid = view<RecyclerView>(R.id.cars_rc)!!
        // Receiving the first batch sends no page request.
        assertEquals(listOf<String>(), sent())
        grid.scrollToPosition(29)
        Device.runUntil(400) { false }
        grid.scrollBy(0, -10)
        Device.runUntil(400) { false }
        // Scrolling to the last row and back by 10 px sends one request for the next page, action
        // 12.
        assertEquals(listOf("notifyServer(0, 12, )"), sent())
        send(3, cars(30))
        grid.scrollToPosition(59)
        Device.runUntil(400) { false }
        // After the second batch and a scroll to its end, the cumulative log holds two page
        // requests.
        assertEquals(2, sent().size)

        assertEquals(View.GONE, view<View>(R.id.car_info_container)!!.visibility)
        click(row(R.id.cars_rc, 58))
        assertEquals(View.VISIBLE, view<View>(R.id.car_info_container)!!.visibility)
        assertEquals("Car 58", text(R.id.car_name))
        // 1000 + 58 = 1058.
        assertEquals("1058 DP", text(R.id.price))
        assertEquals("250 км/ч", text(R.id.car_speed))
        assertEquals("60 л", text(R.id.tank_capacity))
        click(R.id.test_drive_button)
        click(R.id.buy_button)
        // The two page requests are dropped. Test drive sends action 13 and buy sends action 14,
        // both with position 58.
        assertEquals(listOf("notifyServer(0, 13, 58)", "notifyServer(0, 14, 58)"), sent().drop(2))
    }

    @Test
    fun dispatchReusesAnOpenScreenAndOpensNoneForBalanceOrUnknownData() {
        val service = """[{"title":"Смена ника","price":100,"needDialog":0}]"""
        send(5, service)
        send(5, service)
        // A repeated message appends to the screen already open instead of opening a second one.
        assertEquals(2, view<RecyclerView>(R.id.services_rc)!!.adapter!!.itemCount)
        // The screens' parent, whose child count shows whether a message added a screen.
        val root = view<View>(R.id.category_name)!!.parent as android.view.ViewGroup
        val before = root.childCount
        send(14, """[{"name":"DP","amount":1}]""")
        send(0, """{"donate":1,"isScreen":false}""")
        send(99, "x")
        // The balance dropdown, a balance without the screen flag, and unknown action 99 add no
        // child.
        assertEquals(before, root.childCount)
        // Top up leaves the payment screen alone on the menu.
        click(R.id.top_up_button)
        assertNull(view(R.id.services_rc))
        assertEquals(before, root.childCount)
    }
}
