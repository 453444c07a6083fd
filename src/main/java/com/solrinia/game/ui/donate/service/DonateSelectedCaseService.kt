/*
 * Runs the screen for one chosen donate case. It shows the case's contents and a roulette strip,
 * lets the user pick a multiplier of 1, 2, 5 or 10 and toggle fast open, and sends check and spin
 * requests through the notifier. setCaseInfo and addPrizes fill the screen. spinToPrize takes the
 * prize indices, animates them (or skips straight to the result with fast open) and ends in
 * handleScrollEnd, which restores the controls and shows the prize popup. A main-looper runnable
 * keeps the roulette drifting whenever no spin is running, and destroy stops it.
 */
package com.solrinia.game.ui.donate.service

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearSnapHelper

import com.solrinia.game.R
import com.solrinia.game.databinding.DonateMenuRenderBinding
import com.solrinia.game.databinding.DonateSelectedCaseLayoutBinding
import com.solrinia.game.ui.communication.RPCBackend
import com.solrinia.game.ui.communication.UIElementID
import com.solrinia.game.ui.donate.AbstractDonateService
import com.solrinia.game.ui.donate.DonateMenu
import com.solrinia.game.ui.donate.adapters.CaseContainsAdapter
import com.solrinia.game.ui.donate.adapters.DonateSingleRouletteAdapter
import com.solrinia.game.ui.donate.obj.DonateCasePrize
import com.solrinia.game.ui.donate.obj.DonateMenuRequest
import com.solrinia.game.ui.donate.obj.DonateScreens
import com.solrinia.game.ui.donate.popup.DonateRoulettePopUp
import com.solrinia.game.ui.donate.popup.DonateRoulettePrizePopUp
import com.solrinia.game.ui.donate.utils.SpinRouletteCaseUtils
import com.solrinia.game.util.ImageUtils
import com.solrinia.game.util.Utils
import com.solrinia.launcher.common.EasyAnimation.addRippleEffect
import com.solrinia.launcher.common.EasyAnimation.animateClick

/**
 * donateMenu is used only to switch screens on exit, donateMenuRenderBinding is the shared header
 * (title, balance, counter, exit button), and notifier carries every request this screen sends.
 */
class DonateSelectedCaseService(
    private val donateMenu: DonateMenu,
    private val donateMenuRenderBinding: DonateMenuRenderBinding,
    private val notifier: RPCBackend
) : AbstractDonateService<DonateSelectedCaseLayoutBinding>(
    donateMenuRenderBinding,
    DonateSelectedCaseLayoutBinding::class
) {
    /**
     * Both adapters always receive the same prize list in addPrizes, so an index into it means the
     * same prize in both.
     */
    private val caseContainsAdapter = CaseContainsAdapter()
    private val donateSingleRouletteAdapter = DonateSingleRouletteAdapter()
    private val orangeColor = Color.parseColor("#FAA321")
    private var currentCaseName: String = ""
    /**
     * Unit price of one case; the head shows it times currentMultiply.
     */
    private var currentPrice: Int = 0
    /**
     * Cases the user owns; after each prize popup it is lowered by the multiplier and never goes
     * below zero.
     */
    private var currentCaseCount: Int = 0
    private var currentCaseId: Int = -1
    /**
     * Must stay one of 1, 2, 5 or 10, because setMultiplierButtons looks its button up with
     * indexOf and an index of -1 would throw.
     */
    private var currentMultiply = 1
    /**
     * Kept as received and only handed on to the prize popup.
     */
    private var currentlySellSum = ""
    private var isFastOpen: Boolean = false
    /**
     * The highlighted multiplier button, repainted as unselected when another is chosen.
     */
    private var lastMultiplierButton: TextView? = null

    private var autoScrollHandler: Handler? = null
    private var autoScrollRunnable: Runnable? = null
    /**
     * Read by the runnable on each tick, so clearing it ends the drift even if a tick is already
     * running.
     */
    private var isScrolling = false

    /**
     * initView attaches the adapters and sends the first check request before the drift starts and
     * the spin button becomes active.
     */
    init {
        initView()
        initHeadView()
        initAutoScroll()
        setTryBtnListener()
    }

    private fun initView() {
        donateMenuRenderBinding.donateCaseCount.text = "X${currentMultiply}"
        donateMenuRenderBinding.backButtonText.text = "Назад"
        binding.caseContainsRc.adapter = caseContainsAdapter
        binding.rouletteRc.adapter = donateSingleRouletteAdapter
        // The snap helper settles the roulette with an item centred after any fling or scroll.
        LinearSnapHelper().attachToRecyclerView(binding.rouletteRc)
        setMultiplierButtons()
        setFastOpenButtons()
    }

    private fun initHeadView() {
        donateMenuRenderBinding.donateCaseCount.text = "X${currentMultiply}"
        donateMenuRenderBinding.backButtonText.text = "Назад"

        donateMenuRenderBinding.exitButton.animateClick {
            exitToCaseSelection()
        }
    }

    /**
     * Buttons and values are paired by list position, so countCaseX5 is index 2 and value 5.
     */
    private fun setMultiplierButtons() {
        val multiplierButtons = listOf(
            binding.countCaseX1,
            binding.countCaseX2,
            binding.countCaseX5,
            binding.countCaseX10
        )

        val multiplierValues = listOf(1, 2, 5, 10)

        // Every setup, including the one after each spin, sends a check request for the current
        // multiplier (1 at first) and marks its button as last selected.
        notifier.notifyServer(
            UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_CHECK_DONATE.actionId,
            currentMultiply.toString()
        )

        // This only records the button for currentMultiply (for example 5 gives index 2,
        // countCaseX5) without repainting it, so the highlight stays as setButtonBackgrounds last
        // drew it.
        lastMultiplierButton = multiplierButtons[multiplierValues.indexOf(currentMultiply)]

        // Each press first sends a check request for its value, then updates the price and
        // highlight locally.
        multiplierButtons.forEachIndexed { index, button ->
            button.addRippleEffect(orangeColor) {
                notifier.notifyServer(
                    UIElementID.DONATE_MENU, DonateMenuRequest.DONATE_SEND_REQ_CHECK_DONATE.actionId,
                    (multiplierValues[index]).toString()
                )
                setCurrentMultiplier(multiplierValues[index], button)
            }
        }
    }

    /**
     * The price is derived from the unit price, for example 150 × 5 = 750 in the head.
     */
    private fun setCurrentMultiplier(multiplier: Int, selectedButton: TextView) {
        currentMultiply = multiplier
        val price = currentPrice * multiplier

        binding.donateSelectHead.text = price.toString()
        setButtonBackgrounds(selectedButton)
    }

    private fun setFastOpenButtons() {
        binding.fastOpenAcceptBtn.addRippleEffect(orangeColor) {
            setFastOpen(true)
        }

        binding.fastOpenDeclineBtn.addRippleEffect(orangeColor) {
            setFastOpen(false)
        }
    }

    /**
     * Only the flag matters to the spin; the rest swaps the orange and faded styles between the
     * two buttons.
     */
    private fun setFastOpen(isFast: Boolean) {
        isFastOpen = isFast

        if (isFastOpen) {
            binding.fastOpenAcceptBtn.setTextColor(Color.parseColor("#554D12"))
            binding.fastOpenAcceptBtn.setBackgroundResource(R.drawable.donate_selected_case_orange_btn)
            binding.fastOpenDeclineBtn.setTextColor(Color.parseColor("#FFFFFF"))
            binding.fastOpenDeclineBtn.setBackgroundResource(R.drawable.donate_selected_case_opacity_btn)
        } else {
            binding.fastOpenDeclineBtn.setTextColor(Color.parseColor("#554D12"))
            binding.fastOpenDeclineBtn.setBackgroundResource(R.drawable.donate_selected_case_orange_btn)
            binding.fastOpenAcceptBtn.setTextColor(Color.parseColor("#FFFFFF"))
            binding.fastOpenAcceptBtn.setBackgroundResource(R.drawable.donate_selected_case_opacity_btn)
        }
    }

    /**
     * The old button is reset before the new one is painted, so pressing the same button twice
     * still leaves it highlighted.
     */
    private fun setButtonBackgrounds(selectedButton: TextView) {
        lastMultiplierButton?.let {
            it.setBackgroundResource(R.drawable.donate_selected_case_small_opacity_btn)
            it.setTextColor(Color.WHITE)
        }

        // showPrizePopup later parses this "X5" style text back into a number, so the prefix must
        // stay one character.
        donateMenuRenderBinding.donateCaseCount.text = "X${currentMultiply}"
        selectedButton.apply {
            setBackgroundResource(R.drawable.donate_selected_case_small_orange_btn)
            setTextColor(Color.parseColor("#554D12"))
        }

        lastMultiplierButton = selectedButton
    }

    /**
     * The drift moves 5 px every 50 ms, about 100 px per second, while isScrolling holds.
     */
    private fun initAutoScroll() {
        autoScrollHandler = Handler(Looper.getMainLooper())

        // Keeps the roulette drifting while idle; reschedules itself until stopped
        autoScrollRunnable = object : Runnable {
            override fun run() {
                if (isScrolling) {
                    binding.rouletteRc.smoothScrollBy(5, 0)
                    autoScrollHandler?.postDelayed(this, 50)
                }
            }
        }

        startAutoScroll()
    }

    /**
     * spinToPrize always stops the drift before handleScrollEnd starts it again, so only one chain
     * of posts runs at a time.
     */
    private fun startAutoScroll() {
        isScrolling = true
        autoScrollHandler?.post(autoScrollRunnable!!)
    }

    /**
     * removeCallbacks drops any tick already queued, and the cleared flag stops a tick that is
     * already running from posting again.
     */
    private fun stopAutoScroll() {
        isScrolling = false
        autoScrollHandler?.removeCallbacks(autoScrollRunnable!!)
    }

    /**
     * The spin request carries only the multiplier. The listener is removed in disableInteraction
     * during an animation and set again in handleScrollEnd.
     */
    private fun setTryBtnListener() {
        binding.tryLuckBtn.animateClick {
            notifier.notifyServer(
                UIElementID.DONATE_MENU,
                DonateMenuRequest.DONATE_SEND_REQ_SPIN.actionId,
                "$currentMultiply"
            )
        }
    }

    /**
     * The idle drift is stopped with the screen, whichever way it is closed.
     */
    override fun destroy() {
        // Stopping first keeps the runnable from going on rescheduling itself on the main looper
        // against a destroyed binding.
        stopAutoScroll()
        super.destroy()
    }

    /**
     * Clears both prize lists, asks for the case list, opens the selection screen, drops this
     * screen from the menu's map, and finally tears it down.
     */
    private fun exitToCaseSelection() {
        caseContainsAdapter.clearPrizes()
        donateSingleRouletteAdapter.clearPrizes()
        notifier.notifyServer(
            UIElementID.DONATE_MENU,
            DonateMenuRequest.DONATE_SEND_REQ_GET_CASES.actionId
        )
        donateMenu.getOrCreate(DonateScreens.SELECT_CASE_SCREEN)
        donateMenu.removeFromMap(DonateScreens.SELECTED_CASE_SCREEN)
        destroy()
    }

    fun addPrizes(prizes: List<DonateCasePrize>) {
        caseContainsAdapter.addPrizes(prizes)
        donateSingleRouletteAdapter.addPrizes(prizes)
    }

    /**
     * true shows the error title and image; false removes them from layout.
     */
    fun showError(status: Boolean) {
        if (status) {
            binding.errorTitle.visibility = View.VISIBLE
            binding.errorImg.visibility = View.VISIBLE
        } else {
            binding.errorTitle.visibility = View.GONE
            binding.errorImg.visibility = View.GONE
        }
    }

    /**
     * indicesPrize indexes the unshuffled prize list. Fast open uses the indices as they are
     * against prizesWithoutShuffled, while the animated path maps each one to its shuffled
     * roulette position.
     */
    fun spinToPrize(indicesPrize: List<Int>) {
        stopAutoScroll()

        if (isFastOpen) {
            handleScrollEnd(donateSingleRouletteAdapter.prizesWithoutShuffled, indicesPrize)
            return
        }

        // The title is set to the bare name, without the owned-count line, and showPrizePopup
        // reads it back as the popup title.
        donateMenuRenderBinding.categoryName.text = currentCaseName
        disableInteraction()

        // Indices with no shuffled position are dropped, so the count can shrink; for example 5
        // indices with one unmapped give 4, which falls into the else branch.
        val targetIndices = indicesPrize.mapNotNull { index ->
            donateSingleRouletteAdapter.getShuffledIndex(index)
        }

        val headerItems = listOf(
            donateMenuRenderBinding.exitButton,
            donateMenuRenderBinding.topUpButton,
            donateMenuRenderBinding.donateBalance,
            donateMenuRenderBinding.donateMoneyIc,
            donateMenuRenderBinding.donateCaseCount
        )

        // Only counts of 1, 2, 5 and 10 are animated, matching the multiplier buttons. Any other
        // count shows its prizes at once, as fast open does.
        when (targetIndices.size) {
            // With one prize the header is hidden and the strip itself scrolls to it.
            1 -> {
                headerItems.forEach { it.visibility = View.INVISIBLE }
                scrollToSinglePrize(targetIndices[0], donateSingleRouletteAdapter.prizes)
            }

            // With several prizes a popup plays the animation instead of the strip.
            2, 5, 10 -> {
                scrollToMultiplePrizes(targetIndices, donateSingleRouletteAdapter.prizes)
            }

            else -> handleScrollEnd(donateSingleRouletteAdapter.prizes, targetIndices)
        }
    }


    fun sellItemsPrice(sum: String) {
        currentlySellSum = sum
    }

    /**
     * Sets the spin and multiplier click listeners to null for the length of the animation; the
     * fast-open and exit buttons keep theirs.
     */
    private fun disableInteraction() {
        binding.tryLuckBtn.setOnClickListener(null)
        listOf(
            binding.countCaseX1,
            binding.countCaseX2,
            binding.countCaseX5,
            binding.countCaseX10
        ).forEach { it.setOnClickListener(null) }
    }

    /**
     * The target is the prize's own position field, read from the shuffled list, and the callback
     * passes on the shuffled index.
     */
    private fun scrollToSinglePrize(
        shuffledIndex: Int,
        prizesList: List<DonateCasePrize>
    ) {
        val recyclerView = binding.rouletteRc
        val prizeItem = prizesList[shuffledIndex]

        SpinRouletteCaseUtils.scrollToItemAfterAddingOffset(
            recyclerView,
            prizesList,
            prizeItem.position, 150
        ) {
            handleScrollEnd(prizesList, listOf(shuffledIndex))
        }
    }

    private fun scrollToMultiplePrizes(
        shuffledIndices: List<Int>,
        prizesList: List<DonateCasePrize>
    ) {
        // Shows the counter that the popup sits beside while it plays.
        donateMenuRenderBinding.donateCaseCount.visibility = View.VISIBLE
        DonateRoulettePopUp(
            binding.donateSelectedCaseLayout,
            shuffledIndices.size,
            prizesList,
            shuffledIndices
        ) {
            handleScrollEnd(prizesList, shuffledIndices)
        }
    }

    /**
     * Restarts the drift, sets the listeners again and sends a fresh check for the current
     * multiplier, all before the prize popup appears.
     */
    private fun handleScrollEnd(prizesList: List<DonateCasePrize>, indicesPrize: List<Int>) {
        startAutoScroll()
        setTryBtnListener()
        setMultiplierButtons()
        showPrizePopup(indicesPrize, prizesList)
    }

    private fun showPrizePopup(
        indicesPrize: List<Int>,
        prizesList: List<DonateCasePrize>
    ) {
        val headerItems = listOf(
            donateMenuRenderBinding.exitButton,
            donateMenuRenderBinding.categoryName,
            donateMenuRenderBinding.topUpButton,
            donateMenuRenderBinding.donateBalance,
            donateMenuRenderBinding.donateMoneyIc,
            donateMenuRenderBinding.donateCaseCount,
        )
        // The whole header, the counter included, is hidden while the popup is open.
        headerItems.forEach { it.visibility = View.INVISIBLE }

        DonateRoulettePrizePopUp(
            binding.root,
            donateMenuRenderBinding.categoryName.text.toString(),
            donateMenuRenderBinding.donateCaseCount.text.toString().removeFirstChar().toInt(),
            currentCaseId,
            prizesList,
            indicesPrize,
            currentlySellSum,
            notifier,
        ) {
            // The case counter stays hidden after the popup closes
            listOf(
                donateMenuRenderBinding.exitButton,
                donateMenuRenderBinding.categoryName,
                donateMenuRenderBinding.topUpButton,
                donateMenuRenderBinding.donateBalance,
                donateMenuRenderBinding.donateMoneyIc,
            ).forEach { it.visibility = View.VISIBLE }

            // For example, 12 owned with ×10 leaves 2, and 3 owned with ×5 leaves 0.
            if (currentCaseCount >= currentMultiply) {
                currentCaseCount -= currentMultiply
            } else {
                currentCaseCount = 0
            }

            // Restores the two-line title with the updated count.
            donateMenuRenderBinding.categoryName.text =
                Utils.getColoredString("{FFFFFF}${currentCaseName}\n{AFAFAF}(У Вас $currentCaseCount шт.)")
        }
    }

    /**
     * Stores name, count and id for later popups, loads the icon and resets the head to the unit
     * price, whatever multiplier is currently selected.
     */
    fun setCaseInfo(
        name: String,
        price: Int,
        caseId: Int,
        caseIcon: Int,
        caseCount: Int
    ) {
        donateMenuRenderBinding.categoryName.text =
            Utils.getColoredString("{FFFFFF}${name}\n{AFAFAF}(У Вас ${caseCount} шт.)")
        currentCaseName = name
        currentCaseCount = caseCount
        currentCaseId = caseId

        // The icon is picked by caseIcon as an id inside the named image archive.
        ImageUtils.ImageLoaderBuilder(binding.root.context)
            .setArchiveName("inventory_image.zip")
            .setImageId(caseIcon)
            .setImageView(binding.caseImg)
            .load()

        binding.donateSelectHead.text = price.toString()
        currentPrice = price
    }

    // Strips the leading "X" from the multiplier label
    private fun String.removeFirstChar(): String {
        // An empty string is returned unchanged.
        return if (this.isNotEmpty()) substring(1) else this
    }
}
