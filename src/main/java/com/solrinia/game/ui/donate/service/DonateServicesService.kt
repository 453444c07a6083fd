/*
 * Runs the paid-services screen: a list where tapping a service either shows its title and price
 * at once or asks the server for them. When asked, the server's answer arrives through
 * setServiceForBuyInfo, which fills the same panel. The buy button is rebound on each tap, so a
 * purchase refers to the last tapped service. The back button is wired only when addServices runs.
 * It clears the list, removes SERVICES_SCREEN, destroys this screen and then requests MENU_SCREEN.
 */
package com.solrinia.game.ui.donate.service

import android.view.View
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateServicesLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateServicesAdapter
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateServiceInfo
import com.solrinia.game.ui.donate.obj.DonateServiceInfoForBuy
import com.solrinia.launcher.common.EasyAnimation

class DonateServicesService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend
) : AbstractDonateService<DonateServicesLayoutBinding>(
    donateMenuRenderBinding,
    DonateServicesLayoutBinding::class
) {

    private val serviceAdapter = DonateServicesAdapter()

    init {
        donateMenuRenderBinding.categoryName.text = "Услуги"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        // The buy panel stays hidden until a service is chosen, so no price shows before then.
        binding.buyInfoContainer.visibility = View.GONE

        binding.servicesRc.adapter = serviceAdapter
        serviceAdapter.setOnServiceClickListener(object :
            DonateServicesAdapter.OnServiceClickListener {
            override fun onServiceClickListener(index: Int, serviceInfo: DonateServiceInfo) {
                with(EasyAnimation) {
                    // Each tap replaces the buy button's click action with one that captures that
                    // tap's index. Until the first tap, this class sets no action on it.
                    binding.buyButton.animateClick {
                        notifier.notifyServer(
                            UIElementID.DONATE_MENU,
                            DonateMenuRequest.DONATE_SEND_REQ_BUY_SERVICE.actionId,
                            index.toString()
                        )
                    }
                }
                // Services without a dialog show their price at once; the rest ask the server for buy info.
                if (serviceInfo.needDialog == 0) {
                    binding.buyInfoContainer.visibility = View.VISIBLE
                    binding.price.text = serviceInfo.price.toString()
                    binding.serviceName.text = serviceInfo.title
                } else {
                    binding.buyInfoContainer.visibility = View.GONE
                    // For example, tapping index 3 with needDialog 1 hides the panel and sends
                    // "3". The panel reappears only when setServiceForBuyInfo is called.
                    notifier.notifyServer(
                        UIElementID.DONATE_MENU,
                        DonateMenuRequest.DONATE_SEND_REQ_GET_BUY_SERVICE_INFO.actionId,
                        index.toString()
                    )
                }
            }
        })
    }

    fun addServices(services: List<DonateServiceInfo>) {
        with(EasyAnimation) {
            // This is registered here rather than in init, so this class gives the back button no
            // action until the first list arrives. Each call sets the handler again.
            donateMenuRenderBinding.exitButton.animateClick {
                serviceAdapter.clearServices()
                donateMenu.removeFromMap(DonateScreens.SERVICES_SCREEN)
                destroy()
                donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
            }
        }
        serviceAdapter.addServices(services)
    }

    /**
     * Shows the panel with the given title and price. The buy button still sends the index
     * captured by the last tap.
     */
    fun setServiceForBuyInfo(service: DonateServiceInfoForBuy) {
        binding.run {
            buyInfoContainer.visibility = View.VISIBLE
            serviceName.text = service.title
            price.text = service.price.toString()
        }
    }
}
