/*
 * Drives a casino guessing panel as a five-state machine; apart from onCreateView's reset, state
 * changes go through SetState, which cancels any running animator and then refreshes every part of
 * the panel from mState. Start stores the old value and runs a three-second random-number shuffle
 * that ends in MOVE_NEW, where the up/down buttons call the native selectArrow. ProcessNextValue
 * stores the new and win values and runs a second shuffle ending in ENDGAME. The bet typed in
 * mInput gates the start button. onCreateView must run before any Update method, since it binds
 * the lateinit views.
 */
package com.solrinia.game.ui.casino

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.solrinia.game.R
import com.solrinia.game.ui.AndroidUI
import com.solrinia.game.util.ButtonAnimator
import com.solrinia.game.util.CustomTypefaceSpan
import com.solrinia.game.util.GlobalViewsZ
import com.solrinia.game.util.Utils
import com.nvidia.devtech.NvEventQueueActivity
import java.util.Random

open class BinaryManager(activity: NvEventQueueActivity?) : AndroidUI(activity) {
    /**
     * NONE and ENDGAME are the idle states where the bet can be edited and started. RANDOM_OLD and
     * RANDOM_NEW are the timed shuffles, and MOVE_NEW waits for an up/down choice.
     */
    enum class eState {
        NONE, RANDOM_OLD, MOVE_NEW, RANDOM_NEW, ENDGAME
    }

    private var mState: eState = eState.NONE

    /**
     * Last bid parsed from mInput, clamped at 0; the start button needs at least 1000.
     */
    private var mCurrentBid = 0
    /**
     * mOldValue is shown once the first shuffle ends, while mNewValue and mWinValue are shown only
     * in ENDGAME.
     */
    private var mOldValue = 0
    private var mNewValue = 0
    private var mWinValue = 0

    private lateinit var mBetText: TextView
    private lateinit var mWinText: TextView

    private lateinit var mOldLayout: FrameLayout
    private lateinit var mOldLayoutText: TextView
    private lateinit var mBtnUp: FrameLayout
    private lateinit var mBtnUpBg: ImageView
    private lateinit var mBtnDown: FrameLayout
    private lateinit var mBtnDownBg: ImageView
    private lateinit var mNewLayout: FrameLayout
    private lateinit var mNewLayoutText: TextView

    private lateinit var mInput: EditText
    private lateinit var mStart: FrameLayout
    private lateinit var mStartBg: ImageView
    private lateinit var mStop: FrameLayout
    private lateinit var mStopBg: ImageView

    /**
     * The layout is revealed only when showView leaves isShow true. The panel is then reset to
     * NONE, which clears any leftover animator and re-enables the input.
     */
    fun Show() {
        super.showView()
        if (isShow) {
            Utils.ShowLayout(mViewUI, true)

            Stop()
        }
    }

    /**
     * The animator is not cancelled here, only in SetState and onDestroyView.
     */
    fun Hide() {
        Utils.HideLayout(mViewUI, true)
        super.hideView()
    }


    fun Start(oldValue: Int) {
        mOldValue = oldValue
        SetState(eState.RANDOM_OLD)
    }

    fun Stop() {
        SetState(eState.NONE)
    }

    fun ProcessNextValue(newValue: Int, winValue: Int) {
        // Values are stored before SetState so that ENDGAME, reached when the shuffle ends, can
        // show them.
        mNewValue = newValue
        mWinValue = winValue
        SetState(eState.RANDOM_NEW)
    }

    fun SetState(state: eState) {
        mState = state

        // Listeners are removed before cancel because cancelling a ValueAnimator still fires
        // onAnimationEnd, which would otherwise call SetState again and jump to the next state.
        if (mAnimator != null) {
            mAnimator!!.removeAllListeners()
            mAnimator!!.removeAllUpdateListeners()
            mAnimator!!.cancel()
            mAnimator = null
        }

        // UpdateBetText must run before UpdateBottom, which reads mCurrentBid to decide whether
        // Start is live.
        UpdateBetText()
        UpdateWinText()
        UpdateLayouts()
        UpdateOldText()
        UpdateNewText()
        UpdateUpDownButtons()
        UpdateBottom()
    }

    /**
     * In NONE and RANDOM_OLD the old box is scaled by 1.611 and slid right by _94sdp while the new
     * box fades out. In every later state the old box shrinks back and dims to 0.4 while the new
     * box fades in, all over 300 ms.
     */
    fun UpdateLayouts() {
        if (mState == eState.NONE || mState == eState.RANDOM_OLD) {
            mOldLayout.animate().alpha(1.0f).scaleX(1.611f).scaleY(1.611f).translationX(
                mContextUI.resources.getDimensionPixelSize(R.dimen._94sdp).toFloat()
            ).setDuration(300).start()
            mNewLayout.animate().alpha(0.0f).setDuration(300).start()
        } else {
            mOldLayout.animate().alpha(0.4f).scaleX(1.000f).scaleY(1.000f).translationX(0.0f)
                .setDuration(300).start()
            mNewLayout.animate().alpha(1.0f).setDuration(300).start()
        }
    }

    fun UpdateOldText() {
        if (mState == eState.NONE) {
            mOldLayoutText.visibility = View.GONE
        } else if (mState == eState.RANDOM_OLD) {
            var lastUpdate = 0

            // The animator counts 0 to 3000 linearly over 3000 ms, so one unit is about a
            // millisecond. The 100-unit gap check shows a fresh random 0..199 roughly every 100
            // ms, about 30 times per shuffle.
            mAnimator = ValueAnimator.ofInt(0, 3000)
            mAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = animation.animatedValue as Int

                    if (animatedValue - lastUpdate >= 100) {
                        lastUpdate = animatedValue
                        mOldLayoutText.visibility = View.VISIBLE
                        mOldLayoutText.text = rand.nextInt(200).toString()
                    }
                }
            })
            mAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                // A normal end advances to MOVE_NEW. A cancel from SetState cannot reach here
                // because the listeners are removed first.
                override fun onAnimationEnd(animation: Animator) {
                    SetState(eState.MOVE_NEW)
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            mAnimator!!.interpolator = LinearInterpolator()
            mAnimator!!.duration = 3000
            mAnimator!!.start()
        } else {
            // MOVE_NEW, RANDOM_NEW and ENDGAME all show the real old value.
            mOldLayoutText.visibility = View.VISIBLE
            mOldLayoutText.text = mOldValue.toString()
        }
    }

    /**
     * Runs the same 3000 ms shuffle as UpdateOldText, but on the new box, ending in ENDGAME.
     * ENDGAME shows mNewValue and every other state hides the text.
     */
    fun UpdateNewText() {
        if (mState == eState.RANDOM_NEW) {
            var lastUpdate = 0

            mAnimator = ValueAnimator.ofInt(0, 3000)
            mAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedValue = animation.animatedValue as Int

                    if (animatedValue - lastUpdate >= 100) {
                        lastUpdate = animatedValue
                        mNewLayoutText.visibility = View.VISIBLE
                        mNewLayoutText.text = rand.nextInt(200).toString()
                    }
                }
            })
            mAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    SetState(eState.ENDGAME)
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            mAnimator!!.interpolator = LinearInterpolator()
            mAnimator!!.duration = 3000
            mAnimator!!.start()
        } else if (mState == eState.ENDGAME) {
            mNewLayoutText.visibility = View.VISIBLE
            mNewLayoutText.text = mNewValue.toString()
        } else {
            mNewLayoutText.visibility = View.GONE
        }
    }

    fun UpdateBetText() {
        // Text that does not parse as an Int, including empty text, leaves mCurrentBid at its
        // previous value. Negative numbers become 0, and a bid of 0 hides the label.
        try {
            mCurrentBid = mInput.text.toString().toInt()
            if (mCurrentBid < 0) {
                mCurrentBid = 0
            }
        } catch (e: NumberFormatException) {
        }
        if (mCurrentBid == 0) {
            mBetText.visibility = View.INVISIBLE
        } else {
            mBetText.visibility = View.VISIBLE
            val spannable: Spannable =
                SpannableString("Сумма ставки: " + Utils.convertToReadableValue(mCurrentBid))
            // Index 14 is the length of the label prefix, so only the formatted amount is set in
            // the bold font.
            spannable.setSpan(
                CustomTypefaceSpan(ResourcesCompat.getFont(mContextUI, R.font.ttnorms_bold)),
                14, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mBetText.text = spannable
        }
    }

    fun UpdateWinText() {
        if (mState == eState.ENDGAME) {
            mWinText.visibility = View.VISIBLE
            val spannable: Spannable =
                SpannableString("Ваш выигрыш: " + Utils.convertToReadableValue(mWinValue))
            // 13 is the length of this prefix, so the bold span covers just the win amount.
            spannable.setSpan(
                CustomTypefaceSpan(ResourcesCompat.getFont(mContextUI, R.font.ttnorms_bold)),
                13, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mWinText.text = spannable
        } else {
            mWinText.visibility = View.INVISIBLE
        }
    }

    fun UpdateUpDownButtons() {
        if (mState == eState.MOVE_NEW) {
            mBtnUpBg.clearAnimation()
            // This 300 ms animation changes no property and only delays the fade-in and the click
            // listener. The listener rechecks the state because it may have changed before the
            // click.
            mBtnUpBg.animate().setDuration(300).withEndAction {
                mBtnUpBg.animate().alpha(1.0f).setDuration(150).start()
                mBtnUp.setOnClickListener { if (mState == eState.MOVE_NEW) selectArrow(true) }
            }.start()
            mBtnDownBg.clearAnimation()
            mBtnDownBg.animate().setDuration(300).withEndAction {
                mBtnDownBg.animate().alpha(1.0f).setDuration(150).start()
                mBtnDown.setOnClickListener { if (mState == eState.MOVE_NEW) selectArrow(false) }
            }.start()
        } else {
            // Outside MOVE_NEW, both arrows are dimmed to 0.12 and lose their click listeners.
            mBtnUpBg.clearAnimation()
            mBtnUpBg.animate().alpha(0.12f).setDuration(150).start()
            mBtnUp.setOnClickListener(null)
            mBtnDownBg.clearAnimation()
            mBtnDownBg.animate().alpha(0.12f).setDuration(150).start()
            mBtnDown.setOnClickListener(null)
        }
    }

    /**
     * Input is editable only in NONE and ENDGAME; elsewhere it is locked and the keyboard is
     * hidden. Start is live only in those idle states with a bid of at least 1000, so 999 leaves
     * it dimmed. Stop is live only in the three active states.
     */
    fun UpdateBottom() {
        if (mState == eState.NONE || mState == eState.ENDGAME) {
            mInput.isEnabled = true
            mInput.isFocusable = true
            mInput.isFocusableInTouchMode = true
        } else {
            mInput.isEnabled = false
            mInput.isFocusable = false
            mInput.isFocusableInTouchMode = false
            hideKeyboard()
        }

        mStartBg.clearAnimation()
        if (mCurrentBid >= 1000 && (mState == eState.NONE || mState == eState.ENDGAME)) {
            mStartBg.animate().alpha(1.0f).setDuration(150).start()
            mStart.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Passes the bid as it stands at click time, which afterTextChanged keeps
                    // current while the input is enabled.
                    startBet(mCurrentBid)
                }
            })
        } else {
            mStartBg.animate().alpha(0.12f).setDuration(150).start()
            mStart.setOnClickListener(null)
        }

        mStopBg.clearAnimation()
        if (mState != eState.NONE && mState != eState.ENDGAME) {
            mStopBg.animate().alpha(1.0f).setDuration(150).start()
            mStop.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    stopBet()
                }
            })
        } else {
            mStopBg.animate().alpha(0.12f).setDuration(150).start()
            mStop.setOnClickListener(null)
        }
    }

    override fun onCreateView() {
        // Builds the view only while not shown. It is added with MATCH_PARENT in both
        // directions, then resized below.
        if (!isShow) {
            mViewUI = (NvEventQueueActivity.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.casino_binary, null
            ) as ViewGroup
            NvEventQueueActivity.getInstance().frontUILayout.addView(mViewUI, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // Setup Layout Params
            var lParams = mViewUI.layoutParams as FrameLayout.LayoutParams
            lParams.width =
                NvEventQueueActivity.getInstance().resources.getDimensionPixelSize(R.dimen._312sdp)
            // Width is fixed to _312sdp, height wraps the content and the panel is centred.
            lParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lParams.gravity = Gravity.CENTER
            mViewUI.layoutParams = lParams
            mViewUI.z = GlobalViewsZ.CASINO_BINARY

            // Setup Values
            mBetText = mViewUI.findViewById(R.id.binary_bet)
            mWinText = mViewUI.findViewById(R.id.binary_win)
            val btnClose = mViewUI.findViewById<ImageView>(R.id.binary_close)

            mOldLayout = mViewUI.findViewById(R.id.binary_old)
            mOldLayoutText = mViewUI.findViewById(R.id.binary_old_value)
            mNewLayout = mViewUI.findViewById(R.id.binary_new)
            mNewLayoutText = mViewUI.findViewById(R.id.binary_new_value)

            mBtnUp = mViewUI.findViewById(R.id.binary_up)
            mBtnUpBg = mViewUI.findViewById(R.id.binary_up_bg)
            mBtnDown = mViewUI.findViewById(R.id.binary_down)
            mBtnDownBg = mViewUI.findViewById(R.id.binary_down_bg)
            mInput = mViewUI.findViewById(R.id.binary_input)
            mStart = mViewUI.findViewById(R.id.binary_start)
            mStartBg = mViewUI.findViewById(R.id.binary_start_bg)
            mStop = mViewUI.findViewById(R.id.binary_stop)
            mStopBg = mViewUI.findViewById(R.id.binary_stop_bg)

            mInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Skipped while the input is disabled, so in active states typing cannot
                    // re-enable Start.
                    if (mInput.isEnabled) {
                        UpdateBetText()
                        UpdateBottom()
                    }
                }
            })

            mBtnUp.setOnTouchListener(ButtonAnimator(mContextUI, mBtnUp))
            mBtnDown.setOnTouchListener(ButtonAnimator(mContextUI, mBtnDown))
            mStart.setOnTouchListener(ButtonAnimator(mContextUI, mStart))
            mStop.setOnTouchListener(ButtonAnimator(mContextUI, mStop))
            btnClose.setOnTouchListener(ButtonAnimator(mContextUI, btnClose))
            btnClose.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // close is sent to native code before the panel is hidden.
                    close()
                    Hide()
                }
            })

            // Reset directly, without SetState, so no Update method or animator runs on the
            // freshly bound views, which stay hidden until Show.
            mState = eState.NONE
            mCurrentBid = 0
            mOldValue = 0
            mNewValue = 0
            mWinValue = 0

            mViewUI.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Uses the same teardown as SetState, so a running shuffle cannot later call SetState.
        if (mAnimator != null) {
            mAnimator!!.removeAllListeners()
            mAnimator!!.removeAllUpdateListeners()
            mAnimator!!.cancel()
            mAnimator = null
        }
    }

    /**
     * Holds at most one shuffle animator at a time; SetState and onDestroyView release it.
     */
    private var mAnimator: ValueAnimator? = null
    /**
     * Supplies only the placeholder numbers shown during shuffles and plays no part in mOldValue,
     * mNewValue or mWinValue.
     */
    val rand = Random()

    private fun hideKeyboard() {
        // Does nothing when the activity has no focused view.
        val focus: View? = mContextUI.currentFocus
        if (focus != null) {
            val imm =
                mContextUI.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }

    /**
     * Native methods that report user actions out of this class: closing, starting a bet with its
     * amount, stopping, and choosing up (true) or down (false).
     */
    external fun close()
    external fun startBet(bid: Int)
    external fun stopBet()
    external fun selectArrow(up: Boolean)
}
