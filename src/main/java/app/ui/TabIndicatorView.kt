/*
 * Horizontally scrolling, edge-faded strip, at most 120 dp wide, with one child per tab group in a
 * LinearLayout. setTabPosition turns a flat item position into a TabSelection of group index and
 * index inside that group. It pushes that selection to every TabIndicatorTextView child and
 * scrolls the group into view before the next draw. tabData and the children must exist first, or
 * the lookup falls back to (0, 0).
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorDataVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.pendant.tab.TabIndicatorItemData
import com.ss.android.ugc.tiktok.lite.R

class TabIndicatorView(context: Context) : HorizontalScrollView(context, null, 0) {

    var tabData: TabIndicatorDataVO? = null

    val tabContainer: LinearLayout = LinearLayout(context)

    private var selectedTab: TabSelection? = null
    var clickStrategy: ((Int, TabIndicatorItemData) -> Unit)? = null
    var selectedPosition = -1

    private val maxWidth: Int

    val realChildCount: Int
        get() = tabContainer.childCount

    init {
        setBackgroundResource(R.drawable.b1v)
        tabContainer.orientation = LinearLayout.HORIZONTAL
        addView(
            tabContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20.dpf.toPx())
        )
        maxWidth = 120.dpf.toPx()
        setFadingEdgeLength(16.dpf.toPx())
        isHorizontalFadingEdgeEnabled = true
    }

    /**
     * Narrows the width spec only when more than maxWidth is offered. The AT_MOST bound still lets
     * the strip shrink to its content.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            if (MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                MeasureSpec.makeMeasureSpec(
                    maxWidth,
                    MeasureSpec.AT_MOST
                )
            } else {
                widthMeasureSpec
            }, heightMeasureSpec
        )
    }

    fun setTabPosition(position: Int) {
        // Ignores negative positions, including the initial -1.
        if (position < 0) return
        var base = 0
        // Find the group whose cumulative item count passes the position; the second value is the index inside it
        val target = tabData?.tabData
            ?.withIndex()
            ?.firstOrNull {
                val size = it.value.items?.size ?: 0
                base += size
                // Example: with group sizes 3 and 4 and position 5, base goes 3, then 7 > 5, so
                // group 1 is chosen with inner index 5 + 4 - 7 = 2.
                base > position
            }
            ?.let { TabSelection(it.index, position + (it.value.items?.size ?: 0) - base) }
            ?: TabSelection(0, 0)
        // An unchanged selection causes no re-marking and no scroll.
        if (target != selectedTab) {
            selectedTab = target
            tabContainer.allChildren.forEach {
                (it as? TabIndicatorTextView)?.setSelectIndex(selectedTab)
            }
            // Scrolling waits until pre-draw, so the child's left edge is already laid out.
            runOnPreDraw {
                tabContainer.getChildAt(target.groupIndex)?.let {
                    scrollTo(it.left, 0)
                }
            }
        }
    }
}
