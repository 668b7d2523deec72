/*
 * Keeps one lazily inflated header view and rebinds and remeasures it on every draw for the first
 * visible row that belongs to a group. It then paints the header at the parent's top. Grouping,
 * row type and expansion state come only from the constructor's functions and map, so the caller
 * must keep them in step with the adapter.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 在列表顶部绘制当前分组（今天 / 本周 / 历史）的吸顶标题，
 * 并把分组标题行的顶部偏移置为 0。
 */
class SectionHeaderDecoration(
    val context: Context,
    val groupExpanded: Map<ConversationGroup, Boolean>,
    /** adapter pos → 行类型；返回 1 的行顶部偏移置为 0。 */
    val sectionTypeOf: (position: Int) -> Int,
    /** (pos) → 所属分组，没有时为 null。 */
    val getSectionForPosition: (position: Int) -> ConversationGroup?,
    /** 分组展开状态切换回调。 */
    val onToggle: (group: ConversationGroup, isExpand: Boolean) -> Unit,
) : ItemSpacingDecoration5() {

    /**
     * The header holder is created on the first draw and reused afterwards. Its view is never
     * attached to the parent; it is only measured, laid out and drawn by hand.
     */
    var headerHolder: ItemViewHolder4? = null
    var currentGroup: ConversationGroup? = null
    var headerHeight: Int = 0
    /**
     * This drawable is drawn across the whole header rectangle just before the header view itself.
     */
    val iconDrawable by LazyFactory2.createLazy {
        IconDrawableBuilder()
            .setIcon(R.raw.icon_chevron_up_fill)
            .size(13)
            .attrColor(R.attr.a0u)
            .build()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerState) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or is not yet bound has no adapter position, so its row
        // type can't be looked up.
        if (position == RecyclerView.NO_POSITION) return
        if (sectionTypeOf(position) == 1) {
            outRect.top = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerState) {
        val childCount = parent.childCount
        if (childCount == 0) return
        val layoutManager = parent.layoutManager
        if (layoutManager !is LinearLayoutManager) return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return

        if (headerHolder == null) {
            val headerView = LayoutInflaterHelper.inflate(
                LayoutInflaterHelper.from(context),
                R.layout.fo2,
                parent,
                false,
            )
            headerHolder = ItemViewHolder4(headerView)
            layoutHeader(headerView, parent)
        }
        val holder = headerHolder ?: return

        // 扫最多 childCount 个 child，找第一个带 section 属性的
        for (i in 0 until childCount) {
            val position = parent.getChildAdapterPosition(parent.getChildAt(i))
            if (position == RecyclerView.NO_POSITION) continue
            // Rows with no group are skipped, so the header follows the first grouped child in
            // child order. If no child has a group, nothing is drawn.
            val group = getSectionForPosition(position) ?: continue

            if (currentGroup != group) {
                currentGroup = group
            }
            val view = holder.rootView
            // 设置分组标题
            holder.titleView.text = when (group) {
                ConversationGroup.TODAY -> context.getString(R.string.ajz)
                ConversationGroup.THIS_WEEK -> context.getString(R.string.ajy)
                ConversationGroup.HISTORY -> context.getString(R.string.aju)
                else -> ""
            }
            // 已展开的分组显示向上箭头，否则显示向下箭头
            val iconView = holder.iconView
            // A group with no entry in the map counts as collapsed.
            if (groupExpanded[group] == true) {
                val icon = IconSpec()
                icon.iconRes = R.raw.icon_chevron_up_fill
                icon.tintColorAttr = R.attr.a0u
                icon.tintColor = AttrColorResolver.resolveColor(R.attr.a0u, iconView.context)
                iconView.setTuxIcon(icon)
            } else {
                val icon = IconSpec()
                icon.iconRes = R.raw.icon_chevron_down_fill
                icon.tintColorAttr = R.attr.a0u
                icon.tintColor = AttrColorResolver.resolveColor(R.attr.a0u, iconView.context)
                iconView.setTuxIcon(icon)
            }

            // The header is measured again after rebinding because the title and the parent width
            // can change between frames.
            layoutHeader(view, parent)

            // The header is measured to the parent's content width. With a width of 1080 and
            // paddings of 24 left and 16 right, it is 1040 wide, and either branch gives x = 24.
            val headX = if (isRtl(context)) {
                (parent.width - parent.paddingRight - view.width).toFloat()
            } else {
                parent.paddingLeft.toFloat()
            }
            val save = canvas.save()
            // Only x is shifted, so the header stays pinned to the parent's top edge whatever the
            // scroll or top padding.
            canvas.translate(headX, 0f)
            try {
                iconDrawable.setBounds(0, 0, view.width, view.height)
                iconDrawable.draw(canvas)
                view.draw(canvas)
            } finally {
                // Restoring in finally keeps the translation from leaking into later drawing if a
                // draw call throws.
                canvas.restoreToCount(save)
            }
            return
        }
    }

    /**
     * Forces an exact size of the parent's content width by 45 dp and lays the view out at the
     * origin; the real position comes from the canvas translation when it is drawn.
     */
    fun layoutHeader(headerView: View, parent: ViewGroup) {
        headerView.measure(
            View.MeasureSpec.makeMeasureSpec(
                parent.width - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY,
            ),
            View.MeasureSpec.makeMeasureSpec(45.dp.roundToPx(), View.MeasureSpec.EXACTLY),
        )
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
        headerHeight = headerView.measuredHeight
    }
}
