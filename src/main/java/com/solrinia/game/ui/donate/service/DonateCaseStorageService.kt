/*
 * Shows the storage of prizes won from cases, split into server-driven pages, and lets the user
 * claim a prize or move between pages. The init block sets the adapter and the handlers, and every
 * handler sends a `DONATE_MENU` request through `notifier` rather than changing the list itself.
 * The server's answers come back through `addPrizes`, `deletePrizes`, `clearPrizes` and
 * `pageInfo`, which only pass data to the adapter or fill the page labels. On exit the screen asks
 * for the case list, opens the case-selection screen and removes and destroys itself.
 */
package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateStorageCaseLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateStorageCaseAdapter
import com.solrinia.game.ui.donate.obj.DonateCaseStorage
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.StoragePageInfo
import com.solrinia.launcher.common.EasyAnimation.animateClick

class DonateCaseStorageService(private val donateMenu: DonateMenu, private val donateMenuRenderBinding: DonateMenuRenderBinding, private val notifier: RPCBackend) : AbstractDonateService<DonateStorageCaseLayoutBinding>(donateMenuRenderBinding,
    DonateStorageCaseLayoutBinding::class) {
        private val donateStorageCaseAdapter : DonateStorageCaseAdapter = DonateStorageCaseAdapter()

    init {
        binding.apply {
            storageRc.adapter = donateStorageCaseAdapter
            // Tapping a prize sends that prize's `position` as the string payload.
            donateStorageCaseAdapter.onClick = {
                notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_GET_STORAGE.actionId, data = it.position.toString())
            }
            previousButton.animateClick {
                // Previous and next share one action and differ only in the payload: "0" for
                // previous, "1" for next.
                notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_STORAGE_BUTTON.actionId, data = "0")
            }
            nextButton.animateClick {
                notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_STORAGE_BUTTON.actionId, data = "1")
            }
        }
        donateMenuRenderBinding.categoryName.text = "Выбитые призы"
        donateMenuRenderBinding.backButtonText.text = "Назад"
        // The case list is requested and the selection screen opened before this screen is removed
        // from the map and destroyed.
        donateMenuRenderBinding.exitButton.animateClick {

            donateStorageCaseAdapter.clearPrizes()
            notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_GET_CASES.actionId)
            donateMenu.getOrCreate(DonateScreens.SELECT_CASE_SCREEN)
            donateMenu.removeFromMap(DonateScreens.SELECT_CASE_STORAGE_SCREEN)
            this.destroy()
        }
    }
    fun addPrizes(prizes : List<DonateCaseStorage>){
        donateStorageCaseAdapter.addPrizes(prizes)
    }
    fun deletePrizes(position : Int){
        donateStorageCaseAdapter.deletePrizes(position)
    }
    fun clearPrizes(){
        donateStorageCaseAdapter.clearPrizes()
    }
    fun pageInfo(page: StoragePageInfo){
        binding.apply {
            currentPage.text = page.currentPage.toString()
            // The slash is part of the total label, so page 2 of 5 reads "2" followed by "/5".
            totalPage.text = "/${page.maxPage}"
        }
    }
}
