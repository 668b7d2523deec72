/*
 * Draws section headers for a RecyclerView list of ContactListItem rows grouped by key, plus an
 * optional pinned header. getItemOffsets runs first in each layout pass. It reserves 32dp above
 * the first row of every key group and marks that row's view with tag -100. onDraw then paints a
 * header into that gap for each marked child. onDrawOver paints a band over the list top with the
 * key of the first visible row.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.tiktok.lite.R

class StickyHeaderDecoration(gc: ThemedContext, private val showHeader: Boolean): ItemSpacingDecoration() {
    /**
     * The paints read theme colors from gc.context lazily, on first draw.
     */
    private val headerBgAttrRes: Int = R.attr.bw
    private val headerTextAttrRes: Int = R.attr.a0r
    private val headerHeightDp: Int = 62
    private val textStartX by lazy { 16f.dp }
    private val backgroundPaint by lazy { Paint().apply { isAntiAlias = true; ThemeAttrResolver.resolve(headerBgAttrRes, gc.context)?.let { color = it } } }
    private val textPaint by lazy { Paint().apply { textSize = 12.dp.toFloat() ; ThemeAttrResolver.resolve(headerTextAttrRes, gc.context)?.let { color = it }; getTypefaceLevel(this, 71) } }
    /**
     * Computed once from textPaint's font metrics. Subtracting half of (descent + ascent), where
     * ascent is negative, shifts the baseline so the text sits around its own midline.
     */
    private val textBaselineOffset by lazy { ((headerHeightDp / 2f - 8.dp.toFloat()) - (textPaint.fontMetrics.descent + textPaint.fontMetrics.ascent) / 2f).toFloat() }
    private val headerRect = Rect()
    private val stickyRect = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        super.getItemOffsets(outRect, view, parent, state)

        // At position 0, pos − 1 is −1, so getOrNull gives null and the first keyed item always
        // starts a group. Rows that are not ContactListItem have a null key, so a run of them
        // makes no headers.
        val list = (parent as PowerList).listItems
        val pos = parent.getChildAdapterPosition(view)
        val curItem = list?.getOrNull(pos)
        val topKey = (curItem as? ContactListItem)?.key
        val preItem = list?.getOrNull(pos - 1) as? ContactListItem
        val preKey = preItem?.key

        // The first item of each key group is tagged so that its header gets drawn
        if (topKey != preKey)
        {
            outRect.top = toIntPx(32.dp)
            // The tag is reset on every pass, not only set, because RecyclerView reuses views
            // across positions.
            view.setTag(-100, true)
            println("set tag to: $curItem")
        }
        else
        {
            outRect.top = 0
            view.setTag(-100, false)
            println("cancel tag to: $curItem")
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        parent.children.forEach {
            val viewHolder: RecyclerView.ViewHolder = parent.getChildViewHolder(it)
            val item = (viewHolder as? PowerCell<*>)?.item as? ContactListItem
            val curKey = item?.key
            // Untagged views, or those never laid out here, read as false and get no header.
            val shouldDrawHeader = (it.getTag(-100) as? Boolean) ?: false

            if (!shouldDrawHeader) return@forEach
            if (curKey != null)
            {
                // Covers the 32dp gap above the child plus the child itself, so the header
                // background extends behind the row.
                headerRect.set(parent.paddingLeft,
                    it.top - toIntPx(32.dp),
                    parent.width - parent.paddingRight,
                    it.bottom
                )
                canvas.drawRect(headerRect, backgroundPaint)
                canvas.drawText(curKey, textStartX.toFloat(), headerRect.top + toIntPx(8.dp) + textBaselineOffset, textPaint)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        // Only a LinearLayoutManager gives a first visible position; otherwise topView is null and
        // nothing is pinned.
        if (!showHeader) return
        val topView = parent.layoutManager.let { it as? LinearLayoutManager }?.findFirstVisibleItemPosition()
            ?.let { parent.findViewHolderForLayoutPosition(it) }?.let {
                (it as? PowerCell<*>)?.item as? ContactListItem
            }?.key
        if (topView != null)
        {
            // Drawn in onDrawOver, so this 32dp band sits above the rows and covers whatever
            // scrolls under the top padding.
            stickyRect.set(
                parent.paddingLeft,
                parent.paddingTop,
                parent.right - parent.paddingRight,
                parent.paddingTop + toIntPx(32.dp)
            )
            canvas.drawRect(stickyRect, backgroundPaint)
            canvas.drawText(topView,textStartX.toFloat(),parent.paddingTop + toIntPx(8.dp) + textBaselineOffset, textPaint)
        }
    }

}
