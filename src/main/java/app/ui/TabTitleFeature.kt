/*
 * Customises a bottom tab's title view: it watches text changes, restyles the title on resource
 * updates, and defers more work until pre-draw. An ellipsized title can be swapped for the lfc
 * string, and a long, wide title shrinks.
 */
package app.ui

import Y.ARunnableS65S0300000_25
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

// 底部 Tab 标题特性：为标题 TextView 注入文本变化监听，
// 标题被省略时替换为默认文案，标题过长时缩小字号。
class TabTitleFeature(tabItemView: TabItemView5) : BottomTabItem3(tabItemView) {
    public override fun createTitleView(): TuxTextView {
        val tuxTextView = super.createTitleView()
        tuxTextView.addTextChangedListener(TabTitleTextWatcher(this, 4))
        return tuxTextView
    }

    public override fun updateResource() {
        val tabItemView = this.tabItemView
        setupTitleDefaults()
        isSixTabLayout()
        if (!hasUserEntrance()) {
            val tabTitleView = tabItemView.tabTitleView
            // The lfc check keeps a title that already shows the fallback text from being
            // restyled; the style applied here is always the selected one.
            if (tabTitleView?.text != tabItemView.context.resources.getString(R.string.lfc)) {
                applyTitleStyle(tabItemView, true)
            }
        }
        ViewPreDrawOrDetachListener.awaitPreDraw(
            tabItemView,
            ARunnableS65S0300000_25(tabItemView, this, tabItemView, 14)
        )
    }

    companion object {
        // 标题最后一行仍被省略时，改用默认文案
        @JvmStatic
        fun replaceEllipsizedTitle(tabItemView: TabItemView5) {
            val tabTitleView = tabItemView.tabTitleView ?: return
            if (tabItemView.tabTitleView?.text != tabItemView.context.resources.getString(R.string.lfc)) {
                val layout = tabTitleView.layout
                // Only the last line is checked, and a null layout leaves the title unchanged.
                if (layout != null && layout.getEllipsisCount(tabTitleView.lineCount - 1) > 0) {
                    tabTitleView.text = tabTitleView.context.resources.getString(R.string.lfc)
                }
            }
        }
    }

    fun applyTitleStyle(tabItemView: TabItemView5, selected: Boolean) {
        tabItemView.titleTuxFont = getTitleTuxFont(selected)
        val tabTitleView = tabItemView.tabTitleView
        // Both limits must hold: 20 characters measuring 250 px shrink, while 20 characters at 200
        // px, or 12 at any width, keep their size.
        if (tabTitleView != null && tabTitleView.text.toString().length > 16
            && tabTitleView.paint.measureText(tabTitleView.text.toString()) > 230.0f
        ) {
            // 单位 1 为 dip
            tabTitleView.setTextSize(1, 8.0f)
        }
    }
}
