/*
 * Runs the clothing-skins screen: the adapter shows the skins and reports two kinds of tap, try-on
 * and buy. Each tap is sent straight to the server with the skin's position, and nothing about it
 * is kept locally. addSkins both loads the list and arms the back button. That button clears the
 * adapter, removes SKINS_SCREEN, destroys this screen and then requests MENU_SCREEN.
 */
package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateSkinsLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateSkinsAdapter
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateSkinInfo
import com.solrinia.launcher.common.EasyAnimation

class DonateSkinsService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend
) : AbstractDonateService<DonateSkinsLayoutBinding>(
    donateMenuRenderBinding,
    DonateSkinsLayoutBinding::class
) {

    private val skinsAdapter = DonateSkinsAdapter()

    init {
        donateMenuRenderBinding.categoryName.text = "МАГАЗИН ОДЕЖДЫ"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        binding.skinsRc.adapter = skinsAdapter

        // Try-on and buy send the same index text, for example skin 0 as "0". They differ only in
        // the action id, which is all the server has to tell them apart.
        skinsAdapter.setOnTryOnClickListener(object : DonateSkinsAdapter.OnTryOnClickListener {
            override fun onTryOnClickListener(skinIndex: Int) {
                notifier.notifyServer(
                    UIElementID.DONATE_MENU,
                    DonateMenuRequest.DONATE_SEND_REQ_TRY_ON_SKIN.actionId,
                    skinIndex.toString()
                )
            }
        })

        skinsAdapter.setOnBuyClickListener(object : DonateSkinsAdapter.OnBuyClickListener {
            override fun onBuyClickListener(skinIndex: Int) {
                notifier.notifyServer(
                    UIElementID.DONATE_MENU,
                    DonateMenuRequest.DONATE_SEND_REQ_BUY_SKIN.actionId,
                    skinIndex.toString()
                )
            }
        })
    }

    fun addSkins(skins: List<DonateSkinInfo>) {
        with(EasyAnimation) {
            // This back handler exists only after addSkins has run; this class sets no action on
            // the shared exit button before that.
            donateMenuRenderBinding.exitButton.animateClick {
                skinsAdapter.clearSkins()
                donateMenu.removeFromMap(DonateScreens.SKINS_SCREEN)
                destroy()
                donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
            }
        }
        skinsAdapter.addSkins(skins)
    }
}
