/*
 * Runs a promo screen filled by PROMO_SHOW data from the server. bind stores the ruble sum, shows
 * the prizes, restarts the countdown and starts a chain of two HTTP requests whose multiplier and
 * bonus percent give the in-game amount. topUpSum and donateReady are shared by bind, the request
 * callbacks and the buy click, so the buy button opens the payment page only after an amount for
 * the latest sum has arrived. The "later" button calls destroy, which cancels the timer and the
 * two endless animations before the base teardown.
 */
package com.solrinia.game.ui.promo

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import com.solrinia.game.databinding.PromoBinding
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UiElement
import com.solrinia.game.ui.promo.adapters.PromoPrizeAdapter
import com.solrinia.game.ui.promo.obj.PromoData
import com.solrinia.game.ui.promo.obj.PromoResponse
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.storage.Storage
import com.solrinia.launcher.utils.SettingsManager
import com.solrinia.launcher.utils.SystemUtils
import com.solrinia.launcher.utils.toModel
import com.solrinia.launcher.web.BaseModel
import com.solrinia.launcher.web.DonateApi
import com.solrinia.launcher.web.DonationBonus
import com.solrinia.launcher.web.DonationMultiplier
import com.solrinia.launcher.web.gson_adapter.LocalDateTimeAdapter
import com.google.gson.GsonBuilder
import com.nvidia.devtech.NvEventQueueActivity
import java.time.LocalDateTime
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Экран «уникальная акция»: подарки, таймер с обратным отсчётом по [PromoData.timer],
 * сумма пополнения и кнопки «пополнить» / «в другой раз».
 *
 * Для оплаты открывается страница оплаты с суммой в рублях, а на экране игрок видит сумму,
 * которую получит в игре.
 */
class Promo(activity: Activity, uiElementID: UIElementID) :
    UiElement<PromoBinding>(activity, PromoBinding::class, uiElementID) {

    private val prizeAdapter = PromoPrizeAdapter()
    private val gameActivity = NvEventQueueActivity.getInstance()
    private val settingsManager = SettingsManager(gameActivity)

    /**
     * Lenient Gson with a LocalDateTime adapter, used only as the Retrofit converter in
     * apiInstance.
     */
    private val gson = GsonBuilder()
        .setLenient()
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
        .create()

    /** Сумма пополнения в рублях с последнего SHOW. */
    private var topUpSum = 0

    /** Сумма к зачислению уже получена из API. */
    private var donateReady = false

    /**
     * Replaced on every SHOW and cancelled in destroy; it stays null until the first SHOW.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Both pulses repeat forever, so destroy must cancel them or they keep animating their views.
     */
    private var buyPulse: ObjectAnimator? = null
    private var badgePulse: ObjectAnimator? = null

    init {
        binding.promoTitle.text = buildAccentTitle()
        binding.promoBonus.text = buildBonusText()
        binding.promoPrizesRc.adapter = prizeAdapter

        EasyAnimation.animateClick(binding.promoBuy) { onBuyClicked() }
        EasyAnimation.animateClick(binding.promoLater) { destroy() }

        startAmbientAnimations()
    }

    override fun onServerSendData(actionId: Int, data: String) {
        // Action IDs that fromActionId does not map are ignored through the early return.
        when (PromoResponse.fromActionId(actionId) ?: return) {
            PromoResponse.PROMO_SHOW -> bind(data.toModel(PromoData::class.java))
        }
    }

    private fun bind(promo: PromoData) {
        // Stored before the requests start, so showDonateAmount can drop answers meant for an
        // earlier sum.
        topUpSum = promo.sum
        // Blocks the buy button until the amount for this sum is shown.
        donateReady = false

        binding.promoSubtitle.text = "Пополни счёт на ${formatCurrency(promo.sum)} ₽ и получишь:"
        // The placeholder stays until showDonateAmount writes the computed amount.
        binding.promoDonate.text = "…"
        requestDonateAmount(promo.sum)

        prizeAdapter.setPrizes(promo.prizes)
        startTimer(promo.timer)
    }

    private fun onBuyClicked() {
        if (!donateReady) {
            Toast.makeText(gameActivity, "Необходимо дождаться полного расчёта", Toast.LENGTH_SHORT).show()
            return
        }

        // A zero or negative sum never opens the payment page.
        if (topUpSum <= 0) return

        // The server ID picks the code sent to the payment page; any ID other than 1, 2 or 3 uses
        // the same code as 2.
        val serverCode = when (Storage.getServerId(gameActivity)) {
            1 -> "crimemobile"
            2 -> "goldrussia"
            3 -> "rublevka"
            else -> "goldrussia"
        }
        // The nickname is URL-encoded so spaces or & in it cannot split the query string; the
        // amount sent is the ruble sum, not the in-game amount.
        val nickname = Uri.encode(settingsManager.getValue("client", "name"))
        val url = "https://pay.service.example/pay/?username=$nickname&amount=$topUpSum&server=$serverCode"
        SystemUtils.openWebPage(gameActivity, url)
    }

    /**
     * The requests run in a chain: multiplier first, then bonus. Every failure branch still
     * continues with defaults, so each path ends in showDonateAmount, which sets donateReady for
     * the sum of the latest SHOW.
     */
    private fun requestDonateAmount(sum: Int) {
        apiInstance.getMultiplier().enqueue(object : Callback<BaseModel<DonationMultiplier>> {
            override fun onResponse(
                call: Call<BaseModel<DonationMultiplier>>,
                response: Response<BaseModel<DonationMultiplier>>,
            ) {
                // A missing body gives 1, and any value below 1 is raised to 1 (0 becomes 1), so
                // the base amount is at least the sum.
                val multiplier = response.body()?.body?.multiplier ?: 1
                requestBonus(sum, if (multiplier < 1) 1 else multiplier)
            }

            override fun onFailure(call: Call<BaseModel<DonationMultiplier>>, t: Throwable) {
                // A failed request still goes on with multiplier 1, so the chain always reaches
                // requestBonus.
                requestBonus(sum, 1)
            }
        })
    }

    private fun requestBonus(sum: Int, multiplier: Int) {
        apiInstance.getBonusInfo(sum).enqueue(object : Callback<BaseModel<DonationBonus>> {
            override fun onResponse(
                call: Call<BaseModel<DonationBonus>>,
                response: Response<BaseModel<DonationBonus>>,
            ) {
                // A missing bonus means no bonus; the failure branch below does the same.
                val bonusPercent = response.body()?.body?.bonusPercentage ?: 0
                showDonateAmount(sum, multiplier, bonusPercent)
            }

            override fun onFailure(call: Call<BaseModel<DonationBonus>>, t: Throwable) {
                showDonateAmount(sum, multiplier, 0)
            }
        })
    }

    private fun showDonateAmount(sum: Int, multiplier: Int, bonusPercent: Int) {
        // Guards against late answers for an earlier sum; a later SHOW with the same sum is not
        // told apart, and either answer may write the text.
        if (sum != topUpSum) return // a later SHOW asked for another sum
        // Example: sum 500, multiplier 2 and a 10% bonus give 1000 + 50 = 1050, shown as "1 050
        // COIN".
        val baseAmount = sum * multiplier
        // Integer division truncates: sum 15 at 10% adds 1, not 1.5.
        val bonusAmount = sum * bonusPercent / 100
        val finalAmount = baseAmount + bonusAmount
        binding.promoDonate.text = "${formatCurrency(finalAmount)} $DONATE_UNIT"
        donateReady = true
    }

    private fun buildAccentTitle(): SpannableString =
        accent("УНИКАЛЬНАЯ АКЦИЯ!", "АКЦИЯ!")

    private fun buildBonusText(): SpannableString =
        accent("и БОНУСОМ эти подарки:", "БОНУСОМ")

    /**
     * Colors only the first occurrence of part; if part is absent the text stays uncolored.
     */
    private fun accent(text: String, part: String): SpannableString {
        val spannable = SpannableString(text)
        val start = text.indexOf(part)
        if (start >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF4A2E")),
                start,
                start + part.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Groups digits by threes from the right. For example, 1234567 reversed is 7654321, chunked
     * into 765, 432 and 1, then joined and reversed back to "1 234 567".
     */
    private fun formatCurrency(amount: Int): String =
        amount.toString().reversed().chunked(3).joinToString(" ").reversed()

    private fun startAmbientAnimations() {
        // Кнопка покупки мягко «дышит» (пульс).
        buyPulse = ObjectAnimator.ofPropertyValuesHolder(
            binding.promoBuy,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.04f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.04f)
        ).apply {
            // With REVERSE each grow or shrink takes 700 ms, so one full breath lasts 1400 ms.
            duration = 700
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }

        // Бейдж помигивает.
        badgePulse = ObjectAnimator.ofFloat(binding.promoBadge, "alpha", 1f, 0.55f).apply {
            duration = 900
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    private fun startTimer(seconds: Int) {
        // Cancelling first keeps a single timer writing to the view when SHOW arrives again.
        countDownTimer?.cancel()
        // Writes the start value right away; negative input is shown as 00:00:00.
        binding.promoTimer.text = formatTime(seconds.coerceAtLeast(0))
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The division truncates, so 59999 ms left shows 00:00:59.
                binding.promoTimer.text = formatTime((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                binding.promoTimer.text = formatTime(0)
            }
        }.start()
    }

    /**
     * Example: 3725 seconds give 1 h, 2 min and 5 s, "01:02:05". Hours are not wrapped at 24, so
     * 90000 seconds show "25:00:00".
     */
    private fun formatTime(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override fun destroy() {
        // The timer and animators are stopped and released before the base teardown in
        // super.destroy.
        countDownTimer?.cancel()
        countDownTimer = null
        buyPulse?.cancel()
        buyPulse = null
        badgePulse?.cancel()
        badgePulse = null
        super.destroy()
    }

    /**
     * Built on first use, that is on the first requestDonateAmount, with the lenient gson above as
     * its converter.
     */
    private val apiInstance by lazy {
        Retrofit.Builder()
            .baseUrl("https://launcher.service.example/")
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(DonateApi::class.java)
    }

    companion object {
        /**
         * Unit suffix appended to the in-game amount in showDonateAmount.
         */
        private const val DONATE_UNIT = "COIN"
    }
}
