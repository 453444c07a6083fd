package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateVipLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateVipAdapter
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateVipInfo
import com.solrinia.launcher.common.EasyAnimation

/**
 * VIP status screen: the list of statuses with their prices. Nothing is sent from here.
 */
class DonateVipService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    notifier: RPCBackend
) : AbstractDonateService<DonateVipLayoutBinding>(
    donateMenuRenderBinding,
    DonateVipLayoutBinding::class
) {

    private val vipAdapter = DonateVipAdapter()

    init {
        donateMenuRenderBinding.categoryName.text = "VIP СТАТУС"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        binding.vipRc.adapter = vipAdapter
    }

    /**
     * As on the skins screen, exit leads back to the menu once the list has arrived.
     */
    fun setVipInfo(vips: List<DonateVipInfo>) {
        EasyAnimation.animateClick(donateMenuRenderBinding.exitButton) {
            donateMenu.removeFromMap(DonateScreens.VIPS_SCREEN)
            destroy()
            donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
        }
        vipAdapter.setVips(vips)
    }
}
