/*
 * Turns tab selections of a GameDetailMixPageBaseFragment into tab-click reports. It also triggers
 * a visibility report when the set of created tab fragments does not match the panel's tab count.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment

class TabSelectListener2(val fragment: GameDetailMixPageBaseFragment) : ItemStateListener {
    override fun onAttach(item: Config3?) {
    }
    override fun onDetach(item: Config3?) {
    }
    override fun onItemSelected(item: Config3?, isScrolling: Boolean, isClick: Boolean) {
        // A null item stores -1 as the page index.
        fragment.pageIndex = item?.position ?: -1
        // The item view's grandparent is expected to be a ScrollPanelView; for any other parent
        // the visibility check is skipped.
        val scrollPanel = item?.view?.parent?.parent
        if (scrollPanel is ScrollPanelView) {
            val panelView = scrollPanel
            val lazyInit = (fragment.lazyInit as Lazy<HashSet<TabFragmentBase>>).value
            // Posts TabVisibilityReportTask for when the panel is ready, whenever the lazily built
            // set's size differs from the panel's tab count.
            if (lazyInit.size != panelView.tabCount) {
                ViewJsonUtils.postWhenReady(panelView, TabVisibilityReportTask(fragment, panelView))
            }
        }
        val viewModel = fragment.viewModel
        val mixPage = viewModel?.getMixPage()
        val contentView = mixPage?.getContentView()
        if (contentView != null) {
            if (contentView.isReady == true) {
                // A click beats scrolling. A scroll selection reports see_all if isLoaded is set
                // and draw otherwise, and a selection that is neither scroll nor click reports
                // nothing. Because isLoaded is cleared after each report, two scroll selections in
                // a row give see_all then draw, unless isLoaded is set again in between.
                val eventType = if (isScrolling) {
                    if (fragment.isLoaded) "see_all" else "draw"
                } else {
                    ""
                }
                val finalEventType = if (isClick) "click" else eventType
                var toReport = finalEventType
                // A selection of the tab that was just clicked is reported as a click
                if (fragment.currentTabIndex == fragment.pageIndex) {
                    fragment.currentTabIndex = -1
                    toReport = "click"
                }
                if (toReport.length != 0) {
                    val viewModel2 = fragment.viewModel
                    val mixPage2 = viewModel2?.getMixPage()
                    GameCtaReporter.reportTabClick(mixPage2, fragment.pageIndex, toReport)
                    fragment.isLoaded = false
                }
            }
        }
    }
}
