/*
 * Robolectric tests for the inventory screen of the game activity. Each test builds a fresh
 * activity, feeds slot and accessory data through updateSlotsInfo and updateAcsSlotsInfo, taps
 * views, and checks both what is drawn and what the Engine log records. Slot data is drawn only
 * when the id -1 call arrives, so the helpers send items after show and then send that call.
 * open() clears Engine.calls after drawing, so sent() holds only what the taps produced, as
 * action, source slot and target slot. Cell numbers are 1-based and a page shows 20 slots, so cell
 * n of page p stands for slot (p-1)*20 + n-1.
 */
package com.solrinia.game.ui.inventory

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InventoryTest {
    private lateinit var game: GTASA
    private lateinit var inv: Inventory

    /** The accessory views in the order of the accessory slot numbers 0..9. */
    private val acsViews = listOf(8, 10, 9, 4, 7, 3, 6, 2, 5, 1)

    @Before
    fun setUp() {
        Device.setUp()
        // Device.setUp() runs first, so the activity is built against a freshly set-up host.
        // setup() takes the activity through create, start and resume, so its views exist when the
        // test begins.
        game = Robolectric.buildActivity(GTASA::class.java).setup().get()
        inv = game.mInventory
    }

    /**
     * getIdentifier resolves layout ids by name and returns 0 for a name it does not know, so a
     * misspelt name fails at the lookup rather than at compile time.
     */
    private fun id(name: String) = game.resources.getIdentifier(name, "id", game.packageName)
    private fun <T : View> view(name: String): T = game.findViewById(id(name))
    private fun cell(n: Int) = view<ImageView>("snapshot_item_$n")
    private fun acs(n: Int) = view<ImageView>("acs_slot_$n")
    private fun text(name: String) = view<TextView>(name).text.toString()
    /**
     * Slot state is drawn as the background of the image's parent, so this reads the resource that
     * background was created from: ic_inv_slot, ic_inv_slot_used, ic_inv_slot_unused or
     * ic_inv_infobg_clicked.
     */
    private fun bg(v: View) = shadowOf((v.parent as View).background).createdFromResId

    private fun click(v: View) {
        v.performClick()
        // Waits 200 ms on a condition that never holds, which only gives the work posted by the
        // click time to run before the test looks.
        Device.runUntil(200) { false }
    }

    private fun click(name: String) = click(view<View>(name))

    /** What the inventory sent the engine, short: "2 0 3" for sendInfoButtonActions(2, 0, 3). */
    private fun sent() = Engine.log().mapNotNull {
        when {
            // From "sendInfoButtonActions(2, 0, 3)", substringAfter gives "2, 0, 3)", dropLast
            // strips the closing parenthesis, and removing the commas leaves the single spaces.
            it.startsWith("sendInfoButtonActions(") -> it.substringAfter('(').dropLast(1).replace(",", "")
            // These two calls are kept whole. Everything else, such as RequestSnapShot, maps to
            // null and is dropped, so render requests never appear here.
            it == "hideInventory()" || it.startsWith("sendClick(") -> it
            else -> null
        }
    }

    /**
     * Item n renders model 600 + n with rotation 1, 2, 3 and zoom 1.5, which is how the snapshot
     * assertions tell items apart. A non-empty png sets the flag to 1 and names a drawable that is
     * shown instead of a render.
     */
    private fun item(id: Int, type: Int = 3, amount: Int = 1, png: String = "", caption: String = "Item $id") =
        inv.updateSlotsInfo(id, type, amount, 600 + id, 1f, 2f, 3f, 1.5f, caption, "About $id", if (png == "") 0 else 1, png)

    private fun redraw() {
        // The id -1 call carries no slot; it makes the inventory draw the slots queued since show.
        inv.updateSlotsInfo(-1, 0, 0, 0, 0f, 0f, 0f, 0f, "", "", 0, "")
        Device.runUntil(200) { false }
    }

    /**
     * Accessory n renders model 18000 + n with the caption "Acs n". Its panel can be opened at
     * once, but its image is drawn only after updateAcsSlotsInfo(-1, …).
     */
    private fun accessory(slot: Int) = inv.updateAcsSlotsInfo(slot, 18000 + slot, 0f, 0f, 0f, 1f, "Acs $slot", "")

    private fun open(pages: Int, slots: Int, vararg items: Int) {
        inv.show(pages, slots)
        items.forEach { item(it) }
        redraw()
        // Clearing here drops the show and render calls, so assertions see only what later taps
        // send.
        Engine.calls.clear()
    }

    @Test
    fun showAddsTheInventoryAtItsFirstPage() {
        inv.show(3, 45)
        inv.show(3, 45)
        // The second show must not add the layout again; the alpha wait covers its fade-in.
        assertTrue(Device.runUntil(1000) { inv.inputLayout.alpha == 1f })
        assertSame(game.mRenderMoreViews, inv.inputLayout.parent)
        assertEquals(1, (0 until game.mRenderMoreViews.childCount).count { game.mRenderMoreViews.getChildAt(it) === inv.inputLayout })
        assertEquals("1/3", text("inv_page_text"))
    }

    @Test
    fun slotsAndAccessoriesAreDrawnOnRedraw() {
        inv.show(2, 40)
        item(0)
        item(1, amount = 5, png = "ic_gas")
        item(2, type = 1)
        assertNull(cell(1).drawable)
        redraw()
        // Render requests differ by type: the type 3 item asks with 3 and the type 1 item with 2,
        // each for model 600 + id.
        assertTrue("RequestSnapShot(3, 600, 0, 0, 1.0, 2.0, 3.0, 1.5, 1, 1, , 0)" in Engine.log())
        assertTrue("RequestSnapShot(2, 602, 0, 0, 1.0, 2.0, 3.0, 1.5, 1, 1, , 0)" in Engine.log())
        assertTrue(cell(1).drawable is BitmapDrawable)
        // Rendered images are turned by 180 degrees, while the png drawable in cell 2 keeps 0.
        assertEquals(180f, cell(1).rotation)
        assertEquals(R.drawable.ic_gas, shadowOf(cell(2).drawable).createdFromResId)
        assertEquals(0f, cell(2).rotation)
        // Amounts show as numbers, except for the type 1 item, which shows a worn label instead.
        assertEquals(listOf("1", "5", "НАДЕТ"), (1..3).map { text("snapshot_amount_$it") })
        assertEquals(listOf(R.drawable.ic_inv_slot_used, R.drawable.ic_inv_slot_used, R.drawable.ic_inv_slot_used, R.drawable.ic_inv_slot),
            (1..4).map { bg(cell(it)) })

        accessory(0)
        assertNull(acs(8).drawable)
        // Accessory images wait for this -1 call, as slot images wait for redraw; accessory slot 0
        // lands in acs_slot_8.
        inv.updateAcsSlotsInfo(-1, 0, 0f, 0f, 0f, 0f, "", "")
        Device.runUntil(200) { false }
        assertTrue("RequestSnapShot(3, 18000, 0, 0, 0.0, 0.0, 0.0, 1.0, 1, 0, , 0)" in Engine.log())
        assertTrue(acs(8).drawable is BitmapDrawable)
        assertEquals(R.drawable.ic_inv_slot_used, bg(acs(8)))
    }

    @Test
    fun skinAndPlayerInfoAreShown() {
        inv.show(1, 20)
        inv.setSkin(105, 0f, 0f, 1f, 1.2f)
        assertTrue(Device.runUntil(1000) { view<View>("skin_image").alpha == 1f })
        // The skin is requested as type 2 with the model passed to setSkin, and the test waits
        // until its image has faded in.
        assertTrue("RequestSnapShot(2, 105, 0, 0, 0.0, 0.0, 1.0, 1.2, 0, 0, , 0)" in Engine.log())
        assertTrue(view<ImageView>("skin_image").drawable is BitmapDrawable)

        inv.setInfo(90, 70, 60, 15000, 25)
        // The first three values are shown as percentages, money with the ruble sign, and the last
        // value bare.
        assertEquals(listOf("90%", "70%", "60%", "15000 ₽", "25"),
            listOf("hp_text", "satiety_text", "hunger_text", "inventory_money_text", "inventory_donate_text").map { text(it) })
    }

    @Test
    fun pageArrowsTurnPagesWithinBounds() {
        open(3, 45, 0, 20)
        // Left on the first page, like right on the last, changes nothing.
        click("inv_arrow_left")
        assertEquals("1/3", text("inv_page_text"))
        click("inv_arrow_right")
        assertEquals("2/3", text("inv_page_text"))
        // Turning to page 2 requests only the one item there, slot 20 as model 620; the items of
        // page 1 are not rendered again.
        assertEquals(listOf("RequestSnapShot(3, 620, 0, 0, 1.0, 2.0, 3.0, 1.5, 1, 2, , 0)"), Engine.log())
        assertTrue(cell(1).drawable is BitmapDrawable)
        click("inv_arrow_right")
        click("inv_arrow_right")
        assertEquals("3/3", text("inv_page_text"))
        assertNull(cell(1).drawable)
        click("inv_arrow_left")
        assertEquals("2/3", text("inv_page_text"))
    }

    @Test
    fun tapThenAnotherTapSendsMove() {
        open(1, 20, 0)
        click(cell(1))
        // The first tap only selects the cell and sends nothing.
        assertEquals(R.drawable.ic_inv_infobg_clicked, bg(cell(1)))
        click(cell(4))
        // Action 2 moves slot 0 (cell 1) to slot 3 (cell 4).
        assertEquals(listOf("2 0 3"), sent())
    }

    @Test
    fun sameSlotTwiceOpensInfoPanel() {
        open(1, 20)
        // The colour tag in braces is stripped from the caption shown in the panel.
        item(0, amount = 5, caption = "{FF0000}Аптечка")
        redraw()
        click(cell(1))
        click(cell(1))
        assertEquals(View.VISIBLE, view<View>("inventory_info_layout").visibility)
        assertEquals("Аптечка", text("info_caption"))
        assertEquals("About 0", text("info_information"))
        assertEquals("ИСПОЛЬЗОВАТЬ", text("button_use"))
        assertTrue(view<ImageView>("info_bitmap").drawable is BitmapDrawable)
        assertEquals(View.VISIBLE, view<View>("button_divide").visibility)
        assertEquals(View.VISIBLE, view<View>("button_combine").visibility)
        // Opening the panel drops the clicked background, and nothing is sent to the engine.
        assertEquals(R.drawable.ic_inv_slot_used, bg(cell(1)))
        assertEquals(listOf<String>(), sent())

        // A worn skin's panel, and an accessory's, offer taking it off, not dividing or combining.
        click("inventory_close")
        item(1, type = 1)
        redraw()
        click(cell(2)); click(cell(2))
        assertEquals("СНЯТЬ", text("button_use"))
        assertEquals(View.GONE, view<View>("button_divide").visibility)
        click("inventory_close")
        click(cell(1)); click(cell(1)); click("inventory_close")
        accessory(0)
        // Accessory slot 0 is shown in acs_slot_8.
        click(acs(8)); click(acs(8))
        assertEquals("Acs 0", text("info_caption"))
        assertEquals(View.GONE, view<View>("button_combine").visibility)
    }

    @Test
    fun useDivideAndCombineSendTheirActions() {
        open(1, 20, 0, 1)
        click(cell(1)); click(cell(1)); click("button_use")
        // Use hides the panel as INVISIBLE, whereas close leaves it GONE.
        assertEquals(View.INVISIBLE, view<View>("inventory_info_layout").visibility)
        click(cell(1)); click(cell(1)); click("button_divide")
        click(cell(1)); click(cell(1)); click("button_combine")
        // Use sends 0 and divide sends 6 at once for slot 0, but combine sends nothing until its
        // target is tapped.
        assertEquals(listOf("0 0 0", "6 0 0"), sent())
        click(cell(2))
        // Tapping cell 2 finishes the combine as action 7, from slot 0 to slot 1.
        assertEquals(listOf("0 0 0", "6 0 0", "7 0 1"), sent())
    }

    @Test
    fun accessoriesMoveBothWays() {
        open(1, 20, 0)
        accessory(2)
        inv.updateAcsSlotsInfo(-1, 0, 0f, 0f, 0f, 0f, "", "")
        // Moving item slot 0 onto accessory slot 2, which is shown in acs_slot_9, sends action 4.
        click(cell(1)); click(acs(9))
        click(acs(9))
        assertEquals(R.drawable.ic_inv_infobg_clicked, bg(acs(9)))
        // Moving accessory 2 out to slot 4 (cell 5) sends action 5, and the clicked background
        // goes away.
        click(cell(5))
        assertEquals(R.drawable.ic_inv_slot_used, bg(acs(9)))
        // Moving accessory 2 onto accessory 0 (acs_slot_8) sends action 3; the double tap after it
        // opens the panel.
        click(acs(9)); click(acs(8))
        click(acs(9)); click(acs(9))
        assertEquals("СНЯТЬ", text("button_use"))
        assertEquals("Acs 2", text("info_caption"))
        click("button_use")
        // Taking the accessory off with the panel's use button sends action 1 for accessory slot
        // 2.
        assertEquals(listOf("4 0 2", "5 2 4", "3 2 0", "1 2 0"), sent())
    }

    @Test
    fun tapAfterInfoPanelMovesAndShowStartsWithoutPanel() {
        open(1, 20, 0)
        accessory(2)
        // With a panel open, a tap on another cell moves the item instead of opening anything:
        // slot 0 to slot 2.
        click(cell(1)); click(cell(1)); click(cell(3))
        click(acs(9)); click(acs(9)); click(acs(8))
        assertEquals(listOf("2 0 2", "3 2 0"), sent())
        // A shortcut closes the inventory with the panel open; shown again, the panel is closed.
        click("imageView49")
        inv.hide()
        inv.show(1, 20)
        // show starts with the panel closed, even though hide came while the panel was open.
        assertEquals(View.GONE, view<View>("inventory_info_layout").visibility)
    }

    @Test
    fun closeSendsCloseAndEngineHides() {
        open(1, 20)
        click("inventory_close")
        // Close sends action 8 and then asks the engine to hide the inventory.
        assertEquals(listOf("8 0 0", "hideInventory()"), sent())
        inv.hide()
        assertSame(game.mRenderMoreViews, inv.inputLayout.parent)
        // hide keeps the layout attached while it fades out and removes it within a second.
        assertTrue(Device.runUntil(1000) { inv.inputLayout.parent == null })
    }

    @Test
    fun donateAndShortcutButtonsSendTheirCommands() {
        open(1, 20)
        click("inventory_button_donate")
        // The donate button sends only its command, with no close action and no hide.
        assertEquals(listOf("sendClick(/donatedialog)"), sent())
        val commands = listOf("/mm", "/gps", "/cars", "/quest", "/fammenu", "/donate")
        commands.forEachIndexed { i, command ->
            Engine.calls.clear()
            click("imageView${49 + i}")
            // Each shortcut wraps its command in a close: action 8, the command, then
            // hideInventory.
            assertEquals(listOf("8 0 0", "sendClick($command)", "hideInventory()"), sent())
        }
    }

    @Test
    fun slotNumbersRunOnAcrossPages() {
        open(2, 25, 0, 21)
        click(cell(1))
        click("inv_arrow_right")
        // The selection of slot 0 survives the page turn; cell 2 of page 2 is slot 21.
        click(cell(2))
        click(cell(2)); click(cell(1))
        assertEquals(listOf("2 0 21", "2 21 20"), sent())
        // Page 2 holds slots 20..24: the cells past them are unused and cannot be tapped, until page 1 again.
        assertEquals(R.drawable.ic_inv_slot_unused, bg(cell(6)))
        assertFalse(cell(6).isClickable)
        click("inv_arrow_left")
        assertTrue(cell(6).isClickable)
    }

    @Test
    fun moveAndCombineSequences() {
        open(1, 20, 0, 1)
        // A tap on an empty slot starts nothing; the move then goes to it.
        click(cell(5)); click(cell(1)); click(cell(5))
        // After a move the next tap starts afresh, and hide drops a selection.
        click(cell(2))
        // The first tap on empty cell 5 selected nothing, so the only move is slot 0 to slot 4.
        // The tap on cell 2 after it sends nothing.
        assertEquals(listOf("2 0 4"), sent())
        inv.hide()
        Device.runUntil(1000) { inv.inputLayout.parent == null }
        open(1, 20, 0, 1)
        click(cell(1)); click(cell(1)); click("button_combine"); click(cell(2))
        // After a combine too; close with the panel open only closes it and drops the selection.
        click(cell(2)); click(cell(2)); click("inventory_close")
        assertEquals(View.GONE, view<View>("inventory_info_layout").visibility)
        click(cell(1))
        // Close on an open panel sent neither action 8 nor hideInventory, and the lone tap on cell
        // 1 after it only starts a new selection.
        assertEquals(listOf("7 0 1"), sent())
    }

    @Test
    fun accessorySlotOrder() {
        open(1, 20, 0)
        accessory(0)
        accessory(9)
        inv.updateAcsSlotsInfo(-1, 0, 0f, 0f, 0f, 0f, "", "")
        // Accessory slots 0 and 9 are drawn in acs_slot_8 and acs_slot_1; every other accessory
        // view stays empty.
        assertEquals((1..10).map { if (it == 8 || it == 1) R.drawable.ic_inv_slot_used else R.drawable.ic_inv_slot },
            (1..10).map { bg(acs(it)) })
        acsViews.forEach { click(cell(1)); click(acs(it)) }
        // Moving slot 0 onto each view in acsViews order gives accessory slots 0 to 9 in turn,
        // which confirms the mapping.
        assertEquals((0..9).map { "4 0 $it" }, sent())
    }
}
