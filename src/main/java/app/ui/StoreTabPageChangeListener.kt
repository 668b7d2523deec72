/*
 * Keeps the store tab bar in step with the view pager. The scroll-state callback records the
 * previous and current scroll states on the assem, and the scroll and selection callbacks read
 * both. On a user-driven selection it posts the active tab info, and it reports once how long the
 * listener waited for its first such selection.
 */
package app.ui

import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.ActiveTabInfoEvent
import com.ss.android.ugc.aweme.ecommerce.showcase.mix.assem.StoreViewPagerAssemV2

import X._15A9

/**
 * ViewPager listener that keeps the store tab bar in sync with the pager.
 */
internal class StoreTabPageChangeListener(
    private val assem: StoreViewPagerAssemV2,
    private val scrollStateSource: _15A9,
) : PageChangeListenerBase() {

    private val createdTime = SystemClock.elapsedRealtime()
    private var tabReported = false

    override fun onPageScrollStateChanged(state: Int) {
        // pendingTabIndex is given the previous scroll state before the current state is
        // overwritten; the other callbacks read it as that previous state.
        assem.pendingTabIndex = assem.scrollState
        assem.scrollState = state
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        assem.tabBarRef?.get()?.apply {
            // Scroll states: 0 idle, 1 dragging, 2 settling
            val isScrollForward = (assem.scrollState != 2
                    || assem.pendingTabIndex == 1)
            val isScrollBackward = (assem.scrollState != 2
                    || assem.pendingTabIndex != 0)
            onScrolled(
                position,
                positionOffset,
                isScrollForward,
                isScrollBackward
            )
        }
    }

    override fun onPageSelected(position: Int) {
        assem.tabBarRef?.get()?.apply {
            if (selectedTabPosition != position) {
                if (position < tabCount) {
                    // Because && binds tighter than ||, the scroll is smooth when the source is
                    // idle, or when it is settling and the previous pager state was idle.
                    val isSmoothScroll = scrollStateSource.scrollState == 0
                            || scrollStateSource.scrollState == 2
                            && assem.pendingTabIndex == 0
                    selectTab(getTabAt(position), isSmoothScroll)
                }
            }
        }

        // 排除掉setCurrentItem(index,false)的场景
        if (assem.scrollState != 0) {
            val selectedTabItem = assem.tabItems.getOrNull(position) ?: return
            // Example: tabs with types 1 and 3 give "1,3".
            val tabTypeList = assem.tabItems.joinToString(
                separator = ",",
                transform = { it.tabType.toString() }
            )
            MixEventUtils.postEvent(
                ActiveTabInfoEvent(
                    assem.im()?.mixId,
                    selectedTabItem.tabName,
                    position.toString(),
                    tabTypeList,
                    selectedTabItem.tabType
                ),
                "set_active_tab_info"
            )
            if (!tabReported) {
                tabReported = true
                // Example: tab type 2 gives tab_id 102, and a null type gives 100; the cost is
                // milliseconds since the listener was created.
                val tabId = 100 + (selectedTabItem.tabType ?: 0L)
                val costTime = SystemClock.elapsedRealtime() - createdTime
                MixMonitor.reportTabMonitor(
                    MapUtils.mapOfPairs(
                        "tab_id" to tabId,
                        "cost" to costTime
                    )
                )
            }
        }
    }
}
