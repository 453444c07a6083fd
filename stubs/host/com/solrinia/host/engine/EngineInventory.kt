/*
 * Engine stand-in (see Engine.kt): the inventory's native calls, recorded with their arguments.
 */
package com.solrinia.host.engine

import com.solrinia.game.ui.inventory.Inventory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Inventory::class)
class ShadowInventory {
    @Implementation
    fun hideInventory() = Engine.record("hideInventory")

    @Implementation
    fun sendInfoButtonActions(action: Int, startSlot: Int, endSlot: Int) =
        Engine.record("sendInfoButtonActions", action, startSlot, endSlot)
}
