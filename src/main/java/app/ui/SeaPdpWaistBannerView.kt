/*
 * Lays out a banner row in a ConstraintLayout: start icon, start text, end text, countdown label
 * and end icon, chained start to end. bind fills the views from a content config and fixes the
 * single- or double-line layout once through setLayoutMode. It then either shows plain end text or
 * hands a SeaBannerCountDown to startCountDown. That method turns the target time into remaining
 * milliseconds and either starts a SeaBannerCountDownTimer, which calls updateCountDown each
 * second, or sends up to three retry requests when the target has passed. The timer is cancelled
 * on detach and rebuilt from the stored countDown on reattach.
 */
package app.ui

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import com.bytedance.bddatefmt.BDDateFormat
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerCountDown
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max

internal class SeaPdpWaistBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val startIconView = SmartImageView(context).apply { id = View.generateViewId() }
    private val startTextView = TuxTextView(context).apply {
        id = View.generateViewId()
        gravity = Gravity.START
        ellipsize = TextUtils.TruncateAt.END
    }
    private val endTextView = TuxTextView(context).apply {
        id = View.generateViewId()
        gravity = Gravity.END
        ellipsize = TextUtils.TruncateAt.END
    }
    private val countDownView = TuxTextView(context).apply {
        id = View.generateViewId()
        setTuxFont(72)
        // Tabular digits keep the ticking countdown from shifting horizontally
        fontFeatureSettings = "tnum"
    }
    private val endIconView = SmartImageView(context).apply {
        id = View.generateViewId()
        // Stays hidden until bind finds an end suffix icon with an image, so until then the margin
        // helpers below add no icon spacing.
        hideView()
    }

    /**
     * Stays UNDEFINED until setLayoutMode runs. bind calls setLayoutMode only while the mode is
     * still UNDEFINED, so a later config with a different layoutType keeps the first arrangement.
     */
    private var layoutMode: Int = BannerLayoutType.UNDEFINED.value

    /**
     * Rebuilds the constraints of all five children. In single-line mode the start text wraps its
     * content and the end text takes the leftover width, at least minTextWidthPx. Double-line mode
     * reverses this and caps the end text at maxTextWidthPx. The margin helpers read child
     * visibility at the moment they are called, so bind applies the margins again after showing or
     * hiding views.
     */
    fun setLayoutMode(mode: Int) {
        layoutMode = mode
        val isSingleLine = mode == BannerLayoutType.SINGLE_LINE.value
        // startIconView
        startIconView.applyLayoutParams(
            ConstraintLayout.LayoutParams(imageSizePx, imageSizePx).apply {
                startToStart = PARENT_ID
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
            },
        )
        // startTextView
        startTextView.applyLayoutParamsAndMargin(
            ConstraintLayout.LayoutParams(
                if (isSingleLine) WRAP_CONTENT else MATCH_CONSTRAINT,
                WRAP_CONTENT,
            ).apply {
                // Each child is anchored to its neighbours by id, which is why every child was
                // given a generated id.
                startToEnd = startIconView.id
                endToStart = endTextView.id
                topToTop = PARENT_ID
                bottomToBottom = PARENT_ID
                marginEnd = textEndMarginPx
            },
        )
        startTextView.maxLines = if (isSingleLine) MAX_LINES_SINGLE else MAX_LINES_DOUBLE
        // endTextView
        endTextView.applyLayoutParamsAndMargin(
            ConstraintLayout.LayoutParams(
                if (isSingleLine) MATCH_CONSTRAINT else WRAP_CONTENT,
                WRAP_CONTENT,
            ).apply {
                startToEnd = startTextView.id
                topToTop = PARENT_ID
                endToStart = countDownView.id
                bottomToBottom = PARENT_ID
                marginEnd = getEndTextMargin(false)
            },
        )
        endTextView.maxLines = if (isSingleLine) MAX_LINES_SINGLE else MAX_LINES_DOUBLE
        if (isSingleLine) {
            endTextView.minWidth = minTextWidthPx
        } else {
            endTextView.maxWidth = maxTextWidthPx
        }
        // countDownView
        countDownView.applyLayoutParamsAndMargin(
            ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                startToEnd = endTextView.id
                topToTop = PARENT_ID
                endToStart = endIconView.id
                bottomToBottom = PARENT_ID
                marginEnd = getEndCountDownMarginEnd()
            },
        )
        // endIconView
        endIconView.applyLayoutParams(
            ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topToTop = PARENT_ID
                endToEnd = PARENT_ID
                bottomToBottom = PARENT_ID
            },
        )
    }

    init {
        id = R.id.e8b
        // addView gives the children only default layout params; they get their constraints once
        // setLayoutMode runs, normally from the first bind.
        addView(startIconView)
        addView(startTextView)
        addView(endTextView)
        addView(endIconView)
        addView(countDownView)
    }

    /**
     * Last countdown passed to startCountDown. onAttachedToWindow restarts from it, and bind never
     * clears it.
     */
    private var countDown: SeaBannerCountDown? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Invoked by SeaBannerCountDownTimer.onFinish. startCountDown clears it first and sets it only
     * when it starts a timer, so an expired target never stores it.
     */
    var countDownCallback: ((Boolean) -> Unit)? = null
    /**
     * Counts retries for a target that has already passed. It is reset to 0 whenever a real timer
     * starts, so consecutive expired starts send at most MAXIMUM_RETRY_COUNT retries.
     */
    var retryCount: Int = 0
    private var remainingTime: Long = 0
    var trackingParams: Map<String, Any?>? = null
    /**
     * countdownType of the config last applied by updateCountDown. -1 matches no config, so the
     * next update sets the end text and layout again.
     */
    private var countdownType: Int = -1
    /**
     * Set only when detaching cancels a running timer, so reattaching restarts the countdown only
     * in that case.
     */
    private var pausedOnDetach = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops both ticks and onFinish while the view is off screen. The remaining
        // time is not kept, because reattaching recomputes it from targetTime.
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
            pausedOnDetach = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val current = countDown
        if (pausedOnDetach && current != null) {
            pausedOnDetach = false
            // Passes on the callback held by the cancelled timer. startCountDown clears it and
            // stores it again if time remains.
            startCountDown(current, countDownCallback)
        }
    }

    fun startCountDown(countDown: SeaBannerCountDown, doFetch: ((Boolean) -> Unit)?) {
        if (this.countDown != countDown) {
            this.countDown = countDown
        }
        // Cancelling and clearing first keeps a previous timer from ticking or firing the old
        // callback after this call, even when targetTime is null and no new timer starts.
        countDownTimer?.cancel()
        countDownCallback = null
        val targetTime = countDown.targetTime ?: return
        countDown.color?.invoke(context)?.let { countDownView.setTextColor(it) }
        endTextView.maxLines = MAX_LINES_SINGLE
        // targetTime is in seconds: a target 90 s ahead gives 90,000 ms. A past target clamps to 0
        // instead of going negative.
        val timeToCountDown = max(
            targetTime * DateUtils.SECOND_IN_MILLIS - System.currentTimeMillis(),
            0L,
        )
        if (timeToCountDown <= 0) {
            updateCountDown(countDown, 0)
            // retryCount is raised before doFetch runs, so doFetch always receives true here. Once
            // retryCount has reached 3, nothing is sent or fetched and the label just shows the
            // zero state.
            if (retryCount < MAXIMUM_RETRY_COUNT && doFetch != null) {
                retryCount++
                sendEvent(this, RetryRequest()) { this }
                doFetch(retryCount > 0)
            }
        } else {
            // Shows the value immediately instead of waiting for the timer's first onTick, then
            // stores the callback for onFinish.
            updateCountDown(countDown, timeToCountDown)
            countDownCallback = doFetch
            countDownTimer = SeaBannerCountDownTimer(timeToCountDown, this, countDown).start()
            retryCount = 0
            remainingTime = timeToCountDown
        }
    }

    /**
     * Called on every tick and directly by startCountDown. It picks the display config for the
     * remaining time and formats the label. When countdownType changes, it also refreshes the end
     * text and, in double-line mode, decides again where the countdown sits.
     */
    fun updateCountDown(countDown: SeaBannerCountDown, timeToCountDown: Long) {
        // The first config whose threshold has been reached applies
        val countDownUiTypeConfig = countDown.countdownConfigs?.firstOrNull {
            // List order sets priority. With thresholds of 86400 s then 3600 s and 7,200,000 ms
            // left, the first check fails (below 86,400,000) and the second applies. If nothing
            // matches, the method returns and the label keeps its old text.
            timeToCountDown >= it.timeControlSecond * 1000
        } ?: return
        // Type 2 puts the hour-style format into a string resource, type 3 uses the day-style
        // format, type 4 shows whole days, and any other type shows a clock.
        val text = when (countDownUiTypeConfig.countdownType) {
            2 -> context.resources.getString(
                R.string.hy8,
                hourFormat.LIZIZ(timeToCountDown, Locale.getDefault()),
            )
            3 -> dayFormat.LIZIZ(timeToCountDown, Locale.getDefault())
            4 -> {
                // Truncates toward zero: 200,000,000 ms is 2.31 days and shows 2, and anything
                // under a day shows 0.
                val days = (timeToCountDown / 1000f / 60f / 60f / 24f).toInt()
                context.resources.getQuantityString(R.plurals.gl, days, days)
            }
            else -> clockFormat.format(Date(timeToCountDown))
        }
        // Runs only when the type changes, not on every tick. Text and constraints are therefore
        // rebuilt only at threshold crossings or after bind resets countdownType.
        if (countDownUiTypeConfig.countdownType != countdownType) {
            endTextView.setTextDebounce(countDownUiTypeConfig.countdownTextECRichText, TAG)
            countdownType = countDownUiTypeConfig.countdownType
            if (layoutMode == BannerLayoutType.DOUBLE_LINE.value) {
                val singleLineRichText = countDownUiTypeConfig.countdownTextECRichText
                val checkIsOverFlow =
                    singleLineRichText?.template.isNullOrBlank() || text.isNullOrBlank()
                // A blank template or label skips measuring: the countdown stays beside the end
                // text and no width is deducted.
                val pair = if (checkIsOverFlow) {
                    false to 0f
                } else {
                    var totalWidth = 0f
                    var leftWidth = 0f
                    // Measures the countdown label plus each argument whose key appears in the
                    // template, each in its own font weight, falling back to the rich text's
                    // weight. Template text outside the placeholders is not counted.
                    FontTextPaint().apply {
                        setTuxFont(72)
                        leftWidth = measureText(text)
                        val fontWeight =
                            singleLineRichText?.textAttribute?.font?.fontWeight() ?: 71
                        singleLineRichText?.arguments?.forEach { (t, u) ->
                            if (singleLineRichText.template?.let { it.indexOf(t) >= 0 } == true) {
                                val placeholderFontWeight =
                                    u?.textAttribute?.font?.fontWeight() ?: fontWeight
                                setTuxFont(placeholderFontWeight)
                                val content = u?.textAttribute?.text ?: ""
                                val contentWidth = measureText(content)
                                totalWidth += contentWidth
                            }
                        }
                    }
                    val centerLength = leftWidth + totalWidth
                    // For example, a 60 dp label plus 90 dp of arguments makes 150 dp, which is
                    // over the 140 dp cap, so the countdown moves below the end text.
                    val isOverFlow = centerLength > maxTextWidthPx
                    isOverFlow to leftWidth
                }
                val overFlow = pair.first
                val leftWidth = pair.second
                // On overflow the end text reaches to the end icon and sits above the countdown.
                // Otherwise the two stay side by side, as in setLayoutMode.
                endTextView.applyLayoutParamsAndMargin(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        startToEnd = startTextView.id
                        topToTop = PARENT_ID
                        if (overFlow) {
                            endToStart = endIconView.id
                            bottomToTop = countDownView.id
                        } else {
                            endToStart = countDownView.id
                            bottomToBottom = PARENT_ID
                        }
                    },
                )
                endTextView.maxLines = if (overFlow) MAX_LINES_SINGLE else MAX_LINES_DOUBLE
                // Side by side, the end text gets whatever the label leaves of the cap: 140 dp
                // minus a 60 dp label gives 80 dp.
                endTextView.maxWidth = if (overFlow) maxTextWidthPx else (maxTextWidthPx - leftWidth).toInt()
                // isDualLine is true on overflow, so no separator margin is used when the
                // countdown sits below.
                setEndMargin(getEndTextMargin(overFlow), endTextView)
                countDownView.applyLayoutParamsAndMargin(
                    ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        endToStart = endIconView.id
                        bottomToBottom = PARENT_ID
                        if (overFlow) {
                            topToBottom = endTextView.id
                        } else {
                            startToEnd = endTextView.id
                            topToTop = PARENT_ID
                        }
                    },
                )
                setEndMargin(getEndCountDownMarginEnd(), countDownView)
            }
        }
        // Skips an empty result and unchanged text, so ticks that leave the label the same do not
        // reset the view's text.
        if (text.isNotNullOrEmpty() && countDownView.text != text) {
            countDownView.text = text
        }
    }

    /**
     * Steps run in order: start icon, start text, end icon, then either the countdown or the end
     * text. The order matters because the margin helpers read visibility set by earlier steps.
     */
    fun bind(config: SeaPdpBannerContentConfig, onciteFetch: ((Boolean) -> Unit)?) {
        if (layoutMode == BannerLayoutType.UNDEFINED.value) {
            setLayoutMode(config.layoutType ?: BannerLayoutType.SINGLE_LINE.value)
        }
        val startIcon = config.startIcon
        val startIconImage = startIcon?.requireImageForEcDarkMode(context)
        if (startIcon != null && startIconImage != null) {
            startIconView.showView()
            val viewWidth = startIcon.viewWidth
            val viewHeight = startIcon.viewHeight
            // Config sizes apply only when both are present, converted from dp. Otherwise the 16
            // dp params from setLayoutMode stay.
            if (viewWidth != null && viewHeight != null) {
                startIconView.layoutParams.width =
                    viewWidth.toDpFloat().toPxInt()
                startIconView.layoutParams.height =
                    viewHeight.toDpFloat().toPxInt()
            }
            EcImageLoader.load(startIconImage).apply {
                scaleType = ImageScaleType.FIT_CENTER
                targetView = startIconView
            }.display()
        } else {
            startIconView.hideView()
        }

        val startText = config.startText
        if (startText != null) {
            startTextView.setTextDebounce(startText, TAG)
            // The spacing depends on the start icon's visibility, which was decided just above.
            setStartMargin(getStartTextMarginStart(), startTextView)
        } else {
            startTextView.text = null
        }

        val endSuffixIcon = config.endSuffixIcon
        val endSuffixIconImage = endSuffixIcon?.requireImageForEcDarkMode(context)
        if (endSuffixIcon != null && endSuffixIconImage != null) {
            endIconView.showView()
            val viewWidth = endSuffixIcon.viewWidth
            val viewHeight = endSuffixIcon.viewHeight
            if (viewWidth != null && viewHeight != null) {
                endIconView.layoutParams.width =
                    viewWidth.toDpFloat().toPxInt()
                endIconView.layoutParams.height =
                    viewHeight.toDpFloat().toPxInt()
            }
            EcImageLoader.load(endSuffixIconImage).apply {
                scaleType = ImageScaleType.FIT_CENTER
                targetView = endIconView
            }.display()
        } else {
            endIconView.hideView()
        }
        val bannerCountDown = config.bannerCountDown
        // Countdown path: resetting countdownType to -1 makes the first update set the end text
        // again. The early return means config.endText is ignored.
        if (bannerCountDown != null && bannerCountDown.targetTime != null) {
            countDownView.showView(); this.trackingParams = config.daInfoMap
            countdownType = -1
            startCountDown(bannerCountDown, onciteFetch)
            setEndMargin(getEndCountDownMarginEnd(), countDownView)
            return
        }
        // Non-countdown path: stops any timer and clears pausedOnDetach, so reattaching does not
        // revive an earlier countdown even though countDown keeps its last value.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownCallback = null
        pausedOnDetach = false
        val endText = config.endText
        if (endText != null) {
            // The countdown is hidden before margins are computed, so getEndTextMargin does not
            // pick the separator margin.
            countDownView.hideView()
            endTextView.setTextDebounce(endText, TAG)
            setEndMargin(getEndTextMargin(false), endTextView)
        } else {
            countDownView.hideView()
            endTextView.text = null
        }
    }

    private fun getStartTextMarginStart() = when {
        startIconView.visibility == View.VISIBLE -> textMarginPx
        else -> 0
    }

    private fun getEndCountDownMarginEnd() = when {
        endIconView.visibility == View.VISIBLE -> iconMarginPx
        else -> 0
    }

    /**
     * The separator margin applies only in one-line use with a visible countdown. Otherwise a
     * visible end icon gives iconMarginPx, and anything else gives 0. For example, double-line
     * with both visible returns iconMarginPx.
     */
    fun getEndTextMargin(isDualLine: Boolean) = when {
        !isDualLine && countDownView.visibility == View.VISIBLE -> separatorMarginPx
        endIconView.visibility == View.VISIBLE -> iconMarginPx
        else -> 0
    }

    companion object {
        private const val TAG = "SkuWaistView"
        const val MAX_LINES_SINGLE = 1
        const val MAX_LINES_DOUBLE = 2
        /**
         * dp sizes are converted to pixels once, when the companion object initialises, and are
         * shared by all instances.
         */
        private val imageSizePx = 16.toDpFloat().toPxInt()
        private val textMarginPx = 4.toDpFloat().toPxInt()
        private val separatorMarginPx = 3.toDpFloat().toPxInt()
        private val iconMarginPx = 3.toDpFloat().toPxInt()
        private val minTextWidthPx = 48.toDpFloat().toPxInt()
        private val maxTextWidthPx = 140.toDpFloat().toPxInt()
        private val textEndMarginPx = 12.toDpFloat().toPxInt()
        private const val MAXIMUM_RETRY_COUNT = 3

        private val hourFormat: BDDateFormat = BDDateFormat("lt")
        private val dayFormat: BDDateFormat = BDDateFormat("lll-Y")
        /**
         * Formats a duration by treating it as milliseconds since the epoch in GMT: 3,723,000 ms
         * gives 01:01:03. HH shows only the hours 0 to 23 of that time.
         */
        private val clockFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
