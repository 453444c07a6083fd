/*
 * Shows a small countdown pill that the server starts with PROMO_MINI_SHOW and that reports
 * PROMO_MINI_OPEN back when tapped. Each SHOW cancels the running timer and starts a new one.
 * showTime writes hours and minutes only when the total minute count changes, using
 * lastShownMinute as the shared marker.
 */
package com.solrinia.game.ui.promo

import android.app.Activity
import android.os.CountDownTimer
import com.solrinia.game.databinding.PromoMiniBinding
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.communication.UiElement
import com.solrinia.game.ui.promo.obj.PromoMiniData
import com.solrinia.game.ui.promo.obj.PromoMiniRequest
import com.solrinia.game.ui.promo.obj.PromoMiniResponse
import com.solrinia.launcher.common.EasyAnimation
import com.solrinia.launcher.utils.toModel

/**
 * Компактная плашка с обратным отсчётом.
 * По нажатию плашка отправляет серверу событие PROMO_MINI_OPEN.
 * Таймер ведётся здесь же по [PromoMiniData.timer].
 */
class PromoMini(activity: Activity, uiElementID: UIElementID) :
    UiElement<PromoMiniBinding>(activity, PromoMiniBinding::class, uiElementID) {

    private var countDownTimer: CountDownTimer? = null
    /**
     * -1 never equals a real minute count, so the next showTime always writes.
     */
    private var lastShownMinute = -1

    init {
        EasyAnimation.animateClick(binding.promoMiniPill) {
            notifier.notifyServer(UIElementID.PROMO_MINI, PromoMiniRequest.PROMO_MINI_OPEN.actionId)
        }
    }

    override fun onServerSendData(actionId: Int, data: String) {
        // Unmapped action IDs are dropped by the early return.
        when (PromoMiniResponse.fromActionId(actionId) ?: return) {
            PromoMiniResponse.PROMO_MINI_SHOW -> startTimer(data.toModel(PromoMiniData::class.java).timer)
        }
    }

    private fun startTimer(seconds: Int) {
        countDownTimer?.cancel()
        // Сброс, чтобы новое время отобразилось сразу.
        lastShownMinute = -1
        // Negative input is shown as 00:00.
        showTime(seconds.coerceAtLeast(0))

        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            // Counts whole seconds left, truncated: 61999 ms counts as 61 s, which is minute 1.
            override fun onTick(millisUntilFinished: Long) = showTime((millisUntilFinished / 1000).toInt())
            override fun onFinish() = showTime(0)
        }.start()
    }

    private fun showTime(totalSeconds: Int) {
        // Текст обновляется только при смене минуты.
        val minutes = totalSeconds / 60
        // The total minutes decide the whole text, since hours come from the same count, so
        // skipping equal values loses nothing.
        if (minutes == lastShownMinute) return
        lastShownMinute = minutes

        val hours = totalSeconds / 3600
        // Example: 3725 s give 62 total minutes and 1 hour, shown as "01:02".
        binding.promoMiniTimer.text = "%02d:%02d".format(hours, minutes % 60)
    }

    override fun destroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.destroy()
    }
}
