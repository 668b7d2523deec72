/*
 * Reports a show event, once per tab, for each tab of a game detail page's scrolling tab strip
 * that falls within the strip's visible horizontal range. Reported indices are kept in the set
 * inside fragment.lazyInit. Repeated runs therefore report only newly visible tabs, and do nothing
 * once the set is as large as the tab count. run wraps the check in trace markers and rethrows
 * only exceptions the filter does not mark as ignorable.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment

class TabVisibilityReportTask(
    val fragment: GameDetailMixPageBaseFragment,
    val tabLayout: ScrollPanelView
) : Runnable {

    fun checkTabVisibility() {
        // 遍历所有的tab，上报tab展现
        if (fragment.lazyInit.value.size != tabLayout.tabCount) {
            for (i in 0 until tabLayout.tabCount) {
                if (!fragment.lazyInit.value.contains(i)) {
                    // 首先你要获取到这个标签
                    val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
                    // 判断他的可见性
                    val viewLeft = tabLayout.scrollX
                    // The visible window is the scroll offset plus the strip's width.
                    val viewRight = viewLeft + tabLayout.width
                    val leftMost = tab.left
                    val rightMost = tab.right
                    // The overlap test is inclusive. With the window at 0..360, a tab spanning
                    // 360..480 counts as visible because its left edge touches viewRight.
                    val visibility = viewLeft <= rightMost && viewRight >= leftMost
                    if (visibility) {
                        // The index is recorded before the event is built, so it is never reported
                        // twice, even if sending fails.
                        fragment.lazyInit.value.add(i)
                        // 如果可见的话，就上报展现
                        var tabName = ""
                        val vd = fragment.viewModel
                        val pageContext = if (vd == null) null else vd.getMixPage()

                        pageContext?.run {
                            tabName = getContentView()?.getTabAt(i)?.name ?: ""
                        }

                        // Without a page context, tab_name is "" and is_default is 0, since ""
                        // never equals a null default name.
                        val isDefault = if (tabName == pageContext?.getContentView()?.getDefaultTab()?.name) 1 else 0
                        val event = LiveEventFactory.createEvent("livesdk_gamepad_tab_show")
                        event.putValue(isDefault, "is_default")
                        event.putValue(tabName, "tab_name")
                        event.putAllParams(
                            ViewJsonUtils.toStringMap(
                                MixDataHelper.getBaseData(
                                    pageContext?.let { MixDataHelper.createDataHandle(it) }
                                )
                            )
                        )
                        event.send()
                    }
                }
            }
        }
    }

    override fun run() {
        TraceLogger.begin("GameDetailMixPageBaseFragment@91f6.checkTabVisibilityReport$1")
        try {
            checkTabVisibility()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("GameDetailMixPageBaseFragment@91f6.checkTabVisibilityReport$1")
    }
}
