/*
 * Drives the currency exchange screen of the donate menu. Two buttons pick conversion type 0 or 1,
 * and a text field feeds a capped whole-number sum. The screen shows that sum multiplied by the
 * matching rate. Rates arrive later through setExchangeRate, which stores the DonateConverter and
 * wires the shared exit button back to the menu screen. The pay button sends the current type and
 * sum to the server as JSON under the exchange action id.
 */
package com.solrinia.game.ui.donate.service

import android.text.Editable
import android.text.TextWatcher
import com.solrinia.game.databinding.DonateExchangeLayoutBinding
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.obj.DonateConverter
import com.solrinia.game.ui.donate.obj.DonateConverterRequest
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.utils.toStringJson

class DonateExchangeService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend
) : AbstractDonateService<DonateExchangeLayoutBinding>(
    donateMenuRenderBinding,
    DonateExchangeLayoutBinding::class
) {

    /**
     * Assigned only in setExchangeRate. Until then the buttons and the sum field show no rates or
     * final sum, and only keep the chosen type and sum.
     */
    private lateinit var donateConvertInfo: DonateConverter
    /**
     * Conversion mode. 0 uses rate with the ₽ label, and 1 uses rateFamily with the ЕВРО label.
     * setFinalSum writes nothing for any other value.
     */
    private var typeConverter: Int = 0
    /**
     * Last parsed sum from enterSumTextEdit. The text watcher keeps it between 0 and 100000, and
     * the pay button sends it unchanged.
     */
    private var inputSum: Int = 0

    init {
        // This screen writes its own title and back label into the shared render binding.
        donateMenuRenderBinding.apply {
            categoryName.setText("ВАЛЮТА")
            backButtonText.setText("Назад")
        }

        binding.apply {
            EasyAnimation.animateClick(donateButton) {
                // typeConverter is set before the init call, so setFinalSum inside it picks the
                // label that matches the new type.
                typeConverter = 0
                initDonateConvert()
            }

            EasyAnimation.animateClick(familyButton) {
                typeConverter = 1
                initFamilyConvert()
            }

            EasyAnimation.animateClick(payButton) {
                // The request carries typeConverter and inputSum as they stand, and it is sent
                // whether or not rates have arrived.
                notifier.notifyServer(
                    UIElementID.DONATE_MENU,
                    DonateMenuRequest.DONATE_SEND_REQ_FOR_EXCHANGE_CURRENCY.actionId,
                    DonateConverterRequest(
                        typeConverter,
                        inputSum
                    ).toStringJson()
                )
            }

            enterSumTextEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s?.toString()?.isNotEmpty() == true) {
                        // Digits past Int's range are over the cap as well.
                        inputSum = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                        // Clamping rewrites the field, which calls onTextChanged again with
                        // "100000". That pass is not over the cap, so the loop stops after one
                        // extra run. setSelection puts the cursor back at the end after setText.
                        if (inputSum > 100000) {
                            inputSum = 100000
                            enterSumTextEdit.setText(inputSum.toString())
                            enterSumTextEdit.setSelection(enterSumTextEdit.text.length)
                        }

                        // Before rates arrive the sum is still stored, but the final sum is left
                        // untouched. Example: type 0, rate 75 and input 200 show "15 000 ₽".
                        if (::donateConvertInfo.isInitialized) when (typeConverter) {
                            0 -> setFinalSum(inputSum * donateConvertInfo.rate)
                            1 -> setFinalSum(inputSum * donateConvertInfo.rateFamily)
                        }
                    } else {
                        // An empty field counts as zero, which needs no rate, so it is shown even
                        // before setExchangeRate.
                        inputSum = 0
                        setFinalSum(inputSum)
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }
    }

    private fun initDonateConvert() {
        binding.apply {
            exchangeText.setText("ПРИОБРЕСТИ ВАЛЮТУ")
            // Without rates only the heading changes, and the early return skips the currency
            // labels and the final sum.
            if (!::donateConvertInfo.isInitialized) return

            donateCurrency.setText(formatCurrency(donateConvertInfo.currency) + " DP")
            rubCurrency.setText(formatCurrency(donateConvertInfo.rate) + " ₽")
        }
        // Recomputes the final sum for the amount already typed, so switching type updates it
        // without new input.
        setFinalSum(inputSum * donateConvertInfo.rate)
    }

    private fun initFamilyConvert() {
        binding.apply {
            exchangeText.setText("ПРИОБРЕСТИ ЕВРО")
            if (!::donateConvertInfo.isInitialized) return

            donateCurrency.setText(formatCurrency(donateConvertInfo.currencyFamily) + " DP")
            rubCurrency.setText(formatCurrency(donateConvertInfo.rateFamily) + " ЕВРО")
        }
        setFinalSum(inputSum * donateConvertInfo.rateFamily)
    }

    private fun setFinalSum(sum: Int) {
        when (typeConverter) {
            0 -> binding.apply { finalSum.setText(formatCurrency(sum) + " ₽") }
            1 -> binding.apply { finalSum.setText(formatCurrency(sum) + " ЕВРО") }
        }
    }

    fun setExchangeRate(donateConverter: DonateConverter) {
        // Exit is wired only here, so until rates arrive this screen adds no exit handler of its
        // own.
        EasyAnimation.animateClick(donateMenuRenderBinding.exitButton) {
            donateMenu.removeFromMap(DonateScreens.EXCHANGE_SCREEN)
            destroy()
            donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
        }

        binding.apply {
            rubCurrency.setText(formatCurrency(donateConverter.rate) + " ₽")
        }
        // From here on, text changes and the type buttons compute final sums.
        donateConvertInfo = donateConverter
    }

    /**
     * Groups digits by threes from the right. 1234567 reverses to "7654321", chunks into "765",
     * "432" and "1", joins to "765 432 1" and reverses to "1 234 567".
     */
    private fun formatCurrency(amount: Int): String {
        val reversedString = amount.toString().reversed()
        val chunks = reversedString.chunked(3)
        val joinedString = chunks.joinToString(" ")
        return joinedString.reversed()
    }
}
