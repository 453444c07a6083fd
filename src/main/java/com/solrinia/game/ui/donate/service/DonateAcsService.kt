/*
 * Runs the accessories page of the donate menu. It sets the header texts and binds an adapter to
 * the accessories list. Buy taps are forwarded to the server with the tapped accessory's index.
 * addAcs fills the list and wires the exit button to clear and tear down this screen, then open
 * the main menu screen.
 */
package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateAccessoriesLayoutBinding
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateAcsAdapter
import com.solrinia.game.ui.donate.obj.DonateAcsInfo
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.launcher.common.EasyAnimation

class DonateAcsService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend,
) : AbstractDonateService<DonateAccessoriesLayoutBinding>(
    donateMenuRenderBinding, DonateAccessoriesLayoutBinding::class) {

    private val acsAdapter = DonateAcsAdapter()

    init {
        donateMenuRenderBinding.categoryName.text = "МАГАЗИН АКСЕССУАРОВ"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        binding.accessoriesRc.adapter = acsAdapter

        acsAdapter.setOnBuyClickListener(object: DonateAcsAdapter.OnBuyClickListener {
            override fun onBuyClickListener(acsIndex: Int) {
                // The index is sent as a string argument after the buy action id.
                notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_BUY_ACS.actionId, acsIndex.toString())
            }
        })
    }

    fun addAcs(acs: List<DonateAcsInfo>) {
        // Each addAcs call re-registers the exit handler on the shared exit button. The handler
        // clears the adapter and removes ACS_SCREEN from the menu's map before destroying this
        // screen and requesting MENU_SCREEN.
        EasyAnimation.animateClick(donateMenuRenderBinding.exitButton) {
            acsAdapter.clearAcs()
            donateMenu.removeFromMap(DonateScreens.ACS_SCREEN)
            destroy()
            donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
        }
        acsAdapter.addAcs(acs)
    }
}
