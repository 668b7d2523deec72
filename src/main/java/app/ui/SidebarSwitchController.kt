package app.ui

import android.view.View
import com.ss.android.ugc.aweme.base.HomePageViewPagerAbility
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager

/**
 * Controller managing scroll-based switch behavior between feed and sidebar,
 * and sidebar view visibility.
 */
class SidebarSwitchController(
    val homeFragment: HostActivity,
    val stateManager: ScrollSwitchStateManager
) {
    /**
     * 250 dp converted to pixels for the current screen density.
     */
    val translationOffset: Float = DimenUtils.dpToPx(250)
    val screenWidth: Int = ScreenUtils.getScreenWidth(homeFragment)

    /**
     * Resolved on first access; if the view is missing, value stays null and visibility calls do
     * nothing.
     */
    val sidebarView: Lazy<View?> = LazyNoneHelper.lazyNone {
        SidebarViews.findSidebarView(homeFragment)
    }

    val pagerAbility: Lazy<HomePageViewPagerAbility?> = LazyNoneHelper.lazyNone {
        homeFragment.mainActivityScopes()?.homePageViewPagerAbility()
    }

    /**
     * The one dispatcher is registered below as both the page listener and the scroll listener.
     */
    val pageChangeListener: PageChangeDispatcher = PageChangeDispatcher(this, 8)

    /**
     * Registers the page listener on the pager ability, then sets a click
     * listener on the sidebar view.
     */
    fun init() {
        pagerAbility.value?.addPageListener(pageChangeListener)
        pagerAbility.value?.addPageScrollListener(pageChangeListener)

        sidebarView.value?.let {
            // Tapping the sidebar hides it.
            PlatformProxy.setOnClickListener(View.OnClickListener { switchSidebarView(View.GONE) }, it)
        }
    }

    /**
     * Sets the visibility of the sidebar view, but only if the state changed.
     */
    fun switchSidebarView(visibility: Int) {
        val view = sidebarView.value
        // A view already at the requested visibility gets no call; a null view reaches the let
        // below and is skipped.
        if (view == null || view.visibility != visibility) {
            sidebarView.value?.let { PlatformProxy.setVisibility(visibility, it) }
        }
    }
}
