/*
 * Acts as one RecyclerView scroll listener for two owners chosen by kind. For kind 0, onScrolled
 * accumulates downward scroll to report tab slides, shows a pin guide at the list end and toggles
 * the pinned state; for kind 1, onScrollStateChanged reports the start of a chip list scroll.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem
import org.json.JSONObject

/**
 * Scroll listener for the explore topic list and the XTab chip list.
 * kind: 0=topic list, 1=XTab
 */
class ScrollTracker2 : ScrollListenerBase {
    val kind: Int
    var owner: Any
    /**
     * Means accumulated downward pixels for kind 0 and the previous scroll state for kind 1.
     */
    var lastScrollState: Int = 0

    constructor(component: ExploreRecommendTopicListComponent, kind: Int) : super() {
        this.kind = kind
        owner = component
    }

    constructor(nf: XTabPanelView, assem: XTabPanelAssem, kind: Int) : super() {
        this.kind = kind
        owner = assem
        // Starting from the chip list's current state means a scroll already in progress is not
        // reported as a new one.
        lastScrollState = nf.xtabChipsFromXml.recyclerView.scrollState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind != 0) {
            super.onScrolled(recyclerView, dx, dy)
            return
        }
        val component = owner as ExploreRecommendTopicListComponent
        // Only downward movement adds up. On a 2000 px tall screen the threshold is 500, so
        // scrolls of 300 and 250 report once and reset the total to 0.
        if (dy > 0) {
            lastScrollState += dy
            if (lastScrollState > ScreenMetrics7.getMetrics(component.context, null).height * 0.25) {
                component.viewModel
                val enterFrom = if ("homepage_explore" == "explore_in_feed") "explore_preview" else ""
                component.viewModel
                val title = component.feedViewState?.title
                val topicName = component.feedRepository?.topicName
                val topicId = component.feedRepository?.topicId
                ExploreTracker.reportTabSlide(
                    topicId,
                    enterFrom,
                    title,
                    topicName
                )
                lastScrollState = 0
            }
        }

        val verticalOffset = recyclerView.computeVerticalScrollOffset()
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is StaggeredGridLayoutManager) {
            val lm = layoutManager
            // The guide shows when the largest value from LJIJI equals the last index and the list
            // can still scroll up.
            if (ArrayUtils.max(lm.LJIJI(null)) == lm.itemCount - 1
                && component.listView.canScrollVertically(-1)
            ) {
                component.showPinGuide()
            }
            // recyclerOffset is filled lazily from the title container height; while it stays 0,
            // for example with no title container, pinning is skipped.
            if (component.recyclerOffset == 0) {
                val titleView = component.titleContainer
                component.recyclerOffset = titleView?.height ?: 0
            }
            if (component.recyclerOffset != 0) {
                // The pin state changes only when it differs from the current one, so the
                // animation is not restarted on every scroll event.
                if (verticalOffset >= component.maxVisibleCount && !component.pinned) {
                    component.setPinStateAnimated(true)
                } else if (verticalOffset < component.maxVisibleCount && component.pinned) {
                    component.setPinStateAnimated(false)
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind != 1) {
            super.onScrollStateChanged(recyclerView, newState)
            return
        }
        val assem = owner as XTabPanelAssem
        // State 0 is RecyclerView's idle state, so the event is sent only when leaving idle, and
        // nothing is sent without a current tab.
        if (lastScrollState == 0 && newState != 0) {
            val currentTab = assem.currentTab
            if (currentTab != null) {
                val chipName = EnterFromHelper.toTabName(currentTab.tag())
                val enterMethod = assem.lastShowReason
                val params = JSONObject()
                params.put("tab_name", chipName)
                params.put("show_method", enterMethod)
                EventTracker43.trackText2ImageJson("sub_tab_list_flip", params)
            }
        }
        lastScrollState = newState
    }
}
