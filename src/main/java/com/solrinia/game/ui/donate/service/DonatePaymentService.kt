/*
 * Runs the account top-up screen of the donate menu: the player types or picks an amount, sees
 * tier progress, a bonus percent and a multiplier fetched over HTTP, and is then sent to a web
 * payment page. Construction wires the shared header buttons, the amount field and the pay button,
 * then starts the one-time multiplier request. Each amount change repaints the tiers, re-registers
 * the LiveData observers and, after a pause, asks the API for the bonus. The API callbacks write
 * into two LiveData fields whose observers compute the total, and visible loader views act as busy
 * flags that block payment. destroy must run when the screen closes.
 */
package com.solrinia.game.ui.donate.service

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.solrinia.game.R
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonatePaymentLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.utils.SettingsManager
import com.solrinia.launcher.utils.SystemUtils
import com.solrinia.launcher.web.BaseModel
import com.solrinia.launcher.web.DonateApi
import com.solrinia.launcher.web.DonationBonus
import com.solrinia.launcher.web.DonationMultiplier
import com.solrinia.launcher.web.gson_adapter.LocalDateTimeAdapter
import com.google.gson.GsonBuilder
import com.nvidia.devtech.NvEventQueueActivity

import java.net.URLEncoder
import java.time.LocalDateTime

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Besides its own layout binding, it changes the title, back label and top-up/refresh buttons of
 * the shared render binding, and puts those two buttons back only on the exit path.
 */
class DonatePaymentService(private val donateMenu: DonateMenu,
                           donateMenuRenderBinding: DonateMenuRenderBinding,
                           private val notifier: RPCBackend) :
    AbstractDonateService<DonatePaymentLayoutBinding>(donateMenuRenderBinding, DonatePaymentLayoutBinding::class) {

    /**
     * Time in ms of the last accepted refresh click; the initial 0 lets the first click through.
     */
    private var lastRefreshTime: Long = 0L
    /**
     * Last bonus percent from the API; starts at 0 so the total shows no bonus until a lookup
     * succeeds.
     */
    private val bonusPercentage = MutableLiveData<Int?>(0)
    /**
     * Last multiplier from the API; 1 leaves the amount unchanged and hides the X badge.
     */
    private val multiplier = MutableLiveData<Int?>(1)
    /**
     * Main-thread handler that holds the delayed bonus lookup until it runs or is removed.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Used as the context for toasts, settings and the server id, and as the LifecycleOwner of
     * both observers.
     */
    private var activity: NvEventQueueActivity = NvEventQueueActivity.getInstance()
    private val settingsManager = SettingsManager(activity)

    /**
     * The lookup currently scheduled on handler, kept so the next keystroke or destroy can cancel
     * it.
     */
    private var runnable: Runnable

    /**
     * Lenient parsing with a LocalDateTime adapter for the API response models.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .create()

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Built on first use, which is the getMultiplier call at the end of init.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://launcher.game-host.example/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    private val donateApi by lazy { retrofit.create(DonateApi::class.java) }

    init {
        donateMenuRenderBinding.categoryName.text = "ПОПОЛНЕНИЕ СЧЕТА"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        // The payment screen is dropped from the map and destroyed before the menu screen is
        // fetched, so the menu does not find this instance again.
        EasyAnimation.animateClick(donateMenuRenderBinding.exitButton, action = {
            donateMenu.removeFromMap(DonateScreens.PAYMENT_SCREEN)
            this.destroy()
            donateMenu.getOrCreate(DonateScreens.MENU_SCREEN)
            donateMenuRenderBinding.topUpButton.visibility = View.VISIBLE
            donateMenuRenderBinding.refreshButton.visibility = View.GONE
        })

        // While this screen is open the top-up button gives way to refresh; only the exit action
        // restores them.
        donateMenuRenderBinding.topUpButton.visibility = View.INVISIBLE
        donateMenuRenderBinding.refreshButton.visibility = View.VISIBLE
        donateMenuRenderBinding.refreshButton.setOnClickListener {
            // With a 15000 ms window, a click 10 s after the last accepted one only shows the
            // toast, and one after 16 s goes through.
            if (System.currentTimeMillis() - lastRefreshTime < 15000) {
                Toast.makeText(activity, "Подождите 15 секунд перед повторным обновлением", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lastRefreshTime = System.currentTimeMillis()

            // Only sends the balance request over RPC; no reply is handled in this class.
            notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_BALANCE_REQUEST.actionId)
        }

        with(binding) {
            // Draws the zero tier and registers the observers for the first time.
            paymentSetProgress(0)
            // setText also fires the text watcher, so the tiers are repainted twice and a bonus
            // lookup is scheduled for the preset amount.
            firstSum.setOnClickListener {
                editSum.setText("500")
                // Moves the cursor to the end of the inserted amount.
                editSum.setSelection(editSum.text.length)
                paymentSetProgress(500)
            }
            secondSum.setOnClickListener {
                editSum.setText("1000")
                editSum.setSelection(editSum.text.length)
                paymentSetProgress(1000)
            }
            thirdSum.setOnClickListener {
                editSum.setText("2000")
                editSum.setSelection(editSum.text.length)
                paymentSetProgress(2000)
            }

            editSum.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // For empty or non-numeric text toInt throws here, before any loader is
                        // shown or the lookup rescheduled; the exception is only printed.
                        paymentSetProgress(s.toString().toInt())
                        rcTotalSumLoader.visibility = View.VISIBLE
                        donateBonusPercentLoader.visibility = View.VISIBLE
                        // Bonus lookup waits until the amount has stopped changing for a while
                        handler.removeCallbacks(runnable)
                        s.toString().toIntOrNull()?.let {
                            // The parsed amount is captured in the closure, so the lookup uses the
                            // value typed at this moment.
                            runnable = Runnable {
                                getBonusInfo(it)
                            }
                        }
                        // Typing 1, 10, 100 within two seconds sends one lookup, for 100, two
                        // seconds after the last key.
                        handler.postDelayed(runnable, 2000)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            payButton.setOnClickListener {
                try {
                    // Empty or blank text leaves the click without effect or message.
                    if (editSum.text.isEmpty()) {
                        return@setOnClickListener
                    }
                    if (editSum.text.isNullOrBlank()) {
                        return@setOnClickListener
                    }
                    // A value too large for Int, such as 99999999999, throws NumberFormatException
                    // and the click is ignored by the catch below.
                    if (editSum.text.toString().toInt() < 15) {
                        Toast.makeText(activity, "Минимальная сумма пополнения 15 рублей", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // A visible loader means a bonus or multiplier request is still pending, so
                    // the shown total may be stale.
                    if (donateMultiplyLoader.visibility == View.VISIBLE
                        || donateBonusPercentLoader.visibility == View.VISIBLE
                        || rcTotalSumLoader.visibility == View.VISIBLE
                    ) {
                        Toast.makeText(activity, "Необходимо дождаться полного расчёта", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    } else {
                        // Any id other than 1, 2 or 3 falls back to the same server name as id 2.
                        val server = when (Storage.getServerId(activity)) {
                            1 -> "crimemobile"
                            2 -> "goldrussia"
                            3 -> "rublevka"
                            else -> "goldrussia"
                        }
                        // The player name is URL-encoded as UTF-8; the amount needs no encoding
                        // because it already parsed as an integer.
                        val username = URLEncoder.encode(settingsManager.getValue("client", "name").toString(), "UTF-8")
                        val url = "https://game-host.example/pay/?username=$username" +
                                "&amount=${editSum.text}" +
                                "&server=$server"
                        SystemUtils.openWebPage(activity, url)
                    }
                } catch (_: NumberFormatException) {
                }
            }
        }
        // First value of runnable, required before init ends; the listeners above only read it
        // when they fire later.
        runnable = Runnable {}
        // Fetches the multiplier once per screen; it is not refreshed when the amount changes.
        getMultiplier()
    }

    /**
     * The pending bonus lookup and the observers end with the screen, whichever way it is closed.
     */
    override fun destroy() {
        handler.removeCallbacks(runnable)
        multiplier.removeObservers(activity)
        bonusPercentage.removeObservers(activity)
        super.destroy()
    }

    /**
     * Maps the amount to a bar value and lights the tier buttons cumulatively, e.g. 1500 falls in
     * 1000..1999, giving progress 30 with donateButton500 and donateButton1 green.
     */
    private fun paymentSetProgress(progress: Int) {
        binding.apply {
            when {
                progress in 0..499 -> {
                    paymentProgress.progress = 0
                    donateButton10.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_bg)
                }

                progress in 500..999 -> {
                    paymentProgress.progress = 10
                    donateButton10.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_green_bg)
                }

                progress in 1000..1999 -> {
                    paymentProgress.progress = 30
                    donateButton10.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_green_bg)
                }

                progress in 2000..4999 -> {
                    paymentProgress.progress = 50
                    donateButton10.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_green_bg)
                }

                progress in 5000..9999 -> {
                    paymentProgress.progress = 70
                    donateButton10.setBackgroundResource(R.drawable.donate_count_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_green_bg)
                }

                else -> {
                    paymentProgress.progress = 100
                    donateButton10.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton5.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton2.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton1.setBackgroundResource(R.drawable.donate_count_green_bg)
                    donateButton500.setBackgroundResource(R.drawable.donate_count_green_bg)
                }
            }
            // The observers are bound to the activity's lifecycle, not to this screen, so each call
            // replaces the ones it added before, and destroy removes them.
            multiplier.removeObservers(activity)
            bonusPercentage.removeObservers(activity)
            // LiveData hands a newly added observer its current value, so re-registering also
            // recomputes the total for the new amount with the last known bonus and multiplier.
            multiplier.observe(activity) {
                // A multiplier of 2 shows "X2" and writes 2 after the x in the description.
                if (it!! > 1) {
                    donateMultiply.visibility = View.VISIBLE
                    donateMultiply.text = "X" + it
                    resultDescriptionText.text =
                        replaceNumberAfterX(resultDescriptionText.text.toString(), it.toString())
                } else {
                    donateMultiply.visibility = View.INVISIBLE
                }
            }
            // Runs on each bonus update and, through re-registration, on each amount change.
            bonusPercentage.observe(activity) {
                donateBonusPercent.visibility = View.VISIBLE
                donateBonusPercent.text = "+" + it + "%"
                val amount = editSum.text.toString().toIntOrNull()
                if (amount != null) {
                    val multiplierValue = multiplier.value ?: 1
                    // For 1000 with multiplier 2 and bonus 10: 2000 + 100 gives 2100 COIN; the
                    // bonus applies to the raw amount, not the multiplied one.
                    val totalAmount = amount * multiplierValue
                    // Integer division drops fractions: 15 at 10 % gives 150 / 100 = 1.
                    val bonusAmount = (amount * it!!) / 100
                    val result = totalAmount + bonusAmount
                    rcTotalSumCount.text = "$result COIN"
                    // The description is rewritten with both current values so text changed by the
                    // multiplier observer stays consistent.
                    var text = replaceNumberBeforePercent(resultDescriptionText.text.toString(), it.toString())
                    text = replaceNumberAfterX(text, multiplierValue.toString())
                    resultDescriptionText.text = text
                }
            }
        }
    }

    /**
     * Asynchronous lookup of the bonus percent for one amount, feeding bonusPercentage on success.
     */
    private fun getBonusInfo(amount: Int) {
        donateApi.getBonusInfo(amount).enqueue(object : Callback<BaseModel<DonationBonus>> {
            override fun onResponse(
                call: Call<BaseModel<DonationBonus>>,
                response: Response<BaseModel<DonationBonus>>
            ) {
                binding.apply {
                    // The loaders are cleared on both success and failure, so the pay button
                    // unblocks even when the request fails.
                    donateBonusPercentLoader.visibility = View.GONE
                    rcTotalSumLoader.visibility = View.GONE
                }
                if (response.isSuccessful) {
                    // A missing body also passes this check, and the value then falls back to 0.
                    if (response.body()?.status != "Error") {
                        // Retrofit on Android runs these callbacks on the main thread, which
                        // setting .value requires.
                        bonusPercentage.value = response.body()?.body?.bonusPercentage ?: 0
                    }
                }
            }

            override fun onFailure(call: Call<BaseModel<DonationBonus>>, t: Throwable) {
                binding.apply {
                    donateBonusPercentLoader.visibility = View.GONE
                    rcTotalSumLoader.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Asynchronous fetch of the multiplier; its loader blocks payment until either callback hides
     * it.
     */
    private fun getMultiplier() {
        binding.donateMultiplyLoader.visibility = View.VISIBLE
        donateApi.getMultiplier().enqueue(object : Callback<BaseModel<DonationMultiplier>> {
            override fun onResponse(
                call: Call<BaseModel<DonationMultiplier>>,
                response: Response<BaseModel<DonationMultiplier>>
            ) {
                binding.donateMultiplyLoader.visibility = View.GONE
                if (response.isSuccessful) {
                    if (response.body()?.status != "Error") {
                        // A missing body or field sets 1, which hides the multiplier badge.
                        multiplier.value = response.body()?.body?.multiplier ?: 1
                    }
                }
            }

            override fun onFailure(call: Call<BaseModel<DonationMultiplier>>, t: Throwable) {
                binding.donateMultiplyLoader.visibility = View.GONE
            }

        })
    }

    /**
     * Replaces every digit run directly before a percent sign, e.g. "+5%" with "10" becomes
     * "+10%".
     */
    private fun replaceNumberBeforePercent(input: String, replacement: String): String {
        val regex = Regex("\\d+(?=%)")
        return input.replace(regex, replacement)
    }

    /**
     * Replaces every digit run right after a lowercase x, e.g. "x2" with "3" becomes "x3"; an
     * uppercase X is not matched.
     */
    private fun replaceNumberAfterX(input: String, replacement: String): String {
        val regex = Regex("(?<=x)\\d+")
        return input.replace(regex, replacement)
    }
}
