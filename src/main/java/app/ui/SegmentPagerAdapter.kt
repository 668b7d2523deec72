/*
 * Builds ViewPager pages from a list of EmoteTab entries. Each tab's page is inflated once and
 * cached in the tab's view field, so later instantiations reuse it. On the first build it picks
 * one of two header setups. A comment-style tab gives its icon and an extra action host a themed
 * rounded background and a click listener on the host, while any other tab uses a different icon
 * and divider. In both cases the content from buildContent fills the kdm container. destroyItem
 * detaches the page, but the tab keeps the cached view for the next instantiation.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.listeners.EmoteTabClickListener
import app.ui.click2.ActionClickListener5
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SegmentPagerAdapter(
    @JvmField
    val segments: List<EmoteTab>,
) : PagerAdapter() {
    override fun getCount(): Int = segments.size

    /**
     * Pages are keyed by the View itself, because LJJII returns the same view it adds to the
     * container.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun LJJII(position: Int, container: ViewGroup): Any {
        val emoteTab2 = ListProtector.get(this.segments, position)
        val view = emoteTab2.view ?: run {
            // Inflated without attaching to the container, so the header can be configured first;
            // container.addView attaches it below.
            val v = ViewUtils5.inflate(ViewUtils5.layoutInflater(container.context), R.layout.h24, container, false).also {
                emoteTab2.view = it
            }
            // Both conditions must hold. A comment-style tab in any other input scene takes the
            // plain branch.
            if (emoteTab2.isCommentStyle && emoteTab2.inputScene == InputScene.COMMENT) {
                emoteTab2.iconView = v.findViewById(R.id.kdn)
                emoteTab2.iconView?.let { iv ->
                    val background = SegmentIconBackground().apply {
                        fillColor = container.context.let { ThemeAttributeResolver.resolveThemeColor(R.attr.c3z, it) }
                        cornerRadius = DisplayUtils3.dp2px(6)
                        width = DisplayUtils3.dp2px(8)
                        strokeColor = ThemeAttributeResolver.resolveThemeColor(R.attr.enq, container.context)
                        strokeWidth = DisplayUtils3.dp2px(2)
                    }
                    iv.setIconBackground(background)
                }
                emoteTab2.dividerView = v.findViewById(R.id.cvr)
                // Each branch makes one of the two divider views (cvr or kdo) visible and hides
                // the other.
                setVisible(emoteTab2.dividerView)
                setGone(v.findViewById(R.id.kdo))
                emoteTab2.actionButton = v.findViewById(R.id.u2c)
                v.findViewById<View>(R.id.u2f)?.let { actionHost ->
                    val background = SegmentIconBackground().apply {
                        fillColor = container.context.let { ThemeAttributeResolver.resolveThemeColor(R.attr.c3z, it) }
                        cornerRadius = DisplayUtils3.dp2px(6)
                        width = DisplayUtils3.dp2px(8)
                        strokeColor = ThemeAttributeResolver.resolveThemeColor(R.attr.enq, container.context)
                        strokeWidth = DisplayUtils3.dp2px(2)
                    }
                    actionHost.background = background
                    setVisible(actionHost)
                    ViewUtils5.attachClick(ActionClickListener5(emoteTab2, 17), actionHost)
                }
            } else {
                emoteTab2.iconView = v.findViewById(R.id.ozq)
                emoteTab2.dividerView = v.findViewById(R.id.kdo)
                setVisible(emoteTab2.dividerView)
                setGone(v.findViewById(R.id.cvr))
            }
            emoteTab2.iconView?.let { iconView ->
                ViewUtils5.setOnClick(iconView, EmoteTabClickListener(emoteTab2, 171))
            }
            v.findViewById<ViewGroup>(R.id.kdm).addView(emoteTab2.buildContent(), -1, -1)
            v
        }
        // The cached view was set when inflating, so this resolves to the same view whether it was
        // reused or just built.
        val view2 = emoteTab2.view ?: view
        container.addView(view2, -1, -1)
        return view2
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Only View objects are detached. The tab still holds the view, so a later LJJII call adds
        // that same view to the container again.
        if (`object` is View) {
            ViewUtils5.detachFromGroup(`object`, container)
        }
    }
}
