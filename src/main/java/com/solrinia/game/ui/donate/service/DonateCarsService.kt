/*
 * Builds the donate-shop screen that lists cars in a grid, pulls more pages from the server while
 * the user scrolls, and opens a detail panel for a tapped car. The init block wires the adapter,
 * the scroll listener and the car-click handler, so `scrollListener` is set before `addCars` can
 * run. Batches of cars come in only through `addCars`, which adds them to the adapter and passes
 * the batch size to the scroll listener. The test-drive, buy and page actions go through
 * `notifier` as `DONATE_MENU` requests. The exit button, wired in `addCars`, tears the screen down
 * and returns to the main menu.
 */
package com.solrinia.game.ui.donate.service

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.solrinia.game.databinding.DonateCarsLayoutBinding
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.DonateCarsAdapter
import com.solrinia.game.ui.donate.obj.DonateCarInfo
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.util.EndlessRecyclerViewScrollListener
import com.solrinia.game.util.ImageUtils
import com.solrinia.launcher.common.EasyAnimation.animateClick

class DonateCarsService(private val donateMenu: DonateMenu, private val donateMenuRenderBinding: DonateMenuRenderBinding, val notifier : RPCBackend) : AbstractDonateService<DonateCarsLayoutBinding>(donateMenuRenderBinding,DonateCarsLayoutBinding::class) {
    /**
     * Declared `lateinit` because it is built inside `binding.apply` in init; `addCars` reads it.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private val donateCarsAdapter: DonateCarsAdapter = DonateCarsAdapter()
    init {
        donateMenuRenderBinding.categoryName.text = "Уникальное авто"
        donateMenuRenderBinding.backButtonText.text = "Назад"
        binding.apply {
            carsRc.adapter = donateCarsAdapter
            carInfoContainer.visibility = View.GONE

            // The cast assumes the layout already gives `carsRc` a `GridLayoutManager`; any other
            // manager throws `ClassCastException` when the screen is built.
            val gridLayoutManager = carsRc.layoutManager as GridLayoutManager
            // The callback sends only the cars-page action with no payload, so this request
            // carries no page number.
            scrollListener =  EndlessRecyclerViewScrollListener(gridLayoutManager, 9) {
                notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_CARS_PAGE.actionId)
            }
            carsRc.addOnScrollListener(scrollListener)

            donateCarsAdapter.setOnCarClickListener(object : DonateCarsAdapter.OnCarClickListener{
                override fun onCarClickListener(index: Int, carInfo: DonateCarInfo) {
                    // The panel is hidden in init and first shown here; nothing in this class
                    // hides it again.
                    carInfoContainer.visibility = View.VISIBLE
                    // меняем полученные данные в окне с информацией о товаре
                    carName.text = carInfo.name
                    price.text = "${carInfo.price} DP"
                    carSpeed.text = "${carInfo.speed} км/ч"
                    tankCapacity.text = "${carInfo.tankCapacity} л"

                    // A type of -1 loads a static picture by model id from `inventory_image.zip`;
                    // any other type renders a 3D snapshot with the car's colours, rotation and
                    // zoom.
                    if (carInfo.type == -1){
                        ImageUtils.ImageLoaderBuilder(root.context).setArchiveName("inventory_image.zip").setImageId(carInfo.model).setImageView(carIc).load()
                    }else{
                        // The snapshot is sized from the image view's measured width and height at
                        // the time of the click.
                        SnapHelper.loadEntitySnapToImageView(
                            SnapShot(
                                carInfo.type, carInfo.model,
                                carInfo.color1, carInfo.color2,
                                carInfo.rotX, carInfo.rotY,
                                carInfo.rotZ, carInfo.zoom,
                                carIc.measuredWidth, carIc.measuredHeight,
                                true
                            ), carIc
                        )
                    }
                    // нажатие на тестдрайв
                    testDriveButton.animateClick {
                        // The payload is `carInfo.position`, not the adapter `index` passed to the
                        // callback.
                        notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_TEST_DRIVE_CAR.actionId, data = carInfo.position.toString())
                    }
                    // нажатие на покупку
                    buyButton.animateClick {
                        notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_BUY_CAR.actionId, data = carInfo.position.toString())
                    }
                }

            })
        }
    }
    /**
     * Each call re-registers the exit handler and then adds the batch, so any call is enough to
     * make exit work.
     */
    fun addCars(cars : List<DonateCarInfo>){
        // The order matters: clear the adapter, drop this screen from the menu's map, destroy it,
        // and only then ask for the main menu screen.
        donateMenuRenderBinding.exitButton.animateClick {
            // очищаем адаптер
            donateCarsAdapter.clearCars()
            // удаляем себя с мапы
            donateMenu.removeFromMap(DonateScreens.CARS_SCREEN)
            // уничтожаем
            this.destroy()
            // и перенаправляемся на главное меню
            donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
        }
        this.donateCarsAdapter.addCars(cars)
        // Gets the size of this batch only, not the total shown so far.
        this.scrollListener.setItems(cars.size)
    }
}
