package com.solrinia.game.ui.donate.obj

import android.os.CountDownTimer

/**
 * An admin-rights offer. timeLeft > 0 (seconds) marks a special offer with a countdown. A type of
 * -1 selects the archive image. Any other type renders a snapshot.
 */
data class DonateStockInfo(
    val id: Int,
    val type: Int,
    val model: Int,
    val color1: Int,
    val color2: Int,
    val rotX: Float,
    val rotY: Float,
    val rotZ: Float,
    val zoom: Float,
    val name: String,
    val price: String,
    val beforeDiscountPrice: String,
    val discount: Int,
    var timeLeft: Int
) {
    /**
     * The row's countdown. Transient, so Gson neither reads nor writes it.
     */
    @Transient
    var isTimerInit: Boolean = false

    @Transient
    lateinit var updateDateTimer: CountDownTimer
}
