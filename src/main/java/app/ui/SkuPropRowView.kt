/*
 * Lays out one SKU property as a title row followed by option views that wrap into rows. populate
 * adds the title container as child 0 and then one badge or tag view per item, so child i + 1
 * matches items[i]. bindChild and bindChildren refresh each child's availability and checked state
 * against checkedViewInfo. onMeasure groups the option children into lineRows and records each
 * row's tallest height. onLayout reads both to place the rows, so it depends on a prior measure
 * pass. Clicks go to the listener set through setOnItemCheckedListener.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SeaSkuPanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.text.a0

class SkuPropRowView(context: Context) : FrameLayout(context) {
    // 起始绑定值的位置 第一个是用来展示标题的，从第二个开始才是
    private val startIndex = 1
    /**
     * Options shown by this row. They are set in populate and must be set before bindChildren
     * runs, or the lateinit access throws.
     */
    lateinit var items: List<SkuValueItem>
    /**
     * Value received by populate. It is passed to the tracker and the addition callback, and it is
     * read at click time for the item listener.
     */
    var selectedIndex = -1
    /**
     * Maps a row number to the option views placed on that row. It is rebuilt in every onMeasure
     * with keys 0..n-1 and read by onLayout.
     */
    private val lineRows: SparseArray<MutableList<View>> = SparseArray()
    /**
     * Tallest measured height of each row, in the same order as the lineRows keys. It feeds the
     * total height and the row tops in onLayout.
     */
    private val lineMaxHeights: MutableList<Int> = mutableListOf()
    var rowEnabled = true
    /**
     * Item shown as checked. bindChild compares items to it with equals, and its label replaces
     * the default text of moreView.
     */
    private var checkedViewInfo: SkuValueItem? = null
    private var itemCheckedListener: SkuItemCheckListener? = null
    /**
     * Created only when populate runs with canShowMore; otherwise bindChild skips the text update.
     */
    private var moreView: TuxTextView? = null

    private val layoutChangeListener = ViewLayoutChangeListener(this, 2)

    init {
        // Lets children draw outside this row's bounds.
        clipChildren = false
        addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Re-applies state to every option child and skips the title at index 0. Children beyond the
     * item count are left untouched.
     */
    fun bindChildren() {
        for (i in startIndex until childCount) {
            val index = i - startIndex
            if (index < items.size) {
                bindChild(getChildAt(i), items[index])
            }
        }
    }

    fun setCheckedViewInfo(checkedViewInfo: SkuValueItem?) {
        this.checkedViewInfo = checkedViewInfo
    }

    fun setOnItemCheckedListener(listener: SkuItemCheckListener?) {
        itemCheckedListener = listener
    }

    /**
     * Badge items get the available, checked and has-tag flags; other items get available and
     * checked. A child of another type is skipped by the safe casts. Call this after
     * setCheckedViewInfo so the comparison sees the new item.
     */
    fun bindChild(child: View, item: SkuValueItem) {
        if (item.useBadge) {
            val badge = child as? StreakBadgeView
            badge?.setState(item.available, item == checkedViewInfo, item.tag != null)
        } else {
            val sch = child as? SchoolInputLayout
            sch?.setInputState(item.available, item == checkedViewInfo)
        }
        moreView?.apply {
            val text =
                checkedViewInfo?.label ?: context.getString(R.string.u_z)
            this.text = text
        }
    }

    /**
     * Keeps the parent measure for child sizes, then wraps options into rows greedily. Example
     * with a 300px width, a 20px gap and three 140px options: the first fills 140. The second adds
     * 160 for a total of 300, which still fits. The third would reach 460, so it starts row 1 at
     * 140.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        if (count == 0) return
        lineRows.clear()
        lineMaxHeights.clear()
        // Child 0 is the title container, and its height heads the total height.
        val firstChild = getChildAt(0)
        val multiHead = firstChild.measuredHeight
        val maxLineWidth = measuredWidth

        // 当前行布局
        var lineNum = 0
        // 当前行自View已测量宽度
        var lineWidth = 0

        var subViewNum = 0
        for (i in startIndex until count) {
            val subView = getChildAt(i)
            val subViewMeasuredWidth = subView.measuredWidth
            var deltaWidth = subViewMeasuredWidth
            // The gap is counted only before a view that is not first on its row.
            if (subViewNum > 0) deltaWidth += COLUMN_GAP
            var willWrap = false
            if (lineWidth + deltaWidth > maxLineWidth) {
                willWrap = true
            }

            // When the row is still empty, a view wider than the whole width gets a row of its
            // own, and the next view starts a fresh row.
            if (lineRows[lineNum] == null) {
                if (willWrap) {
                    lineRows.put(lineNum, mutableListOf(subView))
                    lineNum ++
                    lineWidth = 0
                    subViewNum = 0
                    continue
                }
                lineWidth += deltaWidth
            } else {
                if (willWrap) {
                    // 换行
                    lineNum ++
                    subViewNum = 0
                    // The new row starts with this view's width and no leading gap.
                    lineWidth = subViewMeasuredWidth
                } else {
                    lineWidth += deltaWidth
                }
            }
            // Creates the list for a row that a fitting view is starting.
            if (lineRows[lineNum] == null) {
                lineRows.put(lineNum, mutableListOf())
            }

            subViewNum ++
            lineRows[lineNum].add(subView)
        }

        var totalHeight = 0
        // Keys run contiguously from 0, so iterating by size visits every row in order.
        for (i in 0 until lineRows.size()) {
            val lineArr = lineRows[i]
            var lineMaxHeight = 0
            // A missing row list is rethrown as a NullPointerException that carries the row index,
            // the row map and the wrap counters for diagnosis.
            try {
                lineArr.forEach {
                    lineMaxHeight = max(lineMaxHeight, it.measuredHeight)
                }
            } catch (e: NullPointerException) {
                throw NullPointerException("${e.message}, description: index $i, arr $lineRows, lineNum: $lineNum, lineWidth: $lineWidth, lineMaxHeight: $lineMaxHeight")
            }
            lineMaxHeights.add(lineMaxHeight)
            lineArr.forEach { subView ->
                // 高度低于该行最大高度的子View改为两行并按行高重新测量
                if (subView is IconHolder) {
                    if (subView.measuredHeight < lineMaxHeight) {
                        subView.setSpecTextMaxLines(2)

                        val lp = subView.layoutParams
                        if (lp is MarginLayoutParams) {
                            // The width spec is rebuilt from this view's padding and the child's
                            // margins, and the height is forced to exactly the row height.
                            // Children without margin params keep their first measure.
                            val childWidthSpec = getChildMeasureSpec(
                                widthMeasureSpec, paddingLeft + paddingRight
                                        + lp.leftMargin + lp.rightMargin, lp.width
                            )
                            subView.measure(
                                childWidthSpec, MeasureSpec.makeMeasureSpec(
                                    lineMaxHeight, MeasureSpec.EXACTLY
                                )
                            )
                        }
                    }
                }
            }
        }

        for (i in lineMaxHeights) {
            totalHeight += i
        }
        // Height is the title height plus TOP_PADDING plus every row height plus one ROW_GAP
        // between rows. For example, title 40, padding 12, rows 50 and 60, and gap 8 give
        // 40+12+110+8=170. Width is the width from the parent pass.
        setMeasuredDimension(maxLineWidth,
            multiHead + TOP_PADDING + totalHeight + (lineRows.size() - 1) * ROW_GAP)
    }

    /**
     * Replaces the positions set by the FrameLayout pass, using lineRows and lineMaxHeights from
     * the last measure.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount == 0) return
        // Shadows the field, since here index 0 is the title container, which is pinned to the
        // top-left corner.
        val startIndex = 0

        val cItem = getChildAt(startIndex)
        val cWidth = cItem.measuredWidth
        val cHeight = cItem.measuredHeight
        cItem.layout(0, 0, cWidth, cHeight)

        var lastTop = 0
        for (i in 0 until lineRows.size()) {
            val row = lineRows[i]
            val subViewNum = row.size
            // Row 0 starts below the title plus TOP_PADDING. Each later row starts ROW_GAP below
            // the previous row's tallest view. For example, title 40 and padding 12 put row 0 at
            // 52; with a 50px row and an 8px gap, row 1 starts at 110.
            val topLayout = if (i == 0) {
                lastTop + cHeight + TOP_PADDING
            } else {
                lastTop + lineMaxHeights[i - 1] + ROW_GAP
            }
            lastTop = topLayout

            var lastEnd = 0
            for (index in 0 until subViewNum) {
                val subView = row[index]
                val itemWidth = subView.measuredWidth
                val itemHeight = subView.measuredHeight
                // lastEnd sums the earlier widths, so the x offset adds one gap per earlier view.
                // Widths 140 and 100 with a 20px gap put the third view at 140+100+40=280.
                val left = if (index > 0) {
                    lastEnd + COLUMN_GAP * index
                } else {
                    0
                }

                subView.layout(left, topLayout,
                    left + itemWidth, topLayout + itemHeight)

                lastEnd += itemWidth
            }
        }
    }

    fun populate(
        propName: String,
        rowEnabled: Boolean,
        canShowMore: Boolean,
        propTitle: String?,
        items: List<SkuValueItem>,
        selectedIndex: Int,
        vm: SeaSkuPanelViewModel,
        addition: ThreeArgCallback<Int?, ViewGroup?, String?, Int?>,
    ) {
        // Returns without touching any field when the context is null, items are empty or
        // propTitle is null. Otherwise it adds the title container and then one view per item, in
        // that order.
        val context = context ?: return
        if (items.isEmpty() || propTitle == null) return
        this.rowEnabled = rowEnabled
        this.items = items
        this.selectedIndex = selectedIndex

        val titleContainer = ConstraintLayout(context)
        val container = ContentViewGroup(context)
        container.gravity = -1
        val containerLp = ConstraintLayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
        titleContainer.addView(container, containerLp)

        val titleTv = TuxTextView(context)
        titleTv.id = R.id.e98
        titleTv.setTextColorRes(R.attr.a0r)
        titleTv.setTuxFont(62)
        titleTv.ellipsize = TextUtils.TruncateAt.END
        titleTv.maxLines = 1
        // Caps the title at half the screen width; a non-positive result leaves the default
        // maximum in place.
        val maxWidth = (0.5 * ScreenUtils.getScreenWidth()).toInt()
        if (maxWidth > 0) {
            titleTv.maxWidth = maxWidth
        }
        titleTv.text = propTitle
        val first = items.firstOrNull()
        // When the first item carries a positive count, the item count is appended. For example,
        // title Color with 3 items shows Color (3).
        if (first != null && first.count != null && first.count!! > 0) {
            titleTv.text = "$propTitle (${items.size})"
        }

        FrameUtils.applyLayoutParams(titleTv, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT))
        container.addView(titleTv)

        if (canShowMore) {
            moreView = TuxTextView(context)
            moreView?.apply {
                setTextColorRes(R.attr.a0u)
                setTuxFont(61)
                text = context.getString(R.string.u_z)
                FrameUtils.applyLayoutParams(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT))

                container.addView(this)
            }
            // With a more label, the title becomes a prefix with the colon on the reading side.
            // This replaces any count suffix set above.
            val titleStr = if (RtlUtils.isRtl(context)) " :$propTitle" else "$propTitle: "
            titleTv.text = titleStr
        }

        (container.layoutParams as? ConstraintLayoutParams)?.let {
            // The callback gets selectedIndex, the title container and the property name. A
            // returned id ends container at that view's start with TOP_PADDING spacing; otherwise
            // the end constraint is cleared and the margin is zero.
            val tipViewId: Int? = addition.invoke(selectedIndex, titleContainer, propName)
            if (tipViewId != null) {
                it.endToStart = tipViewId
                it.marginEnd = TOP_PADDING
            } else {
                it.endToStart = -1
                it.marginEnd = NumberUtils.roundToInt(DpUtils.dp2px(0))
            }
        }
        // Added before any item so that it is child 0, which startIndex and onMeasure rely on.
        addView(titleContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT))

        for (i in items.indices) {
            val item = items[i]
            // Badge items become StreakBadgeView; all others become SkuTagView with a trailing
            // text view appended.
            val child = if (item.useBadge) {
                StreakBadgeView(context).also {
                    it.bind(item.image, item.available, item.selectable, item.tag)
                }
            } else {
                SkuTagView(context, null, 0).also {
                    val text = item.label

                    //  tag 是后端返回的数据中所带的数据
                    val richLabel = item.tag

                    it.setInputState(item.available, item.selectable)
                    val tailView: TuxTextView = it.createTrailingTextView()
                    it.trailingTextView = tailView

                    it.addView(tailView)

                    // Without a tag description, the label is plain text and span coloring is
                    // turned off.
                    if(richLabel == null || richLabel.description == null)  {
                        it.useSpanColor = false
                        it.titleView.text = text
                    } else {
                        // Null when the description is absent or the rich text building yields
                        // null; in that case the builder holds only the label.
                        val highLightText  = richLabel.description?.let { desc ->
                            RichTextBinder.buildRichText(
                                it.titleView,
                                desc,
                                "order_submit_voucher_plus_module"
                            )
                        }?.let { rich -> a0.LJLI(rich) }
                        val builder = SpannableStringBuilder()
                        builder.append(text)
                        if (highLightText != null) {
                            //item label 和原始数据有间隔标签 补充间隔
                            builder.append(" ")
                            // Each span covers only the space just appended, from length - 1 to
                            // length. For label Red, the padding space spans 3 to 4. With the
                            // split style, the divider spans 4 to 5, the second padding spans 5 to
                            // 6, and the highlight text starts at 6.
                            var paddingSpan = PaddingSpan(NumberUtils.roundToInt(DpUtils.dp2px(4)))
                            var start = builder.length - 1
                            var end = builder.length
                            try {
                                builder.setSpan(
                                    paddingSpan,
                                    start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }catch (e: Throwable) {
                            }

                            if(richLabel.style != null && richLabel.style == TagStyle.SPLIT.value) {
                                //是有间隔样式 需要在中间增加分割线 目前看好像是只有有这个分割样式
                                builder.append(" ")
                                // A 1x10dp rectangle, tinted with the themed color when one
                                // resolves. Bounds are also set explicitly, because setSize only
                                // changes the intrinsic size and a drawable with empty bounds
                                // draws nothing.
                                val drawable = GradientDrawable().apply {
                                    shape = GradientDrawable.RECTANGLE
                                    setSize(NumberUtils.roundToInt(DpUtils.dp2px(1)),
                                        NumberUtils.roundToInt(DpUtils.dp2px(10)))
                                    val color = ThemeUtils.resolveColor(R.attr.zb, it.context)
                                    color?.let { setColor(it) }

                                }
                                drawable.setBounds(0, 0, NumberUtils.roundToInt(DpUtils.dp2px(1)),
                                    NumberUtils.roundToInt(DpUtils.dp2px(10)))
                                val span = AlignedDrawableSpan(drawable, DynamicDrawableSpan.ALIGN_CENTER)
                                start = builder.length - 1 //这里多加个空格
                                end = builder.length
                                try{
                                    builder.setSpan(span, start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }catch (e: Throwable) {
                                }
                                builder.append(" ")
                                //分割线加了边白
                                paddingSpan = PaddingSpan(NumberUtils.roundToInt(DpUtils.dp2px(4)))
                                start = builder.length - 1 //这里多加个空格
                                end = builder.length
                                try {
                                    builder.setSpan(paddingSpan, start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }catch (e: Throwable) {
                                }

                            }

                            //highlightText
                            val highlightTextStart = builder.length
                            builder.append(highLightText)
                            // The highlight is restyled only when the description carries a font
                            // color. SPAN_EXCLUSIVE_INCLUSIVE lets text appended at its end take
                            // the same style.
                            val richLabelColor = richLabel.description?.textAttribute?.font?.color()
                            if(richLabelColor != null) {
                                val highLightTextSpan = FontSpan(
                                    TypefaceBuilder().apply { typeface = 61 },
                                    TypefaceBuilder().apply { typeface = richLabelColor}
                                )
                                try {
                                    builder.setSpan(
                                        highLightTextSpan,
                                        highlightTextStart,
                                        highlightTextStart + highLightText.length,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                                    )
                                }catch (e : Throwable )
                                {

                                }
                            }
                        }
                        it.titleView.text = builder
                        // Rich labels may wrap freely. spanEnd marks where the plain label ends
                        // inside the builder, and a null label gives 0.
                        it.titleView.maxLines = Int.MAX_VALUE
                        it.useSpanColor = true
                        it.spanEnd = text?.length ?: 0
                    }

                    // Attaches touch handling to the trailing view for both plain and rich labels,
                    // passing the possibly null tag and the tag view's top and right padding.
                    SpecTouchHelper.instance.setTrailingTouch(
                        it.context,
                        tailView,
                        richLabel,
                        it.paddingTop,
                        it.paddingRight
                    )

                }
            }
            // Added in item order, so this child sits at index i + 1.
            addView(child)
            // hasSelection is sent as 1 only when it is exactly true; null counts as 0.
            EventTracker.instance.logItem(
                child,
                this.selectedIndex,
                i,
                item,
                if (vm.hasSelection == true) 1 else 0,
                vm.countMap, vm.stringMap?.get(item.key),
                vm.packStruct?.baseInfo?.categoryId,
                sourceFrom = if (vm.enterParams?.clickFrom == 17) "cut_price" else null,
                productInfo = vm.packStruct
            )
            // Applies the initial checked and availability state.
            bindChild(child, item)

            FrameUtils.setClickListener(child, {
                // The lambda reads selectedIndex when clicked, so the listener sees the value
                // current at that time. i and item are fixed per child.
                itemCheckedListener?.clickView(this@SkuPropRowView, this.selectedIndex, i, item)
            })
        }

        // Logged once per populate. The count falls back to 0 when the first item has none, and
        // isUnfolded is true for six or fewer items.
        EventTracker.instance.logProperty(
            this.selectedIndex,
            vm.packStruct?.baseInfo?.categoryId,
            vm.packStruct,
            vm.propNames,
            items.firstOrNull()?.count ?: 0,
            vm.countMap,
            items.firstOrNull()?.groupName,
            isUnfolded = items.size <= 6
        )
    }

    companion object {
        /**
         * Pixel sizes are converted from dp and rounded once, when the companion object is
         * initialized.
         */
        val ROW_GAP = NumberUtils.roundToInt(DpUtils.dp2px(8))
        val COLUMN_GAP = NumberUtils.roundToInt(DpUtils.dp2px(8))
        val TOP_PADDING = NumberUtils.roundToInt(DpUtils.dp2px(12))
    }
}
