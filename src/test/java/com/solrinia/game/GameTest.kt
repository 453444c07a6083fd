/*
 * Runs the GTASA activity under Robolectric and plays the engine's side. Packets go in through
 * onServerSendData and onServerUIDestroy, and the activity's replies are read back as notifyServer
 * lines from Engine.log. The tests cover the loading screen giving way to the render view, the
 * authorization and registration panels, closing and recreating an element, and UIElementStore's
 * one-instance-per-id rule. Each test builds a fresh activity after Device.setUp.
 */
package com.solrinia.game

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.solrinia.game.ui.authorization.Authorization
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UIElementStore
import com.solrinia.host.Device
import com.solrinia.host.engine.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameTest {
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    /**
     * Sends one packet as element id, action id and the text's UTF-8 bytes, then calls
     * Device.runUntil with a condition that never holds, so the call returns only after its 1000
     * span.
     */
    private fun send(id: UIElementID, actionId: Int, data: String) {
        game.onServerSendData(id.id, actionId, data.toByteArray())
        Device.runUntil(1000) { false }
    }

    private fun <T : View> view(id: Int): T = game.findViewById(id)

    private fun click(id: Int) {
        view<View>(id).performClick()
        Device.runUntil(1000) { false }
    }

    @Test
    fun gameOpensRenderScreenWithLoadingScreen() {
        assertNotNull(view<View>(R.id.main_sv))
        assertEquals("Загрузка игры...", view<TextView>(R.id.game_status).text.toString())
        assertTrue("LoadingScreen.init()" in Engine.log())

        // Once the game has loaded, the engine takes the loading screen down over the render screen.
        Engine.gameLoaded()
        Device.runUntil(1000) { false }
        // A null from findViewById means game_status has left the hierarchy, not merely been
        // hidden.
        assertNull(game.findViewById<View>(R.id.game_status))
        assertTrue(view<View>(R.id.main_sv).isShown)
        assertTrue(view<View>(R.id.ui_layout).isShown)
    }

    @Test
    fun loginShowsNicknameAndNoticeAndSendsPassword() {
        // AUTHORIZATION action 0 carries the bare nickname, not JSON.
        send(UIElementID.AUTHORIZATION, 0, "Ivan_Ivanov")
        assertEquals("Ivan_Ivanov", view<TextView>(R.id.auth_nick).text.toString())

        // Action 1 is a JSON notice: toggle true shows the container, with header as the title and
        // info as the text; toggle false hides it as GONE.
        send(UIElementID.AUTHORIZATION, 1, """{"toggle":true,"header":"Ошибка","info":"Неверный пароль"}""")
        assertEquals(View.VISIBLE, view<View>(R.id.auth_info_container).visibility)
        assertEquals("Ошибка", view<TextView>(R.id.auth_info_title).text.toString())
        assertEquals("Неверный пароль", view<TextView>(R.id.auth_info).text.toString())
        send(UIElementID.AUTHORIZATION, 1, """{"toggle":false,"header":"","info":""}""")
        assertEquals(View.GONE, view<View>(R.id.auth_info_container).visibility)

        // This first click comes before any password is typed, so its line ends with an empty data
        // field: notifyServer(1, 0, ).
        click(R.id.auth_play)
        view<EditText>(R.id.auth_password).setText("secret")
        click(R.id.auth_play)
        click(R.id.recovery_password)
        // Each line reads element id, action id, data; AUTHORIZATION reports as 1, and
        // REGISTRATION as 2.
        assertEquals(listOf("notifyServer(1, 0, )", "notifyServer(1, 0, secret)", "notifyServer(1, 1, )"),
            Engine.log().filter { it.startsWith("notifyServer(") })
    }

    @Test
    fun registrationStepsAndButtons() {
        send(UIElementID.REGISTRATION, 0, "Ivan_Ivanov")
        assertEquals("Ivan_Ivanov", view<EditText>(R.id.reg_nick).text.toString())
        // steps() lists the form, sex and skin layouts in that order; after action 0 only the form
        // shows.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), steps())
        view<EditText>(R.id.reg_mail).setText("ivan@mail.example")
        view<EditText>(R.id.reg_password).setText("pw1")
        view<EditText>(R.id.reg_passwordtwo).setText("pw2")
        // reg_play sends all three fields as one JSON object, with both passwords passed on
        // exactly as typed.
        click(R.id.reg_play)

        // Action 1 opens the sex step; the female choice is sent only on confirm, as
        // notifyServer(2, 1, 1).
        send(UIElementID.REGISTRATION, 1, "")
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), steps())
        click(R.id.choosesex_female)
        click(R.id.choosesex_btn)

        send(UIElementID.REGISTRATION, 2, "")
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), steps())
        // Each arrow sends action 2, with 0 for left and 1 for right, and confirm sends action 3
        // with no data.
        click(R.id.choose_skin_left)
        click(R.id.choose_skin_right)
        click(R.id.choose_skin_btn)

        send(UIElementID.REGISTRATION, 3, """{"toggle":true,"header":"Готово","info":"Аккаунт создан"}""")
        assertEquals("Аккаунт создан", view<TextView>(R.id.reg_info).text.toString())
        assertEquals(listOf(
            """notifyServer(2, 0, {"email":"ivan@mail.example","password":"pw1","repeatPassword":"pw2"})""",
            "notifyServer(2, 1, 1)", "notifyServer(2, 2, 0)", "notifyServer(2, 2, 1)", "notifyServer(2, 3, )"),
            Engine.log().filter { it.startsWith("notifyServer(") })
    }

    @Test
    fun sexAndSkinStepsWorkBeforeThePlayButton() {
        // The sex and skin steps need no earlier play click; their confirms send the same lines
        // without any form having been submitted.
        send(UIElementID.REGISTRATION, 1, "")
        click(R.id.choosesex_female)
        click(R.id.choosesex_btn)
        send(UIElementID.REGISTRATION, 2, "")
        click(R.id.choose_skin_btn)
        assertEquals(listOf("notifyServer(2, 1, 1)", "notifyServer(2, 3, )"), Engine.log().filter { it.startsWith("notifyServer(") })
    }

    private fun steps() = listOf(R.id.registration_layout, R.id.sex_layout, R.id.skin_layout).map { view<View>(it).visibility }

    @Test
    fun closingTellsTheEngineAndTheEngineCloses() {
        send(UIElementID.AUTHORIZATION, 0, "Ivan_Ivanov")
        // Destroy removes the element's views and reports its id back through
        // notifyServerUIDestroyed.
        game.onServerUIDestroy(UIElementID.AUTHORIZATION.id)
        Device.runUntil(2000) { false }
        assertNull(game.findViewById(R.id.auth_nick))
        assertTrue("notifyServerUIDestroyed(1)" in Engine.log())

        // A new packet after the close creates the element afresh; an unknown id is ignored.
        send(UIElementID.AUTHORIZATION, 0, "Petr_Petrov")
        assertEquals("Petr_Petrov", view<TextView>(R.id.auth_nick).text.toString())
        // Id 99 has no UIElementID; the test passes as long as neither call throws.
        game.onServerSendData(99, 0, "x".toByteArray())
        game.onServerUIDestroy(99)
        Device.runUntil(500) { false }
    }

    @Test
    fun storeKeepsOneElementPerIdUntilDestroyed() {
        val store = UIElementStore()
        val first = store.getOrCreate(UIElementID.AUTHORIZATION, game)
        assertSame(first, store.getOrCreate(UIElementID.AUTHORIZATION, game))
        assertTrue(first is Authorization)
        assertFalse(store.isExist(UIElementID.REGISTRATION))
        store.destroy(UIElementID.AUTHORIZATION)
        assertFalse(store.isExist(UIElementID.AUTHORIZATION))
        // getUIElementID maps a raw id to the enum: 4 gives PROMO_MINI and 5 gives null.
        assertEquals(UIElementID.PROMO_MINI, UIElementID.getUIElementID(4))
        assertNull(UIElementID.getUIElementID(5))
    }
}
