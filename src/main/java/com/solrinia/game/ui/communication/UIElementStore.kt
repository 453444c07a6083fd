/*
 * Keeps at most one live UiElement per UIElementID, creating each element on first request for a
 * given Activity and dropping it by id. The map is a ConcurrentHashMap, so lookups and inserts can
 * come from more than one thread.
 */
package com.solrinia.game.ui.communication

import android.app.Activity
import com.solrinia.game.ui.authorization.Authorization
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.promo.Promo
import com.solrinia.game.ui.promo.PromoMini
import com.solrinia.game.ui.registration.Registration
import java.util.concurrent.ConcurrentHashMap

class UIElementStore {
    private val uiElementStore = ConcurrentHashMap<UIElementID, UiElement<*>>()

    /**
     * A lookup miss builds a new element, then putIfAbsent returns any element another thread
     * stored first, so concurrent callers get the same instance.
     */
    fun getOrCreate(uiElementID: UIElementID, activity: Activity): UiElement<*> {
        return uiElementStore[uiElementID] ?: createElement(uiElementID, activity).let { element ->
            uiElementStore.putIfAbsent(uiElementID, element) ?: element
        }
    }

    fun isExist(uiElementID: UIElementID): Boolean = uiElementStore[uiElementID] != null

    /**
     * Removes only the map entry; it does not call UiElement.destroy.
     */
    fun destroy(uiElementID: UIElementID) {
        uiElementStore.remove(uiElementID)
    }

    fun destroyAll() {
        // Keys are copied to a list so removal runs over a snapshot.
        uiElementStore.keys.toList().forEach { destroy(it) }
    }

    private fun createElement(uiElementID: UIElementID, activity: Activity): UiElement<*> {
        // The when is exhaustive over the enum, so a new entry needs a case here.
        return when (uiElementID) {
            UIElementID.DONATE_MENU -> DonateMenu(activity, uiElementID)
            UIElementID.AUTHORIZATION -> Authorization(activity, uiElementID)
            UIElementID.REGISTRATION -> Registration(activity, uiElementID)
            UIElementID.PROMO -> Promo(activity, uiElementID)
            UIElementID.PROMO_MINI -> PromoMini(activity, uiElementID)
        }
    }
}
