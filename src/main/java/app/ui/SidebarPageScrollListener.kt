package app.ui

import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.sidebar.SidebarPageFragment

/**
 * Page scroll listener that tracks feed to sidebar transitions for analytics.
 */
class SidebarPageScrollListener(
    val stateManager: ScrollSwitchStateManager,
    val fragment: SidebarPageFragment,
    val activity: HostActivity
) : LiveRoomPageListener {

    var hasEntered = false
    var lastPageName: String? = null

    /**
     * - state==1: record current page, reset hasEntered
     * - state==0:
     *     if the sidebar was entered and the current page is no longer "page_sidebar",
     *     post the exit log task with the stored tracking data;
     *     then reset lastPageName=null and hasEntered=false
     */
    override fun onPageScrollStateChanged(state: Int) {
        // Any other state value leaves lastPageName and hasEntered untouched.
        when (state) {
            1 -> {
                lastPageName = stateManager.currentPageName()
                hasEntered = false
            }
            0 -> {
                // An exit is logged only when this gesture logged an enter and scrolling settled
                // away from the sidebar.
                if (hasEntered && stateManager.currentPageName() != "page_sidebar") {
                    val enterFrom = ScrollTimingTracker.enterFrom
                    val slideDir = ScrollTimingTracker.slideDirection
                    val pageName = ScrollTimingTracker.pageName
                    PlatformProxy.post(
                        MainHandlerProvider.getMainHandler(),
                        SidebarExitLogTask(enterFrom, slideDir, pageName)
                    )
                }
                // Cleared on every settle, so the next gesture must record its start page afresh.
                lastPageName = null
                hasEntered = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Enter tracking only applies to gestures that started on "page_feed" after state 1.
        val lastPage = lastPageName ?: return
        if (lastPage != "page_feed") return

        val newPageName = stateManager.pageNameAt(position)
        // hasEntered limits each gesture to one enter log even though scroll callbacks repeat.
        if (newPageName != "page_sidebar" || hasEntered) return

        // Determine enter_from (which main tab we came from)
        val homeTabAbility = activity.mainActivityScopes()?.homeTabAbility()
        val currentTab = homeTabAbility?.currentTabName()
        val enterFrom = EnterFromHelper.enterFromOf(currentTab)

        // Determine slide direction
        val homeViewPagerAbility = activity.mainActivityScopes()?.homeViewPagerAbility()
        val selectedItem = homeViewPagerAbility?.currentItemIndex()
        // Index 0 counts as "tab_slide_right"; any other index or no pager gives "slide_right".
        val slideDirection = if (selectedItem != null && selectedItem == 0) {
            "tab_slide_right"
        } else {
            "slide_right"
        }

        // Generate unique page name for tracking
        val pageName = System.currentTimeMillis().toString()

        // Store timing data
        ScrollTimingTracker.enterFrom = enterFrom
        ScrollTimingTracker.slideDirection = slideDirection
        ScrollTimingTracker.pageName = pageName

        // Read back after storing so the enter task carries the same values the exit task will
        // later read.
        val capturedEnterFrom = ScrollTimingTracker.enterFrom
        val capturedSlideDir = ScrollTimingTracker.slideDirection
        val capturedPageName = ScrollTimingTracker.pageName

        // Reset timing tracker
        ScrollTimingTracker.startTime = System.currentTimeMillis()
        ScrollTimingTracker.hasError = false
        ScrollTimingTracker.isResumed = false

        // Post the enter log task on the main handler
        PlatformProxy.post(
            MainHandlerProvider.getMainHandler(),
            SidebarEnterLogTask(capturedEnterFrom, capturedSlideDir, capturedPageName)
        )

        hasEntered = true
    }

    override fun onPageSelected(position: Int) {
    }
}
