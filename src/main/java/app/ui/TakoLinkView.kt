/*
 * Shows TakoLinkItem entries as numbered one-line chips in a TagFlowLayout, keeping as many as fit
 * the width and folding the rest into one "more" chip that shows their count. setLinks stores the
 * list and posts a rebuild; layoutLinks subtracts each chip's estimated width, from
 * createLinkView, and compares what is left with the cached width of a "more" chip. Shown chips
 * are logged to itemAction with flag "0", folded items with "1", skipping empty links.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem
import com.ss.android.ugc.tiktok.lite.R

class TakoLinkView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0) {
    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Appends one "x" whose range carries the icon span; if setSpan throws, the error is
         * dropped and the text plus "x" is returned without the span.
         */
        @JvmStatic
        fun buildSpannedText(text: String, placeholder: AlignedDrawableSpan): CharSequence {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(text)
            spannableStringBuilder.append("x")
            val length = spannableStringBuilder.length
            try {
                // The icon span covers the trailing placeholder character
                spannableStringBuilder.setSpan(
                    placeholder,
                    length - 1,
                    length,
                    17
                )
            } catch (th: Throwable) {
            }
            return spannableStringBuilder
        }
    }

    /**
     * Assigned in init as this layout's only child, so it is never null after construction.
     */
    val contentLayout: TagFlowLayout?

    private val maxMoreLinkWidth: Int by lazy {
        // Cached on first use, since the getter builds a sample chip on every read.
        maxMoreLinkItemWidth
    }

    /**
     * 处理"更多链接"一共可以占多长
     */
    val maxMoreLinkItemWidth: Int
        get() {
            // Measures a "more" chip whose label is formatted with 100 and uses the same icon as
            // buildMoreLink; 70dp is used when createLinkView gives null.
            val placeholder: AlignedDrawableSpan = IconDrawableBuilder().apply {
                width = 16.dp.px()
                height = 16.dp.px()
                iconRes = R.raw.icon_chevron_down_small_fill
                colorRes = R.attr.a0u
            }.build(2, context)
            return createLinkView(
                linkType = LinkType.MORE,
                text = buildSpannedText(String.format(context.getString(R.string.tmq), 100), placeholder),
                onClick = { }
            )?.width ?: 70.dp.px()
        }
    var links: List<TakoLinkItem>? = null
    var itemAction: TakoLogCallback? = null


    init {
        orientation = VERTICAL


        contentLayout = TagFlowLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setGravity(-1)
        }
        addView(contentLayout)
    }

    /**
     * 根据index找到指定的view，如果有的话
     */
    fun findNormalViewAt(index: Int): View? {
        // The index counts every child, the "more" chip included; a child whose tag isn't
        // LinkType.NORMAL's name gives null.
        contentLayout?.children?.forEachIndexed { i, view ->
            if (i == index && view.getTag() == LinkType.NORMAL.name) {
                return view
            }
        }
        return null
    }

    fun setLinks(items: List<TakoLinkItem>?, animate: Boolean) {
        this.links = items
        contentLayout?.visibility = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Posted so it runs after the pending layout pass, when width is measured; old chips are
        // removed first so repeated calls don't stack. The animate flag is not read.
        contentLayout?.let { layout ->
            HandlerHook.viewPost(layout, Runnable {
                layout.removeAllViews()
                layoutLinks(width, items)
            })
        }
    }

    /**
     * Worked case with rootWidth 300, "more" width 70 and chips of 100, 120 and 90: item 0 leaves
     * 200 and is added; item 1 leaves 80, above 70, so it is added; item 2 leaves -10, so
     * buildMoreLink(1) adds a "more" chip for it and the method returns.
     */
    fun layoutLinks(rootWidth: Int, items: List<TakoLinkItem>?) {
        var remaining = rootWidth
        val itemsOK: Boolean = (items == null || items.isEmpty()).not()
        if (itemsOK) {
            items?.forEachIndexed { idx, item ->
                val itemView = buildLinkItemView(idx, item)
                if (itemView != null) {
                    // Subtracted before deciding, so remaining is what would be left with this
                    // chip shown; an item whose chip is null is skipped without changing
                    // remaining.
                    remaining -= itemView.width
                    if (idx == INITIAL_INDEX) {
                        // The first item is always shown
                        contentLayout?.addView(itemView.view)
                        if (item.link.length > 0) {
                            itemAction?.onLogEventExtended(0, item.name, item.link, "0")
                        }
                        if (items.size > 1 && remaining <= maxMoreLinkWidth) {
                            // Narrowed so a "more" chip for all size - 1 other items fits beside
                            // it; e.g. root 300, "more" 70 and a first chip of 250 leave 50, so
                            // the first chip gets 230.
                            itemView.view.setWidth(rootWidth - maxMoreLinkWidth)
                            val moreView = buildMoreLink(items.size - 1, items)
                            if (moreView != null) {
                                contentLayout?.addView(moreView.view)
                                return
                            }
                        }
                    } else {
                        // Later items are shown while they fit, the rest collapse into a "more" link
                        if ((idx == items.size - 1 && remaining > 0) || remaining > maxMoreLinkWidth) {
                            contentLayout?.addView(itemView.view)
                            if (item.link.length > 0) {
                                itemAction?.onLogEventExtended(idx, item.name, item.link, "0")
                            }
                        } else {
                            // Reached when this chip would leave no more than a "more" chip's
                            // width and it isn't the last item with room left; the chip counts
                            // this item and all after it.
                            val moreView = buildMoreLink(items.size - idx, items)
                            if (moreView != null) {
                                contentLayout?.addView(moreView.view)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * lastCount is how many trailing items the chip stands for; null comes back when items is null
     * or shorter. Each of them with a non-empty link is logged under its own index with flag "1".
     */
    fun buildMoreLink(lastCount: Int, items: List<TakoLinkItem>?): LinkItemView? {
        if (!(items == null || items.size < lastCount)) {
            val xIcon: AlignedDrawableSpan = IconDrawableBuilder().apply {
                width = 16.dp.px()
                height = 16.dp.px()
                iconRes = R.raw.icon_chevron_down_small_fill
                colorRes = R.attr.a0u
            }.build(2, context)
            val size = items.size
            // With 5 items and lastCount 2, index runs 3 and 4.
            var index = size - lastCount
            if (index < size) {
                do {
                    val link = ListProtector.get(items, index) as TakoLinkItem
                    val linkURL = link.link
                    if (linkURL.length > 0) {
                        itemAction?.onLogEventExtended(index, link.name, link.link, "1")
                    }
                    index += 1
                } while (index < size)
            }
            return createLinkView(
                linkType = LinkType.MORE,
                text = buildSpannedText(String.format(context.getString(R.string.tmq), lastCount), xIcon),
                onClick = { }
            )
        }
        return null
    }

    fun buildLinkItemView(index: Int, item: TakoLinkItem): LinkItemView? {
        // layoutDirection 1 is View.LAYOUT_DIRECTION_RTL; then the 1-based number follows the
        // name, "Name .2", instead of leading it, "2. Name".
        val isRtl: Boolean = layoutDirection == 1
        val txName = item.name

        val rtl = isRtl
        val displayText =
            if (rtl) SpannableStringBuilder().also { builder ->
                builder.append(txName)
                builder.append(" .")
                builder.append((index + 1).toString())
            } else SpannableStringBuilder().also { builder ->
                builder.append((index + 1).toString())
                builder.append(". ")
                builder.append(txName)
            }

        val linkType = LinkType.NORMAL
        val action: (View) -> Unit = { }
        return createLinkView(
            linkType,
            displayText, action
        )
    }

    /**
     * Returns a tagged, single-line, 26dp-high chip with an estimated width, since layoutLinks
     * needs the width before the new view is measured.
     */
    fun createLinkView(
        linkType: LinkType,
        text: CharSequence,
        onClick: (View) -> Unit): LinkItemView? {

        if (context == null) return null
        val view = TuxTextView(context).apply {
            tag = linkType.name
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                26.dp.px()
            )
            setTextColorRes(R.attr.a0u)
            setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.c6, context) ?: 0)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(
                6.dp.px(),
                paddingTop,
                6.dp.px(),
                paddingBottom
            )
            setMargins(null, 6.dp.px(), 6.dp.px())
            setRoundedOutline(5.dp)
            setPressedForeground(0f)
            setTuxFont(62)
            setText(text)
            setOnClickListener { onClick(it) }
        }
        // Estimate is left padding plus text width from the view's paint plus right padding, both
        // margins when the params are MarginLayoutParams, and 4dp, truncated to Int; the "x" of a
        // "more" label is measured as a glyph, not as the icon.
        val totalWidth = (view.paddingLeft.toFloat() +
                view.paint.measureText(text.toString()) +
                view.paddingRight.toFloat())
            .plus((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
            .plus(
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
            )
            .plus(4.dp.px())
        return LinkItemView(view, totalWidth.toInt())
    }
}
