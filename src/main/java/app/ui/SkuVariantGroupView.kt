/*
 * Builds one variant group for a product-spec panel: a header with the label and the item count, a
 * two-row scrolling grid of variant cards, and, for long lists, a small scroll-indicator bar.
 * bind() creates every child view and first measures label and tag text with TypefaceBuilder
 * paints to fill the height and line-count fields. Those fields are then handed to the layout
 * manager and SkuSpecAdapter as constructor arguments, so measuring must finish before the grid is
 * built. Items go to the first or second row according to SkuGridUtils.isEdgeItem. A
 * GlideScrollListener receives the grid's total content width, and getLastVisibleIndex reads the
 * layout manager after layout.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.specs.bigimage.group.TwoRowHorizontalLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.specs.bigimage.group.TwoRowVerticalLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.text.a0
import kotlin.text.u

/**
 * The constructor adds no children; they are created in bind, and init only turns off clipping.
 */
class SkuVariantGroupView(context: Context) : ConstraintLayout(context) {

    companion object {

        /**
         * A 4dp horizontal card padding converted to px; documentWidth subtracts it once for each
         * side of a card.
         */
        val itemPadding = DimensionUtils.px(DpConverter.dp(4))

        /**
         * A 2dp gap converted to px, added once between the tagged item's title and its tag when
         * computing headerHeight.
         */
        val itemGap = DimensionUtils.px(DpConverter.dp(2))
    }

    var gridView: SkuGridView? = null

    /**
     * bind sets this to true when there are more than six items. It then picks the vertical layout
     * manager, percentage card widths, start-only grid padding and the indicator bar.
     */
    var useVerticalLayout: Boolean = true

    var lastPos: Int = 0

    var scrollOffset: Int = 0

    var scrollRange: Int = 0

    /**
     * The tagged item's title lines plus description lines, at most 3. It stays 0 when no item has
     * a tag description.
     */
    var maxLineCount = 0

    var tagHeight = 0

    var titleHeight = 0

    var headerHeight = 0

    var firstColumnHeight = 0

    var secondColumnHeight = 0

    /**
     * Stays -1 when no item carries a tag description, and is passed to the adapter unchanged in
     * that case.
     */
    var titleLineCount = -1

    var descLineCount = -1

    /**
     * Holds the groupIndex passed to bind, not an item position inside the group.
     */
    var selectedIndex: Int = -1

    /**
     * Written by setCheckedViewInfo and by the single-item auto-selection in bind.
     */
    var checkedItem: SkuValueItem? = null

    /**
     * Line count (1 or 2) for first-row labels. bind raises it to maxLineCount when the tagged
     * item sits in the first row.
     */
    var firstTagLineCount = 0

    var secondTagLineCount = 0

    /**
     * True when the tagged item belongs to the first row, as decided by SkuGridUtils.isEdgeItem.
     */
    var isEdgeItem: Boolean = false

    /**
     * Index of the first item whose salePropTag has a description, or -1 when there is none.
     */
    var taggedIndex: Int = -1

    /**
     * Inner bar of the indicator. It is created only in the vertical layout and stays null
     * otherwise.
     */
    var indicatorView: View? = null

    /**
     * Card width in px. With a 1080px screen, sideMargin 32 and rowGap 8, vertical gives
     * (1080-32)*0.277 = 290, and three-across gives (1080-64-16)/3 = 333.
     */
    private val itemWidth: Int
        get() = if (useVerticalLayout) {
            ((ScreenUtils.screenWidth() - IconHolder.sideMargin) * 0.277).toInt()
        } else {
            (ScreenUtils.screenWidth() - IconHolder.sideMargin * 2 - IconHolder.rowGap * 2) / 3
        }

    /**
     * Only stores the item. No view is refreshed here.
     */
    fun setCheckedViewInfo(item: SkuValueItem?) {
        checkedItem = item
    }

    fun bind(
        styleText: String?,
        groupIndex: Int,
        label: String,
        vm: SeaSkuPanelViewModel,
        checkDefault: Boolean,
        skuStyleView: ThreeArgCallback,
        items: List<SkuValueItem>,
        listener: SkuPropSelectAdapter,
    ) {
        // The group position is reused as the index for the listener, the click handler and
        // tracking.
        selectedIndex = groupIndex
        // Assigned early because getLastVisibleIndex reads items.size in the three-across layout.
        this.items = items
        // Seven or more items switch to the vertical layout, six or fewer to three-across.
        useVerticalLayout = items.size > 6
        val headerView = ConstraintLayout(context).apply {
            id = R.id.e99
            ViewUtils.setConstraintParams(
                this,
                ConstraintLayoutParams(
                    -1,
                    -2,
                ).apply {
                    topToTop = 0
                    startToStart = 0
                }
            )
            // The caller's style content is added to the header before the title view, so it comes
            // first among the header's children.
            skuStyleView.invoke(groupIndex, this, styleText)
        }
        TuxTextView(context, null, 6, 0).apply {
            id = R.id.e98
            setTextColorRes(R.attr.a0r)
            setTuxFont(62)
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1

            // 标题最多占一半宽度
            val kotlinResultNullable = DisplayUtils.displayWidth() * 0.5
            val view = this
            // Skips setMaxWidth when the computed width truncates to 0 or less.
            if (kotlinResultNullable.toInt() > 0) {
                view.setMaxWidth(kotlinResultNullable.toInt())
            }

            ViewUtils.setLabelParams(
                this,
                ConstraintLayoutParams(
                    -2,
                    -2,
                ).apply {
                    topToTop = 0
                    startToStart = 0
                }
            )
            // Produces text such as "Color (3)": the label, then the item count in parentheses.
            text = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append(label).append(" (").append(items.size)
                    .append(')')
            )
        }.let { tv ->
            headerView.addView(tv)
        }
        // Pads the header by 16dp at the start and end.
        RtlUtils.setPaddingCompat(
            headerView,
            DimensionUtils.px(DpConverter.dp(16)),
            null,
            DimensionUtils.px(DpConverter.dp(16)),
            null,
            26,
        )
        addView(headerView)

        // 只有一个规格值时按需自动选中
        if (checkDefault && items.size == 1) {
            ListUtils.firstOrNull(items)?.apply {
                isDefault = true
                checkedItem = this
            }
            listener.selectItem(
                groupIndex,
                ListUtils.firstOrNull(items),
            )
        }

        // The view model is told how many items this group holds.
        vm.pendingCount = items.size
        // Each row starts at one label line and moves to two if any label in that row is wider
        // than documentWidth.
        var firstLineCount = 1
        var secondLineCount = 1
        val gradientType = if (useVerticalLayout) {
            CardWidthMode.PERCENT
        } else {
            CardWidthMode.SPLITTHREE
        }.value
        // Text width available inside one card, for example 290 - 2*12 = 266 px when itemPadding
        // is 12.
        val documentWidth = itemWidth - itemPadding * 2
        // Only the first item with a tag description drives the tagged-height math below; later
        // tagged items are ignored.
        val tag = items.indexOfFirst { it.salePropTag != null && it.salePropTag?.description != null }
        ListUtils.getOrNull(tag, items)?.let { taggedItem ->
            val resultNullable: Int? =
                taggedItem.salePropTag?.description?.textAttribute?.font?.resolveFontSize()
            val paint = TypefaceBuilder()
            // Uses the tag's own font size when it resolves, otherwise the fallback value.
            paint.setFontSize(resultNullable ?: 71)
            taggedIndex = tag
            isEdgeItem = SkuGridUtils.isEdgeItem(tag, useVerticalLayout)

            var iconWidthPx = 0
            val description = taggedItem.salePropTag?.description
            if (description != null) {
                val textWidth: Float
                val key = description.arguments?.keys?.let { ListUtils.firstElementOrNull(it) }
                // With a usable first argument key, the template is passed through u.LJJI with
                // that key before measuring, and the icon width (dp to px, 0 when absent) is
                // added. Otherwise the raw template is measured and no icon width counts.
                if (description.arguments != null && key != null && !a0.LJJJ(key)) {
                    iconWidthPx = description.arguments?.get(key)?.iconAttribute?.size?.width?.let {
                        DimensionUtils.px(
                            DpConverter.dp(
                                it
                            )
                        )
                    } ?: 0

                    textWidth = paint.measureText(
                        description.template?.let {
                            u.LJJI(
                                it,
                                key,
                                "",
                                false,
                            )
                        }
                    ) + iconWidthPx
                } else {
                    textWidth = paint.measureText(description.template)
                    iconWidthPx = 0
                }
                // The description never takes more than two lines. For example, 300px of text
                // against 266px of room gives 2.
                descLineCount = if (textWidth > documentWidth) {
                    2
                } else {
                    1
                }
            }
            // Despite its name, this is the height of one tag line: the larger of the icon width
            // and the font's line height. For example, icon 36 and ascent -30/descent 8 give
            // max(36, 39) = 39.
            val maxFontSize = maxOf(
                iconWidthPx,
                (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt() + 1,
            )
            // Switches to the label font size before measuring the title.
            paint.setFontSize(61)
            // The title wraps only when the description fits on one line, so title plus
            // description never exceed three lines.
            titleLineCount =
                if (paint.measureText(taggedItem.label) > documentWidth &&
                    descLineCount == 1
                ) {
                    2
                } else {
                    1
                }
            titleHeight =
                ((paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt() + 1) * titleLineCount
            tagHeight = maxFontSize * descLineCount
            // Total height of the tagged item's text block, including the gap between title and
            // tag.
            headerHeight = titleHeight + tagHeight + itemGap
            maxLineCount = titleLineCount + descLineCount
        }

        // A paint at the label size, used to measure every item label and to derive the label line
        // height.
        val countryId = TypefaceBuilder().apply { setFontSize(61) }

        // Splits the items into the two grid rows using the same isEdgeItem rule that placed the
        // tagged item.
        val favoriteItems = items.filterIndexed { index, _ ->
            SkuGridUtils.isEdgeItem(
                index,
                useVerticalLayout,
            )
        }
        val logisticsItems = items.filterIndexed { index, _ ->
            !SkuGridUtils.isEdgeItem(
                index,
                useVerticalLayout,
            )
        }
        // Any overflowing first-row label makes the whole row two lines.
        favoriteItems.forEach { firstItem ->
            countryId.measureText(firstItem.label).let { w ->
                if (w > documentWidth) {
                    firstLineCount = 2
                }
            }
        }

        logisticsItems.forEach {
            countryId.measureText(it.label).let { w ->
                if (w > documentWidth) {
                    secondLineCount = 2
                }
            }
        }

        this.firstTagLineCount = firstLineCount
        this.secondTagLineCount = secondLineCount

        // Height of one label line: descent minus ascent, plus 1.
        val manufacturerId = (countryId.fontMetrics.descent - countryId.fontMetrics.ascent).toInt() + 1
        // When no item is tagged, both operands are 0. The value is only used in the tagged
        // branch.
        val maxItemHeight = maxOf(headerHeight, maxLineCount * manufacturerId)

        // The row holding the tagged item gets the taller height and at least maxLineCount lines;
        // the other row uses plain label lines. For example, line height 40, headerHeight 130 and
        // maxLineCount 3 give max(130, 120) = 130.
        if (taggedIndex != -1) {
            if (isEdgeItem) {
                firstTagLineCount = maxOf(firstLineCount, maxLineCount)
                firstColumnHeight = maxItemHeight
                secondColumnHeight = manufacturerId * secondLineCount
            } else {
                secondTagLineCount = maxOf(secondLineCount, maxLineCount)
                secondColumnHeight = maxItemHeight
                firstColumnHeight = manufacturerId * firstLineCount
            }
        } else {
            secondColumnHeight = secondLineCount * manufacturerId
            firstColumnHeight = firstLineCount * manufacturerId
        }

        // Grid height. With more than three items both rows stack, for example
        // 130+40+2*(290+8)+8+6 = 780. With three or fewer there is one row: max(130, 40)+290+6+8 =
        // 434.
        val maxRowHeight = if (items.size > 3) {
            (itemWidth + IconHolder.columnGap).let { rowMargin ->
                firstColumnHeight + secondColumnHeight + rowMargin * 2 +
                    IconHolder.rowGap +
                    DimensionUtils.px(
                        DpConverter.dp(
                            2,
                        ),
                    )
            }
        } else {
            (firstColumnHeight.coerceAtLeast(secondColumnHeight) + itemWidth +
                DimensionUtils.px(
                    DpConverter.dp(2),
                ) + IconHolder.columnGap)
        }

        val gridView = SkuGridView(context, null, 0).apply {
            id = R.id.e96
            val gridParams = ConstraintLayoutParams(
                -1,
                maxRowHeight,
            ).apply {
                topToBottom = headerView.id
                startToStart = 0
                topMargin = DimensionUtils.px(DpConverter.dp(12))
                // Caps the grid at the same height it is laid out with.
                matchConstraintMaxHeight = maxRowHeight
            }
            // Vertical mode pads only the start by 16dp; three-across pads start and end.
            if (useVerticalLayout) {
                RtlUtils.setPaddingCompat(
                    this,
                    DimensionUtils.px(DpConverter.dp(16)),
                    null,
                    null,
                    null,
                    30,
                )
            } else {
                RtlUtils.setPaddingCompat(
                    this,
                    DimensionUtils.px(DpConverter.dp(16)),
                    null,
                    DimensionUtils.px(DpConverter.dp(16)),
                    null,
                    26,
                )
            }
            ViewAttachTracker.attach(this)
            layoutParams = gridParams
            overScrollMode = View.OVER_SCROLL_ALWAYS
            // Stored in the field that getLastVisibleIndex reads, before the layout manager and
            // adapter are attached.
            this@SkuVariantGroupView.gridView = this

            // Each row's extent is its text height plus card width plus column gap. Both values
            // use SkuGridView.spanCount for the two count arguments.
            layoutManager = (firstColumnHeight + itemWidth + IconHolder.columnGap).let { firstRowWidth ->
                (secondColumnHeight + itemWidth + IconHolder.columnGap).let { secondRowWidth ->
                    if (useVerticalLayout) {
                        val position = SkuGridView.spanCount
                        TwoRowVerticalLayoutManager(
                            firstRowWidth,
                            secondRowWidth,
                            position,
                            position,
                        )
                    } else {
                        val position = SkuGridView.spanCount
                        TwoRowHorizontalLayoutManager(
                            firstRowWidth,
                            secondRowWidth,
                            position,
                            position,
                        )
                    }
                }
            }
            addItemDecoration(
                SkuEdgeSpacingDecoration(
                    useVerticalLayout,
                ),
            )

            // Despite its name, this is a SkuPropValueListener tied to this view, the outer
            // listener, the group index, the view model and the grid. It goes to the adapter as
            // its third argument.
            val spacingPx = SkuPropValueListener(
                this@SkuVariantGroupView,
                listener,
                groupIndex,
                vm,
                this,
            )
            // Note the order: the second row's height is passed before the first row's.
            adapter = SkuSpecAdapter(
                secondColumnHeight,
                firstColumnHeight,
                spacingPx,
                gradientType,
                useVerticalLayout,
                taggedIndex,
                titleLineCount,
                titleHeight,
                tagHeight,
                documentWidth,
                firstTagLineCount,
                secondTagLineCount,
            ).also {
                // Clicks on cards are routed to a handler bound to this group index and view
                // model.
                it.specBindListener = SkuPanelItemClickHandler(groupIndex, vm)
            }
        }
        addView(gridView)
        // Items are pushed after the adapter is attached. currentAdapter is read through a safe
        // call, so this step is skipped if it returns null.
        gridView.currentAdapter?.updateItems(items)

        // The callback, built from this view and the view model, runs at pre-draw, after the grid
        // has been measured.
        ViewLayoutUtils.runOnPreDraw(gridView, AwS412S0200000_18(this, vm, 129))

        // Vertical mode only: a 48dp by 2dp track is placed 12dp below the grid and centered by
        // start and end constraints.
        if (useVerticalLayout) {
            FrameLayout(context).apply {
                ViewUtils.setFrameParams(
                    this,
                    ConstraintLayoutParams(
                        DimensionUtils.px(
                            DpConverter.dp(
                                48,
                            ),
                        ),
                        DimensionUtils.px(
                            DpConverter.dp(
                                2,
                            ),
                        ),
                    ).apply {
                        topToBottom = gridView.id
                        startToStart = 0
                        endToEnd = 0
                        topMargin = DimensionUtils.px(DpConverter.dp(12))
                    }
                )

                background = GradientDrawable().apply {
                    // Radius is in px. The fill is set only when the theme attribute resolves to a
                    // color.
                    cornerRadius = 10f
                    ThemeAttrResolver.resolveColor(R.attr.zb, context)?.let { setColor(it) }
                }
                View(context).apply {
                    ViewUtils.setBarParams(
                        this,
                        ConstraintLayoutParams(
                            DimensionUtils.px(
                                DpConverter.dp(
                                    24,
                                ),
                            ),
                            DimensionUtils.px(
                                DpConverter.dp(
                                    2,
                                ),
                            ),
                        )
                    )
                    background = GradientDrawable().apply {
                        cornerRadius = 10f
                        ThemeAttrResolver.resolveColor(R.attr.z_, context)?.let { setColor(it) }
                    }
                }.let {
                    // Kept so it can be moved or resized as the grid scrolls.
                    indicatorView = it
                    addView(it)
                }
            }.let {
                addView(it)
            }
        }

        // 两行排列，每行的列数向上取整
        gridView.addOnScrollListener(
            GlideScrollListener(
                this,
                ((items.size / 2 + items.size % 2) * (itemWidth) + ((items.size / 2 + items.size % 2 - 1) * DimensionUtils.px(DpConverter.dp(8)))).toFloat(),
                vm,
            ),
        )

        // One show event is logged per bind, using the first item's stock count (0 when the list
        // is empty) and its skuKey.
        AddCartTracker.reportSpecShow(
            groupIndex,
            vm.packStruct?.baseInfo?.categoryId,
            vm.packStruct,
            vm.skuIds,
            ListUtils.firstOrNull(items)?.stockCount ?: 0,
            vm.countMap,
            ListUtils.firstOrNull(items)?.skuKey,
            true,
        )
    }

    // 返回最后一个可见项的位置，最小为 0
    fun getLastVisibleIndex(): Int = (
        if (useVerticalLayout) {
            (
                gridView?.layoutManager as? TwoRowVerticalLayoutManager
                )?.let { layoutManager ->
                var value = -1
                // With no children the result stays -1 and becomes 0 after coercion. A layout
                // manager of another type also yields 0, and the three-across layout returns the
                // last item index instead.
                if (layoutManager.childCount != 0) {
                    var result = Int.MIN_VALUE
                    // Both bounds are shifted by scrollX so that they compare in the same
                    // coordinates as the child edges below.
                    val rightBound = layoutManager.scrollX + layoutManager.width - layoutManager.paddingRight
                    val childCount = layoutManager.childCount
                    for (i in 0 until childCount) {
                        layoutManager.getChildAt(i)?.let { child ->
                            val position = layoutManager.getPosition(child)
                            val startPosition = layoutManager.getDecoratedLeft(child) +
                                layoutManager.scrollX
                            val endPosition = layoutManager.getDecoratedRight(child) +
                                layoutManager.scrollX
                            // A child counts even when only partly inside the padded window. For
                            // example, a child spanning 1000-1290 against a right bound of 1032
                            // still qualifies, and the largest such adapter position wins.
                            if (endPosition > layoutManager.paddingLeft + layoutManager.scrollX &&
                                startPosition < rightBound && position > result
                            ) {
                                result = position
                            }
                        }
                    }
                    // If no child overlapped the window, -1 is kept.
                    if (result != Int.MIN_VALUE) {
                        value = result
                    }
                }
                value
            } ?: 0
        } else {
            (items?.size ?: 0) - 1
        }
        ).coerceAtLeast(0)

    /**
     * Null until bind runs. getLastVisibleIndex then treats the size as 0.
     */
    var items: List<SkuValueItem>? = null

    /**
     * Turning off clipping lets children and grid content draw outside their own bounds and into
     * the padding.
     */
    init {
        clipChildren = false
        clipToPadding = false
    }
}
