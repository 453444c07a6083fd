/*
 * Hosts the donate menu and routes server messages to one service object per screen, created
 * lazily by getOrCreate and cached in servicesMap under its DonateScreens key. onServerSendData
 * matches the action id, parses the payload into model objects and hands them to the matching
 * screen's service, while balance messages update the header text or the balance dropdown adapter
 * directly. Every cached service is an AbstractDonateService, so constructing one attaches its
 * view to the menu root. Closing a screen takes both its destroy and removeFromMap, as the top-up
 * button and destroy do for every cached screen.
 */
package com.solrinia.game.ui.donate

import android.app.Activity
import android.view.View
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UiElement
import com.solrinia.game.ui.donate.adapters.DonateBalanceAdapter
import com.solrinia.game.ui.donate.obj.DonateAcsInfo
import com.solrinia.game.ui.donate.obj.DonateBalance
import com.solrinia.game.ui.donate.obj.DonateCarInfo
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.obj.DonateCaseStorage
import com.solrinia.game.ui.donate.obj.DonateConverter
import com.solrinia.game.ui.donate.obj.DonateInfo
import com.solrinia.game.ui.donate.obj.DonateMenuResponse
import com.solrinia.game.ui.donate.obj.DonateMenuResponse.*
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.obj.DonateSelectCaseInfo
import com.solrinia.game.ui.donate.obj.DonateServiceInfo
import com.solrinia.game.ui.donate.obj.DonateServiceInfoForBuy
import com.solrinia.game.ui.donate.obj.DonateSkinInfo
import com.solrinia.game.ui.donate.obj.DonateStockInfo
import com.solrinia.game.ui.donate.obj.DonateVipInfo
import com.solrinia.game.ui.donate.obj.StoragePageInfo
import com.solrinia.game.ui.donate.service.DonateAcsService
import com.solrinia.game.ui.donate.service.DonateCarsService
import com.solrinia.game.ui.donate.service.DonateCaseStorageService
import com.solrinia.game.ui.donate.service.DonateExchangeService
import com.solrinia.game.ui.donate.service.DonateMenuService
import com.solrinia.game.ui.donate.service.DonatePaymentService
import com.solrinia.game.ui.donate.service.DonateSelectCaseService
import com.solrinia.game.ui.donate.service.DonateSelectedCaseService
import com.solrinia.game.ui.donate.service.DonateServicesService
import com.solrinia.game.ui.donate.service.DonateSkinsService
import com.solrinia.game.ui.donate.service.DonateStocksService
import com.solrinia.game.ui.donate.service.DonateVipService
import com.solrinia.launcher.common.EasyAnimation.animateClick
import com.solrinia.launcher.utils.toListModel
import com.solrinia.launcher.utils.toModel
import java.util.concurrent.ConcurrentHashMap

class DonateMenu(activity: Activity, uiElementID: UIElementID) :
    UiElement<DonateMenuRenderBinding>(activity, DonateMenuRenderBinding::class, uiElementID) {
    /**
     * Holds at most one live service per screen; ConcurrentHashMap lets the loops below remove
     * entries while iterating them.
     */
    private val servicesMap = ConcurrentHashMap<DonateScreens, AbstractDonateService<*>>()
    private val donateBalanceAdapter = DonateBalanceAdapter()
    /**
     * Whether the balance dropdown is shown; both toggle handlers flip this same flag, so it
     * always matches the list's visibility.
     */
    private var openRecycler = false

    init {

        // Closes every cached screen before opening payment, so payment is the only cached screen
        // afterwards.
        binding.topUpButton.animateClick {
            servicesMap.forEach { (screen, service) ->
                service.destroy()
                removeFromMap(screen)
            }

            getOrCreate(DonateScreens.PAYMENT_SCREEN)
        }

        binding.balanceRc.visibility = View.GONE
        binding.balanceRc.adapter = donateBalanceAdapter

        // The icon and the balance text share one toggle, so a tap on either opens or closes the
        // same list.
        binding.donateMoneyIc.animateClick {
            openRecycler = !openRecycler
            if (openRecycler) {
                binding.balanceRc.visibility = View.VISIBLE
            } else {
                binding.balanceRc.visibility = View.GONE
            }
        }

        binding.donateBalance.animateClick {
            openRecycler = !openRecycler
            if (openRecycler) {
                binding.balanceRc.visibility = View.VISIBLE
            } else {
                binding.balanceRc.visibility = View.GONE
            }
        }

        // Initial header state: top-up is offered and the refresh button stays hidden.
        binding.topUpButton.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.GONE
    }

    /**
     * Groups digits in threes from the right by reversing, chunking and reversing back: 1234567
     * becomes "7654321", chunks "765", "432", "1", joins to "765 432 1" and reverses to "1 234
     * 567".
     */
    private fun Int.formatCurrency(): String {
        return this.toString().reversed().chunked(3).joinToString(" ").reversed()
    }

    /**
     * Dispatches on the action id; an id matching no branch is ignored, and each branch reuses the
     * screen's cached service when there is one.
     */
    override fun onServerSendData(actionId: Int, data: String) {
        if(actionId == DONATE_UPDATE_BALANCE.actionId) {
            val donateInfo = data.toModel(DonateInfo::class.java)

            // isScreen opens (or reuses) the main menu screen; the balance text is updated either
            // way.
            if(donateInfo.isScreen) {
                getOrCreate(DonateScreens.MENU_SCREEN)
            }

            binding.donateBalance.text = donateInfo.donate.formatCurrency()
        } else if(actionId == DONATE_GET_CURRENCY_EXCHANGE_RATE.actionId) {
            // The cast relies on getOrCreate mapping EXCHANGE_SCREEN to DonateExchangeService; the
            // same pairing holds for each cast below.
            val service = getOrCreate(DonateScreens.EXCHANGE_SCREEN) as DonateExchangeService

            service.setExchangeRate(data.toModel(DonateConverter::class.java))
        } else if(actionId == DONATE_GET_SKINS.actionId) {
            val service = getOrCreate(DonateScreens.SKINS_SCREEN) as DonateSkinsService

            service.addSkins(data.toListModel(DonateSkinInfo::class.java))
        } else if(actionId == DONATE_GET_CARS.actionId) {
            val service = getOrCreate(DonateScreens.CARS_SCREEN) as DonateCarsService

            service.addCars(data.toListModel(DonateCarInfo::class.java))
        } else if(actionId == DONATE_GET_VIP.actionId) {
            val service = getOrCreate(DonateScreens.VIPS_SCREEN) as DonateVipService

            service.setVipInfo(data.toListModel(DonateVipInfo::class.java))
        } else if(actionId == DONATE_GET_SERVICES.actionId) {
            val service = getOrCreate(DonateScreens.SERVICES_SCREEN) as DonateServicesService

            service.addServices(data.toListModel(DonateServiceInfo::class.java))
        } else if(actionId == DONATE_GET_SERVICE_INFO_FOR_BUY.actionId) {
            // Buy details go to the same SERVICES_SCREEN instance that listed the services, so
            // that screen receives both messages.
            val service = getOrCreate(DonateScreens.SERVICES_SCREEN) as DonateServicesService

            service.setServiceForBuyInfo(data.toModel(DonateServiceInfoForBuy::class.java))
        } else if(actionId == DONATE_GET_STOCKS.actionId) {
            val service = getOrCreate(DonateScreens.STOCKS_SCREEN) as DonateStocksService

            service.addStocks(data.toListModel(DonateStockInfo::class.java))
        } else if(actionId == DONATE_GET_CASES.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_SCREEN) as DonateSelectCaseService

            service.addCases(data.toListModel(DonateSelectCaseInfo::class.java))
        } else if(actionId == DONATE_GET_PRIZES.actionId) {
            val service = getOrCreate(DonateScreens.SELECTED_CASE_SCREEN) as DonateSelectedCaseService

            service.addPrizes(data.toListModel(DonateCasePrize::class.java))
        } else if(actionId == DONATE_GET_PRIZE_RESULT.actionId) {
            // Prize results go to the same case screen that received DONATE_GET_PRIZES, as a list
            // of integers.
            val service = getOrCreate(DonateScreens.SELECTED_CASE_SCREEN) as DonateSelectedCaseService

            service.spinToPrize(data.toListModel(Int::class.java))
        } else if(actionId == DONATE_NOT_HAVE_CASE.actionId) {
            val service = getOrCreate(DonateScreens.SELECTED_CASE_SCREEN) as DonateSelectedCaseService

            // String.toBoolean yields true only for "true" in any letter case; any other payload
            // passes false.
            service.showError(data.toBoolean())
        } else if(actionId == DonateMenuResponse.DONATE_SELL_SUM.actionId) {
            val service = getOrCreate(DonateScreens.SELECTED_CASE_SCREEN) as DonateSelectedCaseService

            // The sell sum is passed on as the raw payload string, unparsed.
            service.sellItemsPrice(data)
        } else if(actionId == DONATE_GET_ACS.actionId) {
            val service = getOrCreate(DonateScreens.ACS_SCREEN) as DonateAcsService

            service.addAcs(data.toListModel(DonateAcsInfo::class.java))
        } else if(actionId == DONATE_ADD_BALANCE.actionId) {
            // Balance entries feed the header dropdown adapter and open no screen.
            donateBalanceAdapter.addItems(data.toListModel(DonateBalance::class.java))
        } else if(actionId == DONATE_GET_STORAGE.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN) as DonateCaseStorageService

            service.addPrizes(data.toListModel(DonateCaseStorage::class.java))
        } else if(actionId == DONATE_REMOVE_STORAGE.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN) as DonateCaseStorageService

            // The payload must be plain integer text; toInt throws NumberFormatException
            // otherwise.
            service.deletePrizes(data.toInt())
        }  else if(actionId == DONATE_PAGE_STORAGE.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN) as DonateCaseStorageService

            // Page details, removals and resets all reach the one cached storage screen.
            service.pageInfo(data.toModel(StoragePageInfo::class.java))
        }  else if(actionId == DONATE_RESET_STORAGE.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN) as DonateCaseStorageService

            service.clearPrizes()
        } else if(actionId == DONATE_RESET_STORAGE.actionId) {
            val service = getOrCreate(DonateScreens.SELECT_CASE_STORAGE_SCREEN) as DonateCaseStorageService

            service.clearPrizes()
        } else if(actionId == DONATE_PAYMENT.actionId) {
            getOrCreate(DonateScreens.PAYMENT_SCREEN)
        }
    }

    /**
     * Функция, предназначенная для создания и отображения экрана с соответствующим контентом
     */
    fun getOrCreate(donateScreens: DonateScreens): AbstractDonateService<*> {
        // Returns the cached service when present, so repeated messages for one screen keep
        // feeding the same instance.
        var service = servicesMap[donateScreens]
        if(service == null) {
            // As an expression without else, this when must name every DonateScreens entry, so a
            // new screen needs a branch here.
            service = when(donateScreens) {
                DonateScreens.CARS_SCREEN ->
                    DonateCarsService(this, binding, notifier)
                DonateScreens.EXCHANGE_SCREEN ->
                    DonateExchangeService(this, binding, notifier)
                DonateScreens.MENU_SCREEN ->
                    DonateMenuService(this, binding, notifier)
                DonateScreens.SELECT_CASE_SCREEN ->
                    DonateSelectCaseService(this, binding, notifier)
                DonateScreens.SELECTED_CASE_SCREEN ->
                    DonateSelectedCaseService(this, binding, notifier)
                DonateScreens.SERVICES_SCREEN ->
                    DonateServicesService(this, binding, notifier)
                DonateScreens.SKINS_SCREEN ->
                    DonateSkinsService(this, binding, notifier)
                DonateScreens.STOCKS_SCREEN ->
                    DonateStocksService(this, binding, notifier)
                DonateScreens.VIPS_SCREEN ->
                    DonateVipService(this, binding, notifier)
                DonateScreens.PAYMENT_SCREEN ->
                    DonatePaymentService(this, binding, notifier)
                DonateScreens.ACS_SCREEN ->
                    DonateAcsService(this, binding, notifier)
                DonateScreens.SELECT_CASE_STORAGE_SCREEN ->
                    DonateCaseStorageService(this, binding, notifier)
            }
            // Cached until removeFromMap; destroying a service without removing it would let
            // getOrCreate return one whose view may already be detached.
            servicesMap[donateScreens] = service
        }

        return service
    }

    /**
     * Функция для удаления ссылки из хранилища
     */
    fun removeFromMap(donateScreens: DonateScreens) {
        // Only drops the cache entry; the callers here destroy the service first so its view
        // leaves the menu root.
        servicesMap.remove(donateScreens)
    }

    override fun destroy() {
        // Each cached screen is destroyed and uncached before the base element's own teardown.
        servicesMap.forEach { (screen, service) ->
            service.destroy()
            removeFromMap(screen)
        }

        super.destroy()
    }
}
