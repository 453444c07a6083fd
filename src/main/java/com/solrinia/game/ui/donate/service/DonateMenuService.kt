/*
 * Builds the top-level store screen. It titles the shared render header and makes the exit button
 * destroy the whole donateMenu. Each of eight category buttons gets the same handler through
 * setupButton. A click tells the server which category was asked for, opens the matching screen
 * through donateMenu, then removes this menu screen from the map and destroys it.
 */
package com.solrinia.game.ui.donate.service

import android.view.View
import com.solrinia.game.databinding.DonateMenuLayoutBinding
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.launcher.common.EasyAnimation

class DonateMenuService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend
) : AbstractDonateService<DonateMenuLayoutBinding>(
    donateMenuRenderBinding,
    DonateMenuLayoutBinding::class
) {

    init {
        donateMenuRenderBinding.apply {
            categoryName.setText("Магазин")
            backButtonText.setText("Выйти")

            // Here exit closes the whole donate menu, while the exchange screen's exit returns to
            // MENU_SCREEN.
            EasyAnimation.animateClick(exitButton) {
                donateMenu.destroy()
            }
        }

        binding.apply {
            setupButton(stockButton, DonateMenuRequest.DONATE_SEND_REQ_GET_STOCKS.actionId, DonateScreens.STOCKS_SCREEN)
            setupButton(vipStatusButton, DonateMenuRequest.DONATE_SEND_REQ_GET_VIP.actionId, DonateScreens.VIPS_SCREEN)
            setupButton(serviceButton, DonateMenuRequest.DONATE_SEND_REQ_GET_SERVICES.actionId, DonateScreens.SERVICES_SCREEN)
            setupButton(currencyButton, DonateMenuRequest.DONATE_SEND_REQ_FOR_GET_EXCHANGE_CURRENCY.actionId, DonateScreens.EXCHANGE_SCREEN)
            setupButton(caseButton, DonateMenuRequest.DONATE_SEND_REQ_GET_CASES.actionId, DonateScreens.SELECT_CASE_SCREEN)
            setupButton(carsButton, DonateMenuRequest.DONATE_SEND_REQ_GET_CARS.actionId, DonateScreens.CARS_SCREEN)
            setupButton(skinsButton, DonateMenuRequest.DONATE_SEND_REQ_GET_SKINS.actionId, DonateScreens.SKINS_SCREEN)
            setupButton(accessoriesButton, DonateMenuRequest.DONATE_SEND_REQ_GET_ACS.actionId, DonateScreens.ACS_SCREEN)
        }
    }

    /**
     * The server request carries only the action id with no payload. The target screen is
     * requested before this menu screen is removed from donateMenu's map and destroyed.
     */
    private fun setupButton(button: View, actionId: Int, screen: DonateScreens) {
        EasyAnimation.animateClick(button) {
            notifier.notifyServer(UIElementID.DONATE_MENU, actionId)
            donateMenu.getOrCreate(screen)
            donateMenu.removeFromMap(DonateScreens.MENU_SCREEN)
            destroy()
        }
    }
}
