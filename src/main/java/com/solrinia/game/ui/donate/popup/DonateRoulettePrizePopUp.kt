/*
 * Displays the outcome of a donate case opening as a full-screen popup. It inflates its own layout
 * into the given root and chooses the block of prize slots for the multiplier: 1, 2, 5 or 10. Each
 * slot is filled from prizes, using the indices in results, with a rarity background, a colored
 * name and, when available, an entity snapshot. Both buttons remove the popup, run onEnd and then
 * send one server request. The get button asks to add the prizes to storage; the sell button asks
 * to sell them for currentlySellSum.
 */
package com.solrinia.game.ui.donate.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.solrinia.game.R
import com.solrinia.game.databinding.DonateCasePrizeBinding
import com.solrinia.game.ui.SnapHelper
import com.solrinia.game.ui.SnapShot
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonatePrizeRare
import com.solrinia.game.util.Utils
import com.solrinia.launcher.common.EasyAnimation

class DonateRoulettePrizePopUp(
    private val root: View,
    caseName: String,
    multiply: Int,
    caseId: Int,
    prizes: List<DonateCasePrize>,
    results: List<Int>,
    currentlySellSum: String,
    notifier: RPCBackend,
    onEnd: (() -> Unit)? = null
) {
    /**
     * The layout is inflated without a parent; init attaches it to root at full width and height,
     * and removeView detaches the same binding.root.
     */
    private val binding = DonateCasePrizeBinding.inflate(LayoutInflater.from(root.context))

    init {
        (root as ViewGroup).addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.multiplyText.text = "Х$multiply"
        configureOpenedTextView(binding.openedTextName, caseName)

        println("multiply $multiply")
        // Any multiplier other than 1, 2, 5 or 10 leaves every prize block at its layout default
        // and fills no slot; only the header and the buttons are set.
        when (multiply) {
            1 -> {
                binding.x1Prize1Container.visibility = View.VISIBLE
                // Every valid id is written into the same single slot, so with results [2, 4] the
                // slot ends up showing prizes[4].
                for (id in results) {
                    if (id in prizes.indices) {
                        setupPrize(binding.x1Prize1Container, binding.x1Prize1Img, binding.x1Prize1Title, prizes[id])
                    }
                }
            }
            2 -> {
                binding.x2Prizes.visibility = View.VISIBLE
                setupMultiplePrizes(
                    listOf(binding.x2Prize1Container, binding.x2Prize2Container),
                    listOf(binding.x2Prize1Img, binding.x2Prize2Img),
                    listOf(binding.x2Prize1Title, binding.x2Prize2Title),
                    prizes,
                    results
                )
            }
            5 -> {
                binding.x5Prizes.visibility = View.VISIBLE
                setupMultiplePrizes(
                    listOf(
                        binding.x5Prize1Container,
                        binding.x5Prize2Container,
                        binding.x5Prize3Container,
                        binding.x5Prize4Container,
                        binding.x5Prize5Container
                    ),
                    listOf(
                        binding.x5Prize1Img,
                        binding.x5Prize2Img,
                        binding.x5Prize3Img,
                        binding.x5Prize4Img,
                        binding.x5Prize5Img
                    ),
                    listOf(
                        binding.x5Prize1Title,
                        binding.x5Prize2Title,
                        binding.x5Prize3Title,
                        binding.x5Prize4Title,
                        binding.x5Prize5Title
                    ),
                    prizes,
                    results
                )
            }
            10 -> {
                binding.x10Prizes.visibility = View.VISIBLE
                setupMultiplePrizes(
                    listOf(
                        binding.x10Prize1Container,
                        binding.x10Prize2Container,
                        binding.x10Prize3Container,
                        binding.x10Prize4Container,
                        binding.x10Prize5Container,
                        binding.x10Prize6Container,
                        binding.x10Prize7Container,
                        binding.x10Prize8Container,
                        binding.x10Prize9Container,
                        binding.x10Prize10Container
                    ),
                    listOf(
                        binding.x10Prize1Img,
                        binding.x10Prize2Img,
                        binding.x10Prize3Img,
                        binding.x10Prize4Img,
                        binding.x10Prize5Img,
                        binding.x10Prize6Img,
                        binding.x10Prize7Img,
                        binding.x10Prize8Img,
                        binding.x10Prize9Img,
                        binding.x10Prize10Img
                    ),
                    listOf(
                        binding.x10Prize1Title,
                        binding.x10Prize2Title,
                        binding.x10Prize3Title,
                        binding.x10Prize4Title,
                        binding.x10Prize5Title,
                        binding.x10Prize6Title,
                        binding.x10Prize7Title,
                        binding.x10Prize8Title,
                        binding.x10Prize9Title,
                        binding.x10Prize10Title
                    ),
                    prizes,
                    results
                )
            }
        }

        // Order on tap: the popup is detached first, then the caller's callback runs, then the
        // server gets the add-to-storage action.
        EasyAnimation.animateClick(binding.getPrizeBtn) {
            removeView()
            onEnd?.invoke()
            notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_ADD_STORAGE.actionId)
        }

        // The label is built from the sell sum exactly as the caller passes it, with no formatting
        // here.
        binding.sellPrizeBtn.text = "ПРОДАТЬ ЗА $currentlySellSum"
        EasyAnimation.animateClick(binding.sellPrizeBtn) {
            removeView()
            onEnd?.invoke()
            notifier.notifyServer(UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_SELL_STORAGE.actionId)
        }
    }


    /**
     * Styles one slot from one prize; the rarity id picks a background drawable, and any rarity
     * not matched falls back to the grey background.
     */
    private fun setupPrize(container: View, imageView: ImageView, title: TextView, prize: DonateCasePrize) {
        val bgRes = when (DonatePrizeRare.fromId(prize.rare)) {
            DonatePrizeRare.GRAY -> R.drawable.donate_roulette_case_prize_grey_bg
            DonatePrizeRare.VIOLETTE -> R.drawable.donate_roulette_case_prize_violette_bg
            DonatePrizeRare.RED -> R.drawable.donate_roulette_case_prize_red_bg
            else -> R.drawable.donate_roulette_case_prize_grey_bg
        }
        container.setBackgroundResource(bgRes)
        title.text = Utils.getColoredString(prize.name)
        // A type of -1 skips the snapshot, so the image keeps whatever the layout gives it while
        // the background and title are still set.
        if (prize.type != -1) {
            // Passes the image view's measured size at call time; since this runs from init right
            // after addView, no layout pass has run yet when SnapShot is built.
            val snapShot = SnapShot(
                prize.type,
                prize.model,
                prize.color1,
                prize.color2,
                prize.rotX,
                prize.rotY,
                prize.rotZ,
                prize.zoom,
                imageView.measuredWidth,
                imageView.measuredHeight,
                true
            )
            SnapHelper.loadEntitySnapToImageView(snapShot, imageView)
        }
    }

    private fun setupMultiplePrizes(
        prizeContainers: List<View>,
        prizeImages: List<ImageView>,
        prizeTitles: List<TextView>,
        prizes: List<DonateCasePrize>,
        results: List<Int>
    ) {
        // Result i fills slot i, and ids outside prizes skip their slot; with 5 prizes, results
        // [3, 7] show prizes[3] in slot 0 and leave slot 1 unchanged.
        results.forEachIndexed { i, id ->
            if (id !in prizes.indices) return@forEachIndexed

            setupPrize(
                prizeContainers[i],
                prizeImages[i],
                prizeTitles[i],
                prizes[id]
            )
        }
    }

    private fun configureOpenedTextView(textView: TextView, name: String) {
        textView.text = "вы открыли\n${name}"
    }

    /**
     * Uses the same cast as init, so it only works on the root the popup was attached to.
     */
    private fun removeView() {
        (root as ViewGroup).removeView(binding.root)
    }
}
