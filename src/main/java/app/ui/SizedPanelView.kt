/*
 * Lays out text chips in a wrapping flow container and caches their widths. Each width comes from
 * building and measuring a throwaway text view, and the cache lasts until the data or the size
 * changes. Changing dataSource, enableToggleChip, collapseMaxLines or the view size calls
 * relayoutChips, which clears the container and rebuilds every chip view. Nothing is placed until
 * the global layout listener sees a positive width and sets viewReady. Depending on
 * enableToggleChip and collapsed, a pass fills up to ten rows with no toggle, fills at most
 * collapseMaxLines rows with a toggle only on overflow, or fills up to ten rows and always ends
 * with a toggle.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 可折叠标签面板：按容器宽度多行排布标签，
 * 超出折叠行数时截断，并在末尾放置 "展开/收起" 标签。
 */
class SizedPanelView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Holds every chip; relayoutChips removes all its children on each pass, so chip views are
     * never reused between layouts.
     */
    val chipContainer = DividerFlowLayout(context, null).apply {
        flexWrap = 0
        alignItems = 2
        setJustifyContent(0)
        setFrameParams(FrameLayout.LayoutParams(-1, -2))
        setPadding(0, 0, 0, 0)
    }

    /** 标签数据列表，点击时回传给 [onChipClickListener] */
    var dataSource: List<SearchChip<*>> = emptyList()
        set(value) {
            field = value
            // 清空宽度缓存，确保数据源替换后重新测量标签宽度
            measuredWidthsCache = null
            // relayoutChips itself assigns flexWrap = 1 in every branch that reaches chip
            // placement, so the value set here lasts only when the relayout returns early.
            updateFlexWrap()
            relayoutChips()
        }

    /**
     * 标签点击回调。
     * 参数：被点击的 [SearchChip] 和其在 `dataSource` 中的索引。
     */
    var onChipClickListener: ((SearchChip<*>, Int) -> Unit)? = null

    /**
     * When false, collapsed is forced to true and relayoutChips takes the no-toggle branch;
     * setting it back to true leaves collapsed unchanged.
     */
    var enableToggleChip = true
        set(v) {
            field = v
            if (!v) {
                collapsed = true
            }
            updateFlexWrap()
            relayoutChips()
        }

    /**
     * Clamped so 0 or a negative value behaves as one row.
     */
    var collapseMaxLines = 2
        set(value) {
            field = value.coerceAtLeast(1)
            updateFlexWrap()
            relayoutChips()
        }

    /**
     * Pixel sizes converted from dp; chipGapH is both each chip's right margin and the gap added
     * in all row-width arithmetic, and moreChipWidth is the fixed width reserved for the toggle
     * chip.
     */
    val chipGapH = 6.dpInt
    val chipGapV = 6.dpInt
    val chipPadding = 10.dpInt
    val moreChipWidth = 36.dpInt
    val chipHeight = 30.dpInt
    /**
     * False limits the layout to collapseMaxLines rows, adding the toggle only when content
     * overflows; true allows up to ten rows with the toggle always appended, and the toggle's
     * chevron then points up.
     */
    var collapsed = false

    /** 各标签测量宽度的缓存 */
    var measuredWidthsCache: List<Int>? = null
    /**
     * Set once by the layout listener; until then relayoutChips places nothing.
     */
    var viewReady = false
    /**
     * Blocks a second animateHeight while one runs; cleared on end or cancel.
     */
    var isAnimating = false

    private val availableWidth: Int
        get() = (chipContainer.width - chipContainer.paddingLeft - chipContainer.paddingRight)
            .coerceAtLeast(0)

    /**
     * Measures every chip text on first access and stores the list, indexed in step with
     * dataSource, which is why data and size changes reset the cache to null.
     */
    private val measuredWidths: List<Int>
        get() {
            measuredWidthsCache?.let { return it }
            val list = dataSource.map { chip ->
                measureChipWidth(chip.text)
            }
            measuredWidthsCache = list
            return list
        }

    /**
     * Created on first use and shared by all chips for attribute colors and backgrounds.
     */
    private val darkThemeCtx: ThemedContext by lazy {
        ThemedContext(context)
    }

    init {
        addView(chipContainer)
        // After viewReady is set this listener does nothing more; later width changes arrive
        // through onSizeChanged.
        viewTreeObserver.addGlobalListener {
            // 首次完成布局后标记就绪并排版
            if (!viewReady && width > 0) {
                viewReady = true
                relayoutChips()
            }
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // A zero width is ignored, so a hidden view keeps its cached widths.
        if (w > 0) {
            // 容器尺寸变化时清空宽度缓存并重新排版
            measuredWidthsCache = null
            relayoutChips()
        }
    }

    /** 重新排版所有标签 */
    fun relayoutChips() {
        // Clearing first means each early return below leaves an empty container instead of stale
        // chips.
        chipContainer.removeAllViews()
        if (dataSource.isEmpty()) {
            return
        }
        if (!viewReady) {
            return
        }
        // Inner width without horizontal padding; a zero or negative value aborts the pass.
        val containerW = chipContainer.width - chipContainer.paddingLeft - chipContainer.paddingRight
        if (containerW <= 0) {
            return
        }
        // No-toggle branch: greedy row filling where totalWidth is the current row width. Example
        // with containerW 300, gap 6 and widths 120, 120, 80: rows go 120, then 246, then 332
        // exceeds 300, so row two starts at 80. The loop stops once more than ten rows would be
        // used.
        if (!enableToggleChip) {
            chipContainer.flexWrap = 1
            var totalWidth = 0
            var lineCount = 1
            val measuredWidths = measuredWidths
            for (index in measuredWidths.indices) {
                val chipW = measuredWidths[index]
                val newW = if (totalWidth == 0) chipW else totalWidth + chipGapH + chipW
                if (chipW > containerW) {
                    // 单个标签超出容器宽度，独占一行并截断
                    if (totalWidth != 0) {
                        lineCount++
                        if (lineCount > 10) break
                    }
                    chipContainer.addView(createTruncatedChip(dataSource[index], containerW, index = index))
                    // Marking the row full pushes the next chip onto a new row.
                    totalWidth = containerW
                } else if (newW <= containerW) {
                    totalWidth = newW
                    chipContainer.addView(createChip(dataSource[index], index = index))
                } else {
                    lineCount++
                    if (lineCount > 10) {
                        break
                    }
                    chipContainer.addView(createChip(dataSource[index], index = index))
                    totalWidth = chipW
                }
            }
            return
        }
        // A counting pass first estimates rows, reserving toggle room on row collapseMaxLines, to
        // decide whether all chips fit; chips are placed only in the passes below.
        if (!collapsed) {
            chipContainer.flexWrap = 1
            val availableW = chipContainer.width - chipContainer.paddingLeft - chipContainer.paddingRight
            var lineCount = 1
            var rowWidth = 0
            // i is a chip width here, not an index.
            for (i in measuredWidths) {
                val isLastLine = lineCount == collapseMaxLines
                val effectiveMax = if (isLastLine) {
                    // 折叠后，末行会放入 "展开/收起" 标签，此处预留其宽度
                    availableW - moreChipWidth - chipGapH
                } else {
                    availableW
                }
                val neededWidth = if (rowWidth == 0) i else i + chipGapH
                if (i > effectiveMax) {
                    // 单个标签宽度已超过该行最大宽度，计入下一行
                    lineCount++
                    rowWidth = 0
                    continue
                }
                rowWidth += neededWidth
                // Reaching effectiveMax, not only exceeding it, opens a new row that starts with
                // this chip's width.
                if (rowWidth >= effectiveMax) {
                    lineCount++
                    rowWidth = i
                }
            }
            if (lineCount <= collapseMaxLines) {
                // 折叠行数内可以显示全部内容，无需折叠
                var totalWidth = 0
                // Same greedy placement as the no-toggle branch but with no row limit, since the
                // counting pass found everything fits.
                for (index in measuredWidths.indices) {
                    val chipW = measuredWidths[index]
                    val newW = if (totalWidth == 0) chipW else totalWidth + chipGapH + chipW
                    if (chipW > containerW) {
                        chipContainer.addView(createTruncatedChip(dataSource[index], containerW, index = index))
                        totalWidth = containerW
                    } else if (newW <= containerW) {
                        totalWidth = newW
                        chipContainer.addView(createChip(dataSource[index], index = index))
                    } else {
                        chipContainer.addView(createChip(dataSource[index], index = index))
                        totalWidth = chipW
                    }
                }
            } else {
                // 内容超出折叠行数时，末行放入 "展开/收起" 标签
                lineCount = 1
                var totalWidth = 0
                // Counts placed chips so the fallback below adds one when nothing fit.
                var addedCount = 0
                for (index in measuredWidths.indices) {
                    if (lineCount > collapseMaxLines) {
                        break
                    }
                    val chipW = measuredWidths[index]
                    val margin = if (totalWidth == 0) 0 else chipGapH
                    val effectiveNeededWidth = chipW + margin
                    if (lineCount == collapseMaxLines) {
                        // 末行需同时容纳该标签与 "展开/收起" 标签（含左边距）
                        val toggleNeededWidth = margin + moreChipWidth
                        // Example with containerW 300, gap 6, toggle 36, totalWidth 150 and a
                        // 100-wide chip: the toggle needs 42, the chip 106, the total is 298, so
                        // the chip is placed and totalWidth becomes 256; a following 40-wide chip
                        // would total 344 and end the row.
                        val effectiveRemainW = containerW - toggleNeededWidth
                        val totalNeededWidth = effectiveNeededWidth + totalWidth
                        val totalWidthWithChip = toggleNeededWidth + totalNeededWidth
                        if (totalWidthWithChip > containerW && totalWidth != 0) {
                            break
                        }
                        if (chipW > effectiveRemainW) {
                            // 末行单个标签放不下时截断显示
                            chipContainer.addView(createTruncatedChip(dataSource[index], effectiveRemainW.coerceAtLeast(0), index = index, appendMore = true))
                            addedCount++
                            break
                        }
                        // A row filled exactly also stops, because the toggle still needs room.
                        if (totalWidthWithChip >= containerW) {
                            break
                        }
                        chipContainer.addView(createChip(dataSource[index], index = index))
                        addedCount++
                        totalWidth = totalNeededWidth
                        continue
                    }
                    // Rows before the last: an oversized chip is truncated to full width and takes
                    // a row alone.
                    if (chipW > containerW) {
                        chipContainer.addView(createTruncatedChip(dataSource[index], containerW, index = index))
                        lineCount++
                        totalWidth = 0
                        addedCount++
                    } else {
                        // Reaching containerW moves this chip to the next row; on the last row it
                        // is truncated when it cannot sit beside the toggle.
                        totalWidth += effectiveNeededWidth
                        if (totalWidth >= containerW) {
                            lineCount++
                            if (lineCount > collapseMaxLines) {
                                break
                            }
                            val lastLineRemainW = containerW - (moreChipWidth + chipGapH)
                            if (lineCount == collapseMaxLines && lastLineRemainW < effectiveNeededWidth) {
                                chipContainer.addView(createTruncatedChip(dataSource[index], lastLineRemainW, index = index))
                            } else {
                                chipContainer.addView(createChip(dataSource[index], index = index))
                            }
                            addedCount++
                            totalWidth = chipW
                        } else {
                            chipContainer.addView(createChip(dataSource[index], index = index))
                            addedCount++
                            val nextW = measuredWidths.getOrNull(index + 1)
                            if (nextW != null && nextW + chipGapH + totalWidth >= containerW) {
                                // 下一个标签在本行放不下，换行
                                totalWidth = 0
                                lineCount++
                            }
                        }
                    }
                }
                // 一个标签都没放下时，截断显示最后一项
                if (addedCount == 0) {
                    chipContainer.addView(createTruncatedChip(dataSource.last(), (containerW - chipGapH - moreChipWidth).coerceAtLeast(0), index = 0))
                }
                // Appended after the last placed chip; in this branch only overflowing content
                // gets a toggle.
                chipContainer.addView(createToggleChip())
            }
        } else {
            // Places up to ten rows; only the final chip must leave room for the toggle appended
            // after the loop.
            chipContainer.flexWrap = 1
            var totalWidth = 0
            var lineCount = 1
            val measuredWidths = measuredWidths
            for ((index, chipW) in measuredWidths.withIndex()) {
                val isLastChip = index == measuredWidths.size - 1
                // 未到第 10 行时，放不下的末个标签另起一行，否则截断
                val needNewLine = lineCount != 10
                val availableW = if (isLastChip) {
                    containerW - moreChipWidth - chipGapH
                } else {
                    containerW
                }
                val newW = if (totalWidth == 0) chipW else totalWidth + chipGapH + chipW
                // A chip wider than its allowance is truncated. For the final chip with toggles
                // enabled, createTruncatedChip narrows containerW to leave toggle room.
                if (chipW > availableW) {
                    if (totalWidth != 0) {
                        lineCount++
                        if (lineCount > 10) {
                            break
                        }
                    }
                    chipContainer.addView(createTruncatedChip(dataSource[index], containerW, index = index, appendMore = isLastChip))
                    totalWidth = containerW
                    continue
                }
                if (newW > availableW) {
                    if (isLastChip) {
                        if (needNewLine) {
                            // trailingSpace breaks the line for this chip so it and the toggle
                            // start a new row.
                            chipContainer.addView(createChip(dataSource[index], index = index, trailingSpace = true))
                        } else {
                            // On the tenth row the final chip is squeezed into the space left
                            // beside the toggle.
                            chipContainer.addView(createTruncatedChip(dataSource[index], availableW - totalWidth, index = index))
                        }
                        break
                    }
                    totalWidth = chipW
                    lineCount++
                    if (lineCount > 10) {
                        break
                    }
                    chipContainer.addView(createChip(dataSource[index], index = index))
                } else {
                    totalWidth = newW
                    chipContainer.addView(createChip(dataSource[index], index = index))
                }
            }
            chipContainer.addView(createToggleChip())
        }
    }

    fun updateFlexWrap() {
        // Picks 0 only when not collapsed, a single allowed row and toggles enabled; what each
        // value means is defined by DividerFlowLayout.
        chipContainer.flexWrap = if (!collapsed && collapseMaxLines <= 1 && enableToggleChip) {
            0
        } else {
            1
        }
    }

    /**
     * 测量标签最终宽度（文字宽度 + 左右内边距）。
     */
    fun measureChipWidth(text: String): Int {
        val tempChip = TuxTextView(context).apply {
            setText(text)
            setTextColor(resolveAttr(R.attr.a0r, darkThemeCtx) ?: 0)
            setTuxFont(41)
            maxLines = 1
            ellipsize = null
            setPadding(chipPadding, 0, chipPadding, 0)
            background = GradientDrawableBuilder().apply {
                defaultColor = resolveAttr(R.attr.a0m, darkThemeCtx)
                cornerRadius = 6.dp
            }.build(darkThemeCtx)
            gravity = Gravity.CENTER
        }
        // Unspecified width yields the natural single-line text width, with height fixed at
        // chipHeight; the styling matches createChip, so the measured width equals the chip built
        // later.
        tempChip.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(chipHeight, View.MeasureSpec.EXACTLY)
        )
        return tempChip.measuredWidth
    }

    /**
     * 创建添加至容器的标签 TextView。
     *
     * @param searchChip 数据源中对应的标签
     * @param index 点击回调携带的索引
     * @param trailingSpace 是否对布局参数调用 breakLine()，让该标签另起一行
     */
    fun createChip(searchChip: SearchChip<*>, index: Int, trailingSpace: Boolean = false): TuxTextView {
        // Measures afresh rather than reading measuredWidthsCache; both paths use
        // measureChipWidth, so the values agree.
        val chipWidth = measureChipWidth(searchChip.text)
        val lp = DividerFlowLayout.LayoutParams(chipWidth, chipHeight).apply {
            setMargins(0, 0, chipGapH, chipGapV)
            if (trailingSpace) breakLine()
        }
        return TuxTextView(context).apply {
            text = searchChip.text
            setTextColor(resolveAttr(R.attr.a0r, darkThemeCtx) ?: 0)
            setTuxFont(41)
            maxLines = 1
            ellipsize = null
            setPadding(chipPadding, 0, chipPadding, 0)
            background = GradientDrawableBuilder().apply {
                defaultColor = resolveAttr(R.attr.a0m, darkThemeCtx)
                cornerRadius = 6.dp
            }.build(darkThemeCtx)
            gravity = Gravity.CENTER
            viewParams = lp
            // The index captured here is what the click callback reports.
            setOnClick { onChipClickListener?.invoke(searchChip, index) }
        }.also {
            // Measured and laid out at its exact size as soon as it is built.
            measureAndLayout(lp.width, chipHeight, it)
        }
    }

    /**
     * 创建限定宽度的标签 TextView，超出时以省略号截断显示。
     *
     * @param searchChip 数据源中对应的标签
     * @param max 标签的最大宽度
     * @param index 点击回调携带的索引
     * @param appendMore 是否为 "展开/收起" 标签预留宽度
     */
    fun createTruncatedChip(
        searchChip: SearchChip<*>, max: Int, index: Int, appendMore: Boolean = false
    ): TuxTextView {
        // Example with containerW 300, gap 6, toggle 36 and max 300: appendMore gives a limit of
        // 258 and width 258, otherwise the width is max; the result never exceeds max.
        val limit = if (enableToggleChip && appendMore) {
            val containerW = chipContainer.width - chipContainer.paddingLeft - chipContainer.paddingRight
            (containerW - chipGapH - moreChipWidth).coerceAtLeast(0)
        } else {
            max
        }
        val appliedWidth = if (limit > max) max else limit
        val lp = DividerFlowLayout.LayoutParams(
            appliedWidth, chipHeight
        ).apply {
            setMargins(0, 0, chipGapH, chipGapV)
        }
        return TuxTextView(context).apply {
            text = searchChip.text
            setTextColor(resolveAttr(R.attr.a0r, darkThemeCtx) ?: 0)
            setTuxFont(41)
            maxLines = 1
            // The end ellipsis is what shows truncation; createChip sets no ellipsis.
            ellipsize = TextUtils.TruncateAt.END
            setPadding(chipPadding, 0, chipPadding, 0)
            background = GradientDrawableBuilder().apply {
                defaultColor = resolveAttr(R.attr.a0m, darkThemeCtx)
                cornerRadius = 6.dp
            }.build(darkThemeCtx)
            viewParams = lp
            gravity = Gravity.CENTER
            setOnClick { onChipClickListener?.invoke(searchChip, index) }
        }.also {
            measureAndLayout(lp.width, chipHeight, it)
        }
    }

    /**
     * 创建 "展开/收起" 标签。
     * @return 带背景色与箭头图标的 RadiusLayout 容器，点击切换折叠/展开状态
     */
    fun createToggleChip(): RadiusLayout {
        return RadiusLayout(context).apply layout@{
            viewMarginParams = DividerFlowLayout.LayoutParams(moreChipWidth, chipHeight).apply {
                setMargins(0, 0, 0, chipGapV)
            }
            radius = 8.dp
            background = GradientDrawableBuilder().apply {
                defaultColor = resolveAttr(R.attr.a0m, this@layout.context)
            }.build(this@layout.context)
            addView(TuxIconView(this@SizedPanelView.context, null, R.attr.xb).apply icon@{
                frameGravityParams = FrameLayout.LayoutParams(16.dpInt, 16.dpInt).apply {
                    gravity = Gravity.CENTER
                }
                tuxIcon = IconDrawableBuilder().apply {
                    // The icon reflects collapsed as it was when this toggle was built; each flip
                    // rebuilds the toggle, so it stays current.
                    iconRes = if (collapsed) R.raw.icon_chevron_up else R.raw.icon_chevron_down
                    iconWidth = 16.dpInt
                    iconHeight = 16.dpInt
                    iconColor = resolveAttr(R.attr.a0r, this@icon.context)
                }
            })
        }.also {
            measureAndLayout(moreChipWidth, chipHeight, it)
            // Flips collapsed, updates the wrap mode and rebuilds every chip, including a fresh
            // toggle.
            it.setOnClick {
                collapsed = !collapsed
                updateFlexWrap()
                relayoutChips()
            }
        }
    }

    companion object {
        /**
         * 以精确尺寸测量并布局视图，出错时忽略。
         */
        @JvmStatic
        fun measureAndLayout(width: Int, height: Int, view: View) {
            // runCatching swallows any exception from measure or layout, so a failure leaves the
            // view unmeasured instead of aborting the relayout.
            runCatching {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
        }
    }

    /** 以动画将自身高度从 [start] 过渡到 [target] */
    fun animateHeight(start: Int, target: Int) {
        // Equal or non-positive heights, or a running animation, make this a no-op.
        if (start == target || start <= 0 || target <= 0 || isAnimating) {
            return
        }
        isAnimating = true
        val lp = this.layoutParams
        // The same LayoutParams object is changed and reassigned on each frame; reassigning
        // layoutParams makes the view request a new layout.
        lp.height = start
        LayoutChangeHelper.beforeLayoutChange(this)
        layoutParams = lp
        ValueAnimator.ofInt(start, target).apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val value = animator.animatedValue as Int
                lp.height = value
                layoutParams = lp
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // Cancel reuses the end handler, so height returns to WRAP_CONTENT and
                    // isAnimating is cleared either way.
                    onAnimationEnd(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = lp
                    isAnimating = false
                }
            })
            start()
        }
    }
}
