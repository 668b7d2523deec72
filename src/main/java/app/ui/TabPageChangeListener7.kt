/*
 * Drives the XTabPanelAssem "second floor" state from view pager callbacks. While the panel can
 * scroll, a swipe toward the tab whose title equals the current panel tab state's tag switches the
 * tab view into second floor and fades its right icon in with swipe progress. Swiping or selecting
 * away switches it back off. On a selection, it also clears the panel tab without collapsing it.
 * lastOffset carries the previous scroll offset from one onPageScrolled call to the next.
 */
package app.ui

import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem

class TabPageChangeListener7(val assem: XTabPanelAssem) : NoopPageChangeListener() {
    var lastOffset = 0.0f

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (!assem.canScrollPanel()) return

        val tabView = assem.getTabView() ?: return
        val viewPagerAbility = assem.getViewPagerAbility() ?: return
        val currentTabIndex = viewPagerAbility.getCurrentItemOrNull() ?: return

        // Picks the page the swipe is heading toward. With currentTabIndex 2, position 2 and
        // offset 0.3, 2.3 > 2 gives 3. With position 1 and offset 0.6, 1.6 is not > 2, so it gives
        // 1.
        val adjustedPosition = if (position + positionOffset > currentTabIndex) position + 1 else position
        val tabStrip = assem.getTabStrip()
        val tabTitle = tabStrip?.getTabTitleAt(adjustedPosition, false)

        if (tabTitle == assem.getCurrentTabState().tag) {
            // Fires only when a drag starts from rest (previous offset 0) or settles, not on every
            // intermediate frame.
            if (lastOffset == 0.0f || positionOffset == 0.0f) {
                tabView.setSecondFloor(isSecondFloor = true, animate = true)
            }
            if (positionOffset == 0.0f) {
                ViewUtils5.setAlpha(tabView.getRightIconView(), 1.0f)
            } else {
                // Alpha grows as the target page comes in. Heading forward uses the offset,
                // heading back uses 1 - offset, so position 1 with offset 0.25 heading to page 1
                // gives 0.75.
                val progress = if (adjustedPosition > position) positionOffset else 1 - positionOffset
                ViewUtils5.setAlpha(tabView.getRightIconView(), progress)
            }
        } else {
            // Second floor is turned off only when the strip's own current tab name also differs
            // from the state tag.
            if (assem.getTabStrip()?.getTabName(false) != assem.getCurrentTabState().tag) {
                tabView.setSecondFloor(isSecondFloor = false, animate = true)
            }
        }

        // The early returns above leave lastOffset at its earlier value.
        lastOffset = positionOffset
    }

    override fun onPageSelected(position: Int) {
        val tabStrip = assem.getTabStrip()
        val isCurrentTab = tabStrip?.getTabTitleAt(position, false) == assem.getCurrentTabState().tag

        if (!isCurrentTab) {
            val tabView = assem.getTabView()
            tabView?.setSecondFloor(isSecondFloor = false, animate = true)
            assem.selectPanelTab(null, shouldCollapse = false, animate = true)
        } else {
            if (assem.canScrollPanel()) {
                val tabView = assem.getTabView()
                tabView?.setSecondFloor(isSecondFloor = true, animate = true)
            }
        }
    }
}
