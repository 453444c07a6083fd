/*
 * Drives the case-selection screen of the donate menu: it fills a list from server data and turns
 * taps into server requests and screen switches. The constructor wires three exits: to storage, to
 * a single chosen case, and back to the main menu. Each exit tells the server where needed, asks
 * donateMenu for the next screen, drops SELECT_CASE_SCREEN from its map and calls destroy. Only
 * the chosen-case path passes data on, copying the tapped entry into DonateSelectedCaseService.
 */
package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateSelectCaseLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateSelectCaseAdapter
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateSelectCaseInfo
import com.solrinia.launcher.common.EasyAnimation

class DonateSelectCaseService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend,
) : AbstractDonateService<DonateSelectCaseLayoutBinding>(
    donateMenuRenderBinding,
    DonateSelectCaseLayoutBinding::class,
) {

    private val donateSelectCaseAdapter = DonateSelectCaseAdapter()

    init {
        binding.casesRc.adapter = donateSelectCaseAdapter

        with(EasyAnimation) {
            // The storage request carries no argument, and the server is told before the storage
            // screen is requested.
            binding.storageButton.animateClick {
                notifier.notifyServer(
                    UIElementID.DONATE_MENU,
                    DonateMenuRequest.DONATE_SEND_REQ_STORAGE.actionId
                )
                donateMenu.getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN)
                donateMenu.removeFromMap(DonateScreens.SELECT_CASE_SCREEN)
                destroy()
            }
        }

        // The index goes to the server as decimal text, so 2 becomes "2". It also picks the entry
        // from the adapter's list, so the server and the adapter must share the same order.
        donateSelectCaseAdapter.setOnCaseClick { caseIndex ->
            notifier.notifyServer(
                UIElementID.DONATE_MENU,
                DonateMenuRequest.DONATE_SEND_REQ_GET_CASE.actionId,
                caseIndex.toString()
            )
            donateMenu.removeFromMap(DonateScreens.SELECT_CASE_SCREEN)
            destroy()

            // The cast throws ClassCastException if getOrCreate returns anything but a
            // DonateSelectedCaseService for this key.
            val selectedCaseService =
                donateMenu.getOrCreate(DonateScreens.SELECTED_CASE_SCREEN) as DonateSelectedCaseService

            // This lookup runs after destroy and reads the adapter's list, which this path does
            // not clear, unlike the back button. caseIndex must lie within that list.
            val caseInfo = donateSelectCaseAdapter.cases[caseIndex]

            selectedCaseService.setCaseInfo(
                caseInfo.title,
                caseInfo.price,
                caseInfo.id,
                caseInfo.caseId,
                caseInfo.count
            )
        }

        // These labels sit on the shared outer binding, so every screen service overwrites them
        // when it is built.
        donateMenuRenderBinding.categoryName.text = "Кейсы"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        with(EasyAnimation) {
            donateMenuRenderBinding.exitButton.animateClick {
                // The case list is cleared only on this back path.
                donateSelectCaseAdapter.clearCases()
                donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
                donateMenu.removeFromMap(DonateScreens.SELECT_CASE_SCREEN)
                destroy()
            }
        }
    }

    /**
     * The adapter keeps the list that the case-click handler later indexes into.
     */
    fun addCases(casesInfoList: List<DonateSelectCaseInfo>) {
        donateSelectCaseAdapter.addCases(casesInfoList)
    }
}
