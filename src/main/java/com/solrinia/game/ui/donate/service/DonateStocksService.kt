/*
 * Runs the admin-rights screen: a list of offers where a tap sends a buy request for that position
 * straight to the server. addStocks fills the list and arms the back button. That button clears
 * the adapter, removes STOCKS_SCREEN, destroys this screen and then requests MENU_SCREEN.
 */
package com.solrinia.game.ui.donate.service

import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateStocksLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateStocksAdapter
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateStockInfo
import com.solrinia.launcher.common.EasyAnimation

class DonateStocksService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend,
) : AbstractDonateService<DonateStocksLayoutBinding>(
    donateMenuRenderBinding,
    DonateStocksLayoutBinding::class,
) {

    private val donateStocksAdapter = DonateStocksAdapter()

    init {
        donateMenuRenderBinding.categoryName.text = "АДМИН-ПРАВА"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        binding.stocksRc.adapter = donateStocksAdapter
        donateStocksAdapter.setOnStockClickListener(object : DonateStocksAdapter.OnStockClickListener {
            // This class has no confirmation step, so a single tap on index 1 sends "1" with the
            // buy action at once.
            override fun onStockClickListener(index: Int) {
                notifier.notifyServer(
                    UIElementID.DONATE_MENU,
                    DonateMenuRequest.DONATE_SEND_REQ_BUY_STOCK.actionId,
                    index.toString()
                )
            }
        })
    }

    fun addStocks(stocks: List<DonateStockInfo>) {
        with(EasyAnimation) {
            // This is set on each addStocks call rather than in init, so this class gives the back
            // button no action until a list is loaded. destroy runs before MENU_SCREEN is
            // requested, the reverse of the order on the case screen's back path.
            donateMenuRenderBinding.exitButton.animateClick {
                donateStocksAdapter.clearStocks()
                donateMenu.removeFromMap(DonateScreens.STOCKS_SCREEN)
                destroy()
                donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
            }
        }
        donateStocksAdapter.addStocks(stocks)
    }
}
