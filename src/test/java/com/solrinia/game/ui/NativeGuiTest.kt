/*
 * Drives the screens that add themselves to the activity's mRenderMoreViews, feeding them JSON
 * through receivePacket and checking the sendPacket codes and RequestSnapShot calls they log. An
 * image string is a kind followed by underscore-separated numbers, which SnapHelper passes on to
 * the snapshot request in order.
 */
package com.solrinia.game.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrinia.game.GTASA
import com.solrinia.game.R
import com.solrinia.game.ui.treasure.Treasure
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

/** The screens the engine creates itself (prize popup, treasure roulette) and the image strings they show. */
@RunWith(RobolectricTestRunner::class)
class NativeGuiTest {
    private lateinit var game: GTASA

    @Before
    fun setUp() {
        Device.setUp()
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
    }

    /** The root the newest screen added to the game's UI layout. */
    private fun screen(): View = game.mRenderMoreViews.getChildAt(game.mRenderMoreViews.childCount - 1)

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        Device.runUntil(1000) { false }
    }

    /**
     * Packet sends from any screen, in log order.
     */
    private fun packets() = Engine.log().filter { ".sendPacket(" in it }

    @Test
    fun prizeShowsUpdateAndSendsExitAndCollect() {
        // Prize attaches itself, so screen() finds its root as the last child.
        val prize = Prize()
        Device.runUntil(500) { false }
        val root = screen()
        // Packet 0 fills the caption, the button and the image: veh_411_1_1_0.0_0.0_45.0_1.0
        // becomes a snapshot request of type 1 with 411, 1, 1, 0.0, 0.0, 45.0 and 1.0, followed by
        // 0, 0, an empty string and 0.
        prize.receivePacket(0, """{"caption":"Ваш приз","buttonText":"Забрать","img":"veh_411_1_1_0.0_0.0_45.0_1.0"}""")
        assertEquals("Ваш приз", root.findViewById<TextView>(R.id.caption).text.toString())
        assertEquals("Забрать", root.findViewById<TextView>(R.id.giveButtonText).text.toString())
        // The drawable arrives later, so the test waits for it instead of a fixed time.
        assertTrue(Device.runUntil { root.findViewById<ImageView>(R.id.itemImg).drawable != null })
        assertTrue("RequestSnapShot(1, 411, 1, 1, 0.0, 0.0, 45.0, 1.0, 0, 0, , 0)" in Engine.log())

        root.click(R.id.exitButton)
        root.click(R.id.giveButton)
        // Exit sends 1 and give sends 2; neither removes the screen, which only close() does.
        assertEquals(listOf("Prize.sendPacket(1)", "Prize.sendPacket(2)"), packets())
        prize.close()
        Device.runUntil(500) { false }
        assertNull(root.parent)
    }

    @Test
    fun treasureOpensOncePerSpinAndEndsOnTheWinner() {
        val treasure = Treasure()
        Device.runUntil(500) { false }
        val root = screen()
        treasure.receivePacket(0, """{"caption":"Сундук","buttonText":"Открыть","items":[
            {"img":"veh_411_1_1_0.0_0.0_45.0_1.0"},{"img":"skin_7_0_0_0.0_0.0_0.0_1.0"},{"img":"obj_1337_0_0_0.0_0.0_0.0_1.0"}]}""")
        assertEquals("Сундук", root.findViewById<TextView>(R.id.caption).text.toString())
        val open = root.findViewById<TextView>(R.id.openButton)
        assertEquals("Открыть", open.text.toString())

        // Open hides its own button for the spin and sends packet 3.
        root.click(R.id.openButton)
        assertEquals(View.GONE, open.visibility)
        assertEquals(listOf("Treasure.sendPacket(3)"), packets())

        // Packet 1 names the winner by its index in items; the screen reports that the spin has
        // ended with packet 2, and the wait is bounded at 60000.
        treasure.receivePacket(1, """{"winnerId":2}""")
        assertTrue(Device.runUntil(60000) { "Treasure.sendPacket(2)" in packets() })
        Device.runUntil(1000) { false }
        assertEquals(View.VISIBLE, open.visibility)
        val strip = root.findViewById<RecyclerView>(R.id.recyclerView)
        val underCursor = strip.findChildViewUnder(strip.width / 2f, strip.height / 2f)
        assertNotNull(underCursor)
        // Winner index 2 among 3 items sits at adapter position 2 + 3 * 3 = 11, which is the
        // winner's index plus three full rounds of the item list.
        assertEquals(2 + 3 * 3, strip.getChildAdapterPosition(underCursor!!))

        root.click(R.id.openButton)
        root.click(R.id.exitButton)
        // Open works again after the spin and sends 3 once more, while this screen's exit sends 4,
        // unlike the 1 that Prize's exit sends.
        assertEquals(listOf("Treasure.sendPacket(3)", "Treasure.sendPacket(2)", "Treasure.sendPacket(3)",
            "Treasure.sendPacket(4)"), packets())
    }

    @Test
    fun snapStringsPickTheirRenderTypeOrDrawable() {
        val view = ImageView(game)
        // skin maps to type 2, obj to 3 and num to 4; for obj_1337_3_4_10.0_20.0_30.0_0.5 the
        // fields pass through as 1337, 3, 4, 10.0, 20.0, 30.0 and 0.5.
        listOf("skin_7_0_0_0.0_0.0_0.0_1.0", "obj_1337_3_4_10.0_20.0_30.0_0.5", "num_5_0_0_0.0_0.0_0.0_2.0")
            .forEach { SnapHelper.setToImageView(it, view) }
        assertEquals(listOf(
            "RequestSnapShot(2, 7, 0, 0, 0.0, 0.0, 0.0, 1.0, 0, 0, , 0)",
            "RequestSnapShot(3, 1337, 3, 4, 10.0, 20.0, 30.0, 0.5, 0, 0, , 0)",
            "RequestSnapShot(4, 5, 0, 0, 0.0, 0.0, 0.0, 2.0, 0, 0, , 0)"), Engine.log().filter { it.startsWith("RequestSnapShot") })

        // A sprite names a drawable of the game; an unknown kind leaves the view as it is.
        val sprite = ImageView(game)
        // sprite_ takes the rest of the string as a drawable name, so sprite_ic_flash loads
        // R.drawable.ic_flash without any snapshot request.
        SnapHelper.setToImageView("sprite_ic_flash", sprite)
        assertEquals(R.drawable.ic_flash, shadowOf(sprite.drawable).createdFromResId)
        SnapHelper.setToImageView("car_411_1_1_0.0_0.0_45.0_1.0", sprite)
        assertEquals(R.drawable.ic_flash, shadowOf(sprite.drawable).createdFromResId)
        // A count still of 3 shows that neither the sprite nor the car string asked for a
        // snapshot.
        assertEquals(3, Engine.log().count { it.startsWith("RequestSnapShot") })
    }
}
