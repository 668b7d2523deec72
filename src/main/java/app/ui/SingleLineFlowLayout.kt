/*
 * Lays out children in a single horizontal row, keeping only those that fit the content width
 * (and, when set, no more than a maximum count) and giving every other child an empty frame.
 * onMeasure sums child widths plus a gap (divider width and extra horizontal margin) between
 * neighbours to size the view. onLayout repeats the fitting pass, records the kept children in
 * visibleViews and places them by horizontal and vertical gravity. onDraw walks visibleViews to
 * paint a drawable or a text symbol in the gap before each child after the first, so it relies on
 * a prior layout pass. setDivider and setDividerSymbol both write dividerWidth and dividerHeight,
 * which size that gap in all three passes.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.app.R
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.style.SeparatorConfig
import java.util.Collections
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Only this two-argument constructor exists, and it passes 0 as the default style attribute, so
 * values come from attrs and the theme.
 */
class SingleLineFlowLayout constructor(
    context: Context, attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    /**
     * GRAVITY_* values are the integers read from the gravity and vertical_gravity attributes; any
     * other value, including the default -1, means start or top alignment.
     */
    companion object {
        const val GRAVITY_CENTER = 0
        private const val GRAVITY_END = 1
        private const val VERTICAL_GRAVITY_CENTER = 0
        private const val VERTICAL_GRAVITY_BOTTOM = 1
        /**
         * Only DIVIDER_DASH_LINE changes drawing; any other dividerType stretches the drawable
         * over the gap.
         */
        private const val DIVIDER_SOLID = 0
        private const val DIVIDER_DASH_LINE = 1
    }

    private var divider: Drawable? = null
    private var dividerType: Int? = DIVIDER_SOLID
    /**
     * Height of the divider or symbol; onMeasure uses it as the minimum content height.
     */
    private var dividerHeight = 0
    /**
     * When non-empty, this text is drawn in each gap instead of the divider drawable.
     */
    private var symbol: String? = null
    private var symbolFont: Int? = null
    private var symbolColor = Color.BLACK
    /**
     * Centre alignment makes the x passed to drawText the middle of the glyphs, which is why
     * onDraw passes the gap centre.
     */
    private val symbolPaint: TypefaceBuilder = TypefaceBuilder().apply {
        this.isAntiAlias = true
        this.textAlign = Paint.Align.CENTER
    }
    /**
     * Children kept by the latest onLayout, in left-to-right placement order (reversed for
     * GRAVITY_END); read by onDraw and getVisibleViewCount.
     */
    private val visibleViews: MutableList<View> = mutableListOf()

    private var gravity: Int = -1
    private var verticalGravity: Int = -1

    /**
     * Zero or negative means no limit; a positive value stops the row after that many children.
     */
    private var maxTagCount: Int = -1

    /**
     * True ends the row at the first child that does not fit; false skips it so later, narrower
     * children may still fit.
     */
    private var visibleDependOnOrder: Boolean = true

    private var dividerPaddingVertical: Int = 0
    private var dividerPaddingHorizontal: Int = 0
    /**
     * Full gap reserved between neighbours for the divider or symbol, including horizontal padding
     * on both sides.
     */
    private var dividerWidth: Int = 0
    private var childHorizontalMargin: Int = 0
    /**
     * When true, onMeasure builds its own width specs so wrap-content children are not capped at
     * this view's width.
     */
    private var childMustShowAll = false

    init {
        // The typed array is recycled at the end of init, after every attribute has been read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.SingleLineFlowLayout)
        gravity = a.getInt(R.styleable.SingleLineFlowLayout_gravity, gravity)
        verticalGravity =
            a.getInt(R.styleable.SingleLineFlowLayout_vertical_gravity, verticalGravity)
        // Read into a local so setDivider sees a change from the field; a null drawable makes
        // setDivider return at once, leaving dividerWidth 0 and the ViewGroup default of not
        // drawing.
        val divider = a.getDrawable(R.styleable.SingleLineFlowLayout_divider)
        dividerPaddingVertical = a.getDimensionPixelSize(
            R.styleable.SingleLineFlowLayout_divider_padding_vertical,
            dividerPaddingVertical
        )
        dividerPaddingHorizontal = a.getDimensionPixelSize(
            R.styleable.SingleLineFlowLayout_divider_padding_horizontal,
            dividerPaddingHorizontal
        )

        childHorizontalMargin = a.getDimensionPixelSize(
            R.styleable.SingleLineFlowLayout_horizontal_margin,
            childHorizontalMargin
        )

        maxTagCount = a.getInt(R.styleable.SingleLineFlowLayout_max_tag_count, maxTagCount)

        visibleDependOnOrder = a.getBoolean(
            R.styleable.SingleLineFlowLayout_visible_depend_on_order,
            true
        )

        childMustShowAll = a.getBoolean(R.styleable.SingleLineFlowLayout_child_must_show_all, false)

        // Direction comes from the default locale, not from this view's resolved layout direction.
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // An unset gravity becomes GRAVITY_END in RTL, and GRAVITY_END is reset to -1, which
            // lays children out from paddingLeft. GRAVITY_CENTER is kept.
            if (gravity != GRAVITY_CENTER) gravity = if (gravity == -1) GRAVITY_END else -1
        }

        // Runs after the padding attributes are read because setDivider folds
        // dividerPaddingHorizontal into dividerWidth.
        setDivider(divider, dividerType)
        a.recycle()
    }

    fun setDivider(divider: Drawable?, dividerType: Int?) {
        // The same drawable returns early, so dividerType and sizes are only applied when the
        // drawable differs.
        if (divider == this.divider) {
            return
        }
        this.divider = divider
        this.dividerType = dividerType
        // Clearing symbol sends onDraw down the drawable branch.
        symbol = null
        if (divider != null) {
            // For example, intrinsic width 2 and horizontal padding 4 reserve a 10 px gap.
            dividerWidth = divider.intrinsicWidth + dividerPaddingHorizontal * 2
            dividerHeight = divider.intrinsicHeight
        } else {
            dividerWidth = 0
            dividerHeight = 0
        }
        // With no drawable the view skips onDraw entirely.
        setWillNotDraw(divider == null)
        requestLayout()
    }

    /**
     * Margin params are required: onMeasure and onLayout cast every child's params to
     * MarginLayoutParams.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    /**
     * Wraps any incoming params so the cast in measure and layout holds.
     */
    override fun generateLayoutParams(layoutParams: LayoutParams): LayoutParams {
        return MarginLayoutParams(layoutParams)
    }

    /**
     * Reflects the last layout pass; 0 before the first one.
     */
    fun getVisibleViewCount() = visibleViews.size

    override fun onDraw(canvas: Canvas) {
        // Nothing to paint without a drawable or a non-empty symbol.
        if (divider == null && (symbol == null || symbol!!.isEmpty())) {
            return
        }
        for (i in 0 until visibleViews.size) {
            val child = ListProtector.get(visibleViews, i)
            // Gaps sit before each child except the first, so n visible children get n - 1
            // separators.
            if (i > 0) {
                val layoutParams = child.layoutParams as MarginLayoutParams
                // Steps back from the child's left edge over its margin, the extra margin and the
                // gap; left 100, leftMargin 4, childHorizontalMargin 6 and dividerWidth 10 give
                // 80.
                val dividerX =
                    child.left - layoutParams.leftMargin - childHorizontalMargin - dividerWidth
                if (NonEmptyStrings.isNonEmpty(symbol)) {
                    val s = symbol
                    if (!s.isNullOrEmpty()) {
                        symbolPaint.color = symbolColor
                        if (symbolFont != null) {
                            symbolPaint.applyFont(symbolFont!!)
                        }
                        val mPaint = symbolPaint
                        val rect = Rect()
                        mPaint.getTextBounds(s, 0, s.length, rect)
                        // The baseline centres the text bounds vertically: height 40 with bounds
                        // top -12 and bottom 2 gives 20 + 5 = 25.
                        canvas.drawText(
                            s,
                            dividerX + (dividerWidth / 2f), (height / 2f) - (rect.top + rect.bottom) / 2f, mPaint
                        )
                    }
                } else {
                    // Draws a square whose side is the smaller of the inner gap width and the
                    // padded height; dividerWidth 10 with horizontal padding 3 and height 40 gives
                    // a 4 by 4 square centred vertically.
                    if (dividerType == DIVIDER_DASH_LINE) {
                        divider?.let {
                            val top = paddingTop + dividerPaddingVertical
                            // This local shadows the field and is the height left after top and
                            // bottom padding.
                            val dividerHeight = height - paddingBottom - dividerPaddingVertical - top
                            val inHeight =
                                min(dividerWidth - dividerPaddingHorizontal * 2, dividerHeight)
                            val yCenter = top + dividerHeight / 2
                            val halfInSize = inHeight / 2
                            val start = dividerX + dividerPaddingHorizontal
                            it.setBounds(
                                start,
                                yCenter - halfInSize,
                                start + inHeight,
                                yCenter + halfInSize
                            )
                            it.draw(canvas)
                        }
                    } else {
                        // The solid style stretches the drawable over the inner gap and the full
                        // height between the vertical paddings.
                        divider?.setBounds(dividerX + dividerPaddingHorizontal, paddingTop + dividerPaddingVertical,
                            dividerX + dividerWidth - dividerPaddingHorizontal, height - paddingBottom - dividerPaddingVertical)
                        divider?.draw(canvas)
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Rebuilt on every pass, so onDraw sees only children placed by this layout.
        visibleViews.clear()

        val containerWidth = width
        var totalWidth = 0
        val childCount = childCount
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }
            // padding
            val widthPadding = if (visibleViews.isEmpty()) 0 else dividerWidth + childHorizontalMargin
            // margin
            val layoutParams = child.layoutParams as MarginLayoutParams
            val horizontalMargin = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin + widthPadding
            val verticalMargin = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            val newTotalWidth = totalWidth + horizontalMargin

            // The test uses the content width, so a child is kept only when it and its leading gap
            // fit inside the padding.
            if (newTotalWidth > containerWidth - paddingLeft - paddingRight) {
                if (visibleDependOnOrder) {
                    break
                }
                continue
            }
            totalWidth = newTotalWidth
            maxHeight = max(maxHeight, verticalMargin)
            visibleViews.add(child)
            if (maxTagCount > 0 && maxTagCount <= visibleViews.size) {
                break
            }
        }

        var offsetX = paddingLeft
        when (gravity) {
            GRAVITY_CENTER -> {
                // Centres the row: width 300, padding 10 on each side and totalWidth 200 give (280
                // - 200) / 2 + 10 = 50.
                offsetX = ((containerWidth - paddingLeft - paddingRight - totalWidth) / 2) + paddingLeft
            }
            GRAVITY_END -> {
                // Places the row so it ends at the right padding: width 300, paddings 10 and
                // totalWidth 200 give 80, spanning 80 to 280.
                offsetX = containerWidth - paddingLeft - totalWidth - paddingRight
                // Reversing puts the first fitting child at the right end; onDraw walks the same
                // reversed list, so gaps still precede every child but the leftmost.
                Collections.reverse(visibleViews)
            }
            else -> {
                offsetX = paddingLeft
            }
        }
        for (i in 0 until visibleViews.size) {
            val child = ListProtector.get(visibleViews, i)
            if (child.visibility == GONE) {
                continue
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            val l = offsetX + layoutParams.leftMargin
            val t = when (verticalGravity) {
                // Centres within the tallest kept child, shifted by topMargin minus bottomMargin;
                // maxHeight 40, child 20 and no margins give paddingTop + 10.
                VERTICAL_GRAVITY_CENTER -> ((maxHeight - child.measuredHeight) / 2) + paddingTop + layoutParams.topMargin - layoutParams.bottomMargin
                // Aligns the child's bottom margin edge with the bottom of the tallest kept child.
                VERTICAL_GRAVITY_BOTTOM -> paddingTop + maxHeight - child.measuredHeight - layoutParams.bottomMargin
                else -> paddingTop + layoutParams.topMargin
            }
            val r = l + child.measuredWidth
            val b = t + child.measuredHeight
            child.layout(l, t, r, b)
            // The advance includes the gap after every child, matching the gap reserved in the
            // fitting pass.
            offsetX += child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin + dividerWidth + childHorizontalMargin
        }

        // Children not kept, including GONE ones, get an empty frame so positions from earlier
        // passes do not show.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (visibleViews.contains(child)) {
                continue
            }
            child.layout(0, 0, 0, 0)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var totalWidth = 0
        // The divider or symbol height sets a minimum, so a tall symbol can make the row taller
        // than its children.
        var maxHeight = max(0, dividerHeight)

        var visibleChildrenCount = 0

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            if (childMustShowAll) {
                val params = child.layoutParams
                val horPadding = paddingLeft + paddingRight
                // Content width of the parent spec, never negative, given to match-parent
                // children.
                val horizontalLimit = max(
                    0,
                    MeasureSpec.getSize(widthMeasureSpec) - horPadding
                )
                var childHorizonLimit = 0
                var childHorizonMode = MeasureSpec.UNSPECIFIED

                // Wrap-content children get an unbounded width so they are never clipped
                when (MeasureSpec.getMode(widthMeasureSpec)) {
                    MeasureSpec.UNSPECIFIED ->
                        if (params.width >= 0) {
                            // A fixed width is measured exactly whatever the parent mode.
                            childHorizonLimit = params.width
                            childHorizonMode = MeasureSpec.EXACTLY
                        } else if (params.width == LayoutParams.MATCH_PARENT) {
                            childHorizonLimit = horizontalLimit
                            childHorizonMode = MeasureSpec.UNSPECIFIED
                        } else if (params.width == LayoutParams.WRAP_CONTENT) {
                            childHorizonLimit = horizontalLimit
                            childHorizonMode = MeasureSpec.UNSPECIFIED
                        }

                    MeasureSpec.AT_MOST ->
                        if (params.width >= 0) {
                            childHorizonLimit = params.width
                            childHorizonMode = MeasureSpec.EXACTLY
                        } else if (params.width == LayoutParams.MATCH_PARENT) {
                            childHorizonLimit = horizontalLimit
                            childHorizonMode = MeasureSpec.AT_MOST
                        } else if (params.width == LayoutParams.WRAP_CONTENT) {
                            childHorizonLimit = Int.MAX_VALUE
                            childHorizonMode = MeasureSpec.AT_MOST
                        }

                    MeasureSpec.EXACTLY ->
                        if (params.width >= 0) {
                            childHorizonLimit = params.width
                            childHorizonMode = MeasureSpec.EXACTLY
                        } else if (params.width == LayoutParams.MATCH_PARENT) {
                            childHorizonLimit = horizontalLimit
                            childHorizonMode = MeasureSpec.EXACTLY
                        } else if (params.width == LayoutParams.WRAP_CONTENT) {
                            childHorizonLimit = Int.MAX_VALUE
                            childHorizonMode = MeasureSpec.AT_MOST
                        }
                }

                val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    childHorizonLimit,
                    childHorizonMode
                )

                // Height uses the standard child spec with vertical padding only; margins are not
                // subtracted.
                child.measure(childWidthMeasureSpec,
                    getChildMeasureSpec(
                        heightMeasureSpec,
                        paddingTop + paddingBottom,
                        params.height
                    )
                )
            } else {
                // measureChild subtracts this view's padding but not child margins.
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
            val layoutParams = child.layoutParams as MarginLayoutParams
            val horizontalMargin = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            val verticalMargin = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
            val newTotalWidth = totalWidth + horizontalMargin
            // The gap for this child was already added after the previous kept child, so only its
            // own width is tested here.
            if (newTotalWidth > widthSize - paddingLeft - paddingRight) {
                if (!visibleDependOnOrder) {
                    continue
                }
                // 需要展示只展示部分的标签
                break
            }

            // Each kept child adds its width plus a trailing gap: children 50 and 60 with gap 10 +
            // 6 give 66, then 142, trimmed below to 126.
            visibleChildrenCount++

            totalWidth = newTotalWidth + dividerWidth + childHorizontalMargin
            maxHeight = max(maxHeight, verticalMargin)

            // 最大的 tagCount 少于当前，则只展示这么多在最外层作为组件
            if (maxTagCount > 0 && maxTagCount <= visibleChildrenCount) {
                break
            }
        }

        // Removes the trailing gap after the last kept child; the guard keeps totalWidth from
        // going negative.
        if (visibleChildrenCount > 0 && totalWidth >= dividerWidth + childHorizontalMargin) {
            totalWidth -= dividerWidth + childHorizontalMargin
        }

        // For AT_MOST and UNSPECIFIED the width is the kept children, gaps and horizontal padding.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = totalWidth + paddingLeft + paddingRight
        }

        // Outside EXACTLY, the height is the tallest kept child with margins, or the divider
        // height if larger, plus vertical padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            val totalHeight = maxHeight + paddingTop + paddingBottom
            heightSize = totalHeight
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Requests layout only on a real change; the new margin affects measure, layout and divider
     * position.
     */
    fun setChildHorizontalMargin(childHorizontalMargin: Int) {
        if (this.childHorizontalMargin != childHorizontalMargin) {
            this.childHorizontalMargin = childHorizontalMargin
            requestLayout()
        }
    }

    fun setDividerSymbol(separator: SeparatorConfig?) {
        // A null config clears the symbol and zeroes the gap but keeps any divider drawable set
        // earlier.
        if (separator == null) {
            symbol = null
            symbolColor = Color.BLACK
            symbolFont = null
            dividerPaddingHorizontal = 0
            dividerWidth = 0
            dividerHeight = 0
            setWillNotDraw(divider == null)
            requestLayout()
            return
        }
        // Colour, font and gap fall back to black, font 0 and 0 px when the config omits them.
        val color = separator.color?.resolveColor(context, true) ?: Color.BLACK
        val mSymbol = separator.symbol
        val font = FontConfig.resolveFont(separator.font ?: 0)
        val spaceWidth = separator.gap?.let { gap ->
            DensityUtils3.dpToPx(gap)
        } ?: 0
        // Either a symbol or a non-zero gap replaces the drawable; with neither, the code below
        // resets as for null.
        if (!mSymbol.isNullOrEmpty() || spaceWidth != 0) {
            this.symbol = mSymbol
            symbolColor = color
            symbolFont = font
            dividerPaddingHorizontal = spaceWidth
            // Dropping the drawable makes onDraw use the symbol, or draw nothing for a gap alone.
            this.divider = null
            if (!mSymbol.isNullOrEmpty()) {
                symbolPaint.color = symbolColor
                if (symbolFont != null) {
                    symbolPaint.applyFont(symbolFont!!)
                }
                val mPaint = symbolPaint
                val rect = Rect()
                mPaint.getTextBounds(mSymbol, 0, mSymbol.length, rect)
                // The gap is the text width plus the spacing on both sides: bounds width 8 and
                // spacing 4 give 16.
                dividerWidth = rect.width() + dividerPaddingHorizontal * 2
                dividerHeight = rect.height()
                setWillNotDraw(false)
                requestLayout()
                return
            } else {
                // A gap alone uses the spacing once, not doubled, and nothing is drawn in it.
                dividerWidth = dividerPaddingHorizontal
                dividerHeight = 0
            }
            setWillNotDraw(divider == null)
            requestLayout()
            return
        }

        // Reached when the config has neither symbol nor gap; resets the same state as a null
        // config.
        this.symbol = null
        symbolColor = Color.BLACK
        symbolFont = null
        dividerPaddingHorizontal = 0
        dividerWidth = 0
        dividerHeight = 0
        setWillNotDraw(divider == null)
        requestLayout()
    }

    /**
     * The new limit is applied in the next measure and layout passes.
     */
    fun setMaxTagCount(maxTagCount: Int) {
        if (this.maxTagCount != maxTagCount) {
            this.maxTagCount = maxTagCount
            requestLayout()
        }
    }

    /**
     * Switching modes changes whether a too-wide child ends the row or is skipped, from the next
     * layout.
     */
    fun setVisibleDependOnOrder(visibleDependOnOrder: Boolean) {
        if (this.visibleDependOnOrder != visibleDependOnOrder) {
            this.visibleDependOnOrder = visibleDependOnOrder
            requestLayout()
        }
    }
}
