/*
 * Handles a tab tap while the panel can scroll. Tapping the tab that matches the current panel
 * state toggles between collapsing a showing panel and expanding a hidden one. Tapping any other
 * tab selects and collapses.
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem

class TabSelectListener6(
    val panelAssem: XTabPanelAssem,
    val tabStrip: ITabStrip
) : TabSelectCallback {
    override fun onTabSelected(position: Int) {
        if (!panelAssem.canScrollPanel()) return

        val tabTitle = tabStrip.getTabTitleAt(position, false)
        // Both the title and the strip's tab type must equal the tag; either mismatch falls
        // through to the collapse branch.
        if (tabTitle == panelAssem.getCurrentTabState().tag && tabStrip.getTabType(false) == tabTitle) {
            if (panelAssem.isPanelShowing()) {
                panelAssem.selectPanelTab("manual", shouldCollapse = true, animate = true)
            } else {
                panelAssem.tryShowPanelTab("manual", isExpand = true, animate = true)
            }
        } else {
            panelAssem.selectPanelTab("manual", shouldCollapse = true, animate = true)
        }
    }
}
