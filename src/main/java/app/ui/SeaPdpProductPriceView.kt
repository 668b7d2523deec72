/*
 * Lays out a product price row as a ConstraintLayout made of a discount tag, an interval tip, a
 * currency symbol placed before or after the price number, a coupon icon and a struck-through
 * original price. bindData fills, shows or hides each child from a SeaPdpProductPriceData and
 * splits the price string into a symbol and a number. applyStyle recolors the children from a
 * SeaPdpProductPriceStyle. Every constraint change goes through applyConstraints, which clones the
 * current layout, edits the copy and applies it back. wrapMode chooses fixed or automatic
 * wrapping, and isForceWrapped records which variant is applied; in automatic mode the choice
 * compares the view's width with the summed child widths, so it waits for a pre-draw pass while
 * the view has no width.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class SeaPdpProductPriceView : ConstraintLayout {
    companion object {
        /**
         * The sizes below are converted from dp once and rounded to whole pixels, but
         * CORNER_RADIUS_4_DP keeps DpUtils.dp's value without rounding.
         */
        @JvmField
        val DEFAULT_SPACING_DP = PxUtils.roundToPx(DpUtils.dp(3))
        @JvmField
        val SPACING_2_DP = PxUtils.roundToPx(DpUtils.dp(2))
        @JvmField
        val SPACING_4_DP = PxUtils.roundToPx(DpUtils.dp(4))
        @JvmField
        val SPACING_2_DP_SMALL = PxUtils.roundToPx(DpUtils.dp(2))
        @JvmField
        val CORNER_RADIUS_4_DP = DpUtils.dp(4)
        /**
         * The coupon icon's layout width, also used as its fixed width in couponIconViewWidth
         * instead of measuring the image.
         */
        @JvmField
        val COUPON_ICON_SIZE = PxUtils.roundToPx(DpUtils.dp(16))

        @JvmStatic
        fun View.getHorizontalPaddingAndMargin(): Int {
            return paddingStart + paddingEnd + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) +
                    ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)
        }

        @JvmStatic
        fun setupViewConstraints(constraintSet: ConstraintRules, view: View) {
            constraintSet.getConstraint(view.id).layout.constrainedWidth = true
            constraintSet.getConstraint(view.id).layout.constrainedHeight = true
            constraintSet.setHorizontalBias(0F, view.id)
            constraintSet.setHorizontalChainStyle(view.id, 2)
        }

        @JvmStatic
        fun setBottomMargin(bottom: Int, view: View) {
            if (bottom == ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) return
            MarginUtils.updateBottomMargin(bottom, view)
        }

        @JvmStatic
        fun ConstraintLayout.applyConstraints(
            block: ConstraintRules.() -> Unit
        ) {
            val constraintSet = ConstraintRules()
            constraintSet.cloneFrom(this@applyConstraints)
            constraintSet.block()
            constraintSet.applyTo(this@applyConstraints)
        }
    }

    /**
     * The discount tag is a single ellipsized line on a rounded background, and applyStyle
     * rebuilds that background with the same radius.
     */
    private val discountView: TuxTextView =
        TuxTextView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyTextViewLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            PaddingUtils.updatePadding(this, SPACING_4_DP, SPACING_2_DP_SMALL, SPACING_4_DP, SPACING_2_DP_SMALL, 16)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(52)
            setTextColorRes(R.attr.zz)
            val backgroundBuilder = RoundedBackgroundBuilder()
            backgroundBuilder.cornerRadius = CORNER_RADIUS_4_DP
            backgroundBuilder.colorAttr = R.attr.zd
            background = backgroundBuilder.build(context)
        }

    /**
     * The interval tip is shown before the price, on a single line that is ellipsized at the end.
     */
    private val realPriceIntervalTipView: TuxTextView =
        TuxTextView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyTextViewLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(72)
            setTextColorRes(R.attr.a10)
        }

    /**
     * Only one of the prefix and suffix symbol views is shown at a time; bindData picks one by
     * where the symbol sits in the price string.
     */
    private val realPricePrefixCurrencySymbolView: TuxTextView = createPriceTextView()

    /**
     * Holds the price digits and always gets its text from bindData, "--" when there is no usable
     * number.
     */
    private val realPriceOrAmountNumberView: TuxTextView =
        TuxTextView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyTextViewLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(12)
            setMinTextSize(15F)
            setTextColorRes(R.attr.a10)
        }

    private val realPriceSuffixCurrencySymbolView: TuxTextView = createPriceTextView()

    /**
     * The coupon icon has a fixed width of COUPON_ICON_SIZE, and its tint is resolved from a theme
     * attribute at creation and can be replaced by applyStyle.
     */
    private val couponIconView: SmartImageView =
        SmartImageView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyImageViewLayoutParams(
                this,
                ChildLayoutParams(COUPON_ICON_SIZE, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            setImageResource(R.drawable.bk1)
            // If the attribute does not resolve, the tint falls back to color value 0.
            imageTintList = ColorStateList.valueOf(ThemeColors.resolveColor(R.attr.a10, context) ?: 0)
        }

    /**
     * Shows the original price struck through.
     */
    private val originalPriceView: TuxTextView =
        TuxTextView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyTextViewLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            gravity = Gravity.CENTER_VERTICAL
            // Assigning flags replaces all paint flags, including anti-aliasing, so the next line
            // turns anti-aliasing back on.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            paint.isAntiAlias = true
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(71)
            setTextColorRes(R.attr.a0u)
        }

    /**
     * This public barrier is added last in the constructor and gets the same start constraints as
     * the other children.
     */
    val barrierLineWrap: LineBarrier =
        LineBarrier(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyBarrierLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            setType(3)
        }


    /**
     * ivCouponIcon and tvOriginalPrice expose the inner views directly, so changes made through
     * them bypass bindData and applyStyle.
     */
    val ivCouponIcon: SmartImageView
        get() = couponIconView

    val tvOriginalPrice: TuxTextView
        get() = originalPriceView


    /**
     * Defaults to automatic wrapping, is changed only through setWrapMode, and is read by bindData
     * to decide whether to measure again.
     */
    private var wrapMode: TextWrapMode = TextWrapMode.AUTO_WRAP

    /**
     * Ids of the six first-line views in the order they were added; the original price is the only
     * view left for the second line.
     */
    val firstLineIdsWhenWrapLine: IntArray
        get() = intArrayOf(
            discountView.id,
            realPriceIntervalTipView.id,
            realPricePrefixCurrencySymbolView.id,
            realPriceOrAmountNumberView.id,
            realPriceSuffixCurrencySymbolView.id,
            couponIconView.id
        )

    /**
     * Sums the getters below. For example, discount 40, tip 0, prefix 10, number 50, suffix 0 and
     * icon 16 give 116.
     */
    val firstLineTotalWidthWhenWrapLine: Int
        get() = discountViewWidth + realPriceIntervalTipViewWidth +
                realPricePrefixCurrencySymbolViewWidth + realPriceOrAmountNumberViewWidth +
                realPriceSuffixCurrencySymbolViewWidth + couponIconViewWidth


    /**
     * Counts 0 unless the discount is VISIBLE; otherwise it is the text width truncated to Int
     * plus the horizontal padding and margins.
     */
    private val discountViewWidth: Int
        get() = if (discountView.visibility == View.VISIBLE) {
            discountView.let {
                it.measureTextOfView().toInt() + it.getHorizontalPaddingAndMargin()
            }
        } else 0


    private val realPriceIntervalTipViewWidth: Int
        get() = if (realPriceIntervalTipView.visibility == View.VISIBLE) {
            realPriceIntervalTipView.let {
                it.measureTextOfView().toInt() + it.getHorizontalPaddingAndMargin()
            }
        } else 0

    private val realPricePrefixCurrencySymbolViewWidth: Int
        get() = if (realPricePrefixCurrencySymbolView.visibility == View.VISIBLE) {
            realPricePrefixCurrencySymbolView.let {
                it.measureTextOfView().toInt() + it.getHorizontalPaddingAndMargin()
            }
        } else 0

    /**
     * Unlike its siblings, this is counted regardless of visibility: a new TextWidthCalculator set
     * to size 12 measures the number text, and then padding and margins are added.
     */
    private val realPriceOrAmountNumberViewWidth: Int
        get() {
            val calculator = TextWidthCalculator()
            calculator.setTextSize(12)
            return calculator.measureText(realPriceOrAmountNumberView.text.toString()).toInt() +
                    realPriceOrAmountNumberView.getHorizontalPaddingAndMargin()
        }

    private val realPriceSuffixCurrencySymbolViewWidth: Int
        get() = if (realPriceSuffixCurrencySymbolView.visibility == View.VISIBLE) {
            realPriceSuffixCurrencySymbolView.let {
                it.measureTextOfView().toInt() + it.getHorizontalPaddingAndMargin()
            }
        } else 0

    /**
     * Uses the constant icon width instead of measuring the image.
     */
    private val couponIconViewWidth: Int
        get() = if (couponIconView.visibility == View.VISIBLE) {
            COUPON_ICON_SIZE + couponIconView.getHorizontalPaddingAndMargin()
        } else 0

    /**
     * Only the original price sits on the second line, so its width alone is the second-line
     * total.
     */
    val secondLineTotalWidthWhenWrapLine: Int
        get() = originalPriceViewWidth

    private val originalPriceViewWidth: Int
        get() = if (originalPriceView.visibility == View.VISIBLE) {
            originalPriceView.let {
                it.measureTextOfView().toInt() + it.getHorizontalPaddingAndMargin()
            }
        } else 0


    /**
     * Both constructors need attrs, and the three-argument one adds the children and sets their
     * starting constraints.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The children are added before applyConstraints, because it clones its rules from the
        // views already in the layout.
        addView(discountView)
        addView(realPriceIntervalTipView)
        addView(realPricePrefixCurrencySymbolView)
        addView(realPriceOrAmountNumberView)
        addView(realPriceSuffixCurrencySymbolView)
        addView(couponIconView)
        addView(originalPriceView)
        addView(barrierLineWrap)

        // 初始化布局
        applyConstraints {
            setupViewConstraints(this, discountView)
            setupViewConstraints(this, realPriceIntervalTipView)
            setupViewConstraints(this, realPricePrefixCurrencySymbolView)
            setupViewConstraints(this, realPriceOrAmountNumberView)
            setupViewConstraints(this, realPriceSuffixCurrencySymbolView)
            setupViewConstraints(this, couponIconView)
            setupViewConstraints(this, originalPriceView)
            setupViewConstraints(this, barrierLineWrap)
        }
    }

    /**
     * Called from the property initializers of the two currency symbol views; each view gets its
     * own generated id and stays hidden until bindData shows one of them.
     */
    fun createPriceTextView(): TuxTextView {
        return TuxTextView(context).apply {
            id = View.generateViewId()
            LayoutParamsUtils.applyTextViewLayoutParams(
                this,
                ChildLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTuxFont(42)
            setTextColorRes(R.attr.a10)
            hideView()
        }
    }

    /**
     * Fills the children from priceData and then applies the constraints again, treating a null or
     * blank string as absent.
     */
    fun bindData(priceData: SeaPdpProductPriceData?) {
        // 控制 View 本身 显示隐藏
        if (priceData == null) {
            // A null priceData hides the whole view and leaves the children as they were last
            // bound.
            this.hideView()
            return
        } else {
            this.showView()
        }

        // 控制 内部 子 View 显示隐藏
        if (!priceData.discount.isNullOrBlank()) {
            discountView.text = priceData.discount
            discountView.showView()
        } else {
            discountView.hideView()
        }
        if (!priceData.realPriceIntervalTip.isNullOrBlank()) {
            realPriceIntervalTipView.text = priceData.realPriceIntervalTip
            realPriceIntervalTipView.showView()
        } else {
            realPriceIntervalTipView.hideView()
        }
        // 分开 currency symbol 和价格数字
        val realPrice = if (priceData.realPrice.isNullOrBlank()) "--" else priceData.realPrice
        // Also used when the computed number range is empty.
        val defaultPriceNumber = "--"
        var currencySymbolPrefix = true
        var currencySymbolStart = 0
        var currencySymbolEnd = 0
        var priceNumberStart = 0
        var priceNumberEnd = realPrice.length
        // "--" skips parsing, so the symbol stays empty and the number is the whole string.
        if (realPrice != "--") {
            // realPrice is not blank here, so it has a first character. In the prefix case,
            // "$12.99" has its first digit at 1, so the symbol is "$" (0 until 1) and the number
            // is "12.99" (1 until 6).
            if (!realPrice.firstChar().isDigit()) {
                // symbol in front of the number
                val firstDigitIndex = realPrice.indexOfFirst { it.isDigit() }
                // With no digit, firstDigitIndex is -1 and both ranges keep their defaults, so
                // "abc" gives no symbol and "abc" as the number.
                if (firstDigitIndex >= 0 && firstDigitIndex < realPrice.length) {
                    currencySymbolEnd = firstDigitIndex
                    priceNumberStart = firstDigitIndex
                }
            } else if (!realPrice.lastChar().isDigit()) {
                // symbol behind the number
                currencySymbolPrefix = false
                // In the suffix case, "12.99€" (length 6) has its last digit at 4, so the symbol
                // is "€" (5 until 6) and the number is "12.99" (0 until 5). A string with digits
                // at both ends, such as "12", keeps no symbol and the whole string as the number.
                currencySymbolEnd = realPrice.length
                val lastDigitIndex = realPrice.indexOfLast { it.isDigit() }
                if (lastDigitIndex >= 0 && lastDigitIndex < realPrice.length) {
                    currencySymbolStart = lastDigitIndex + 1
                    priceNumberEnd = lastDigitIndex + 1
                }
            }
        }
        // An empty symbol range yields "", which hides whichever symbol view would have shown.
        val currencySymbol = if (currencySymbolEnd > currencySymbolStart) {
            realPrice.substring(currencySymbolStart, currencySymbolEnd)
        } else ""
        val priceNumber = if (priceNumberEnd > priceNumberStart) {
            realPrice.substring(priceNumberStart, priceNumberEnd)
        } else defaultPriceNumber

        // The symbol view on the unused side is always hidden, so at most one symbol shows.
        if (currencySymbolPrefix) {
            if (!currencySymbol.isNullOrBlank()) {
                realPricePrefixCurrencySymbolView.text = currencySymbol
                realPricePrefixCurrencySymbolView.showView()
            } else {
                realPricePrefixCurrencySymbolView.hideView()
            }
            realPriceSuffixCurrencySymbolView.hideView()
        } else {
            if (!currencySymbol.isNullOrBlank()) {
                realPriceSuffixCurrencySymbolView.text = currencySymbol
                realPriceSuffixCurrencySymbolView.showView()
            } else {
                realPriceSuffixCurrencySymbolView.hideView()
            }
            realPricePrefixCurrencySymbolView.hideView()
        }
        realPriceOrAmountNumberView.text = priceNumber
        if (priceData.showCouponIcon) {
            couponIconView.showView()
        } else {
            couponIconView.hideView()
        }
        if (!priceData.originalPrice.isNullOrBlank()) {
            originalPriceView.text = priceData.originalPrice
            originalPriceView.showView()
        } else {
            originalPriceView.hideView()
        }
        // 刷新容器约束
        applyConstraints {
            // Applies the bias for the wrap state already in effect again, since the children's
            // contents have just changed; automatic mode may switch it below.
            if (isForceWrapped) applyWrapConstraints(this) else applyNoWrapConstraints(this)
        }
        // Before the number view next draws, its start constraints are applied again from a fresh
        // clone of the layout.
        realPriceOrAmountNumberView.runOnPreDraw {
            applyConstraints {
                setupViewConstraints(this, realPriceOrAmountNumberView)
            }
        }

        // In automatic mode the decision needs the view's width. When the width is 0 or less, the
        // view has not been laid out yet, so the check waits until just before the next draw.
        if (wrapMode == TextWrapMode.AUTO_WRAP) {
            val updateWrap = { updateAutoWrap() }
            if (this@SeaPdpProductPriceView.width <= 0) {
                this@SeaPdpProductPriceView.runOnPreDraw { updateWrap.invoke() }
                return
            }
            updateWrap.invoke()
        }
    }

    /**
     * Wraps when the view is narrower than both lines placed side by side. With a width of 300, a
     * first line of 250 and an original price of 80, 330 > 300, so it wraps. Constraints are
     * applied again only when the result differs from isForceWrapped.
     */
    private fun updateAutoWrap() {
        // 是否换行
        val shouldWrap = width < firstLineTotalWidthWhenWrapLine + secondLineTotalWidthWhenWrapLine
        if (shouldWrap == isForceWrapped) return
        isForceWrapped = shouldWrap
        applyConstraints {
            if (shouldWrap) applyWrapConstraints(this) else applyNoWrapConstraints(this)
        }
    }

    /**
     * When wrapped, the original price's horizontal bias goes to 1, the end of its space; when not
     * wrapped it goes to 0, the start.
     */
    private fun applyWrapConstraints(constraintSet: ConstraintRules) {
        // second line
        constraintSet.setHorizontalBias(1F, originalPriceView.id)
    }

    private fun applyNoWrapConstraints(constraintSet: ConstraintRules) {
        constraintSet.setHorizontalBias(0F, originalPriceView.id)
    }

    /**
     * A null style changes nothing, and each null field keeps that child's current color. The
     * values are passed as ids to setTextColorRes and ThemeColors.resolveColor, not as color
     * values.
     */
    fun applyStyle(style: SeaPdpProductPriceStyle?) {
        if (style == null) return
        style.discountTextColor?.let(discountView::setTextColorRes)
        style.discountBgColor?.let {
            // The background is rebuilt with the same 4 dp radius as at creation, so only its
            // color changes.
            val backgroundBuilder = RoundedBackgroundBuilder()
            backgroundBuilder.cornerRadius = DpUtils.dp(4)
            backgroundBuilder.colorAttr = it
            discountView.background = backgroundBuilder.build(context)
        }
        style.realPriceIntervalTipTextColor?.let(realPriceIntervalTipView::setTextColorRes)
        // The symbol color goes to both the prefix and suffix views, so it applies to whichever
        // one bindData shows.
        style.realPriceCurrencySymbolTextColor?.let(realPricePrefixCurrencySymbolView::setTextColorRes)
        style.realPriceCurrencySymbolTextColor?.let(realPriceSuffixCurrencySymbolView::setTextColorRes)
        style.realPriceOrAmountNumberTextColor?.let(realPriceOrAmountNumberView::setTextColorRes)
        style.couponIconColor?.let { color ->
            couponIconView.imageTintList = ColorStateList.valueOf(ThemeColors.resolveColor(color, context) ?: 0)
        }
        style.originalPriceTextColor?.let(originalPriceView::setTextColorRes)
    }

    /**
     * Records which constraint variant, wrapped or not, is currently applied. bindData reads it,
     * and updateAutoWrap and setWrapMode set it.
     */
    private var isForceWrapped: Boolean = false

    /**
     * Only a change of mode touches the constraints: NO_WRAP and FORCE_WRAP apply their variant if
     * it is not already in effect, and AUTO_WRAP measures now or before the next draw. The style
     * is applied on every call, even when the mode is unchanged.
     */
    fun setWrapMode(mode: TextWrapMode, style: SeaPdpProductPriceStyle?) {
        if (wrapMode != mode) {
            wrapMode = mode
            when (mode) {
                TextWrapMode.NO_WRAP -> {
                    if (isForceWrapped) {
                        isForceWrapped = false
                        applyConstraints {
                            applyNoWrapConstraints(this)
                        }
                    }
                }

                TextWrapMode.FORCE_WRAP -> {
                    if (!isForceWrapped) {
                        isForceWrapped = true
                        applyConstraints {
                            applyWrapConstraints(this)
                        }
                    }
                }

                TextWrapMode.AUTO_WRAP -> {
                    // Uses the same deferral as bindData: while the view has no width, the wrap
                    // check runs just before the next draw.
                    val updateWrap = { updateAutoWrap() }
                    if (this@SeaPdpProductPriceView.width > 0) {
                        updateWrap.invoke()
                    } else {
                        this@SeaPdpProductPriceView.runOnPreDraw { updateWrap.invoke() }
                    }
                }
            }
        }
        applyStyle(style)
    }
}
