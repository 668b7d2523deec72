/*
 * Handles page changes for two hosts chosen by kind. Kind 0 maps the newly selected page of a
 * TabViewPager to a tab in the album-mix shared view model's response, stores it as the selected
 * tab and reports a gallery event with enter-from "scroll". Kind 1 records the selected index on a
 * SwipeRevealLayout and recomputes its atEnd flag from that index when the scroll state changes.
 * Other kinds defer to the base listener.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageContentAssem
import kotlin.jvm.internal.AwS584S0100000_22

class TabPageChangeListener4(
    private val owner: Any,
    private val state: Any,
    private val kind: Int
) : PageChangeListenerBase() {

    // Flags the layout as sitting on the last page when there is more than one page and it is enabled.
    private fun handleScrollStateChanged(state: Int) {
        val viewPager = owner as TabViewPager
        // For example, with 3 items and selectedIndex 2, atEnd takes the layout's enabled value,
        // while selectedIndex 1 or a single item gives false.
        val itemCount = NumberUtils.orZero(viewPager.viewItemOperator.currentItems()?.size)
        val isAtEnd = if (itemCount > 1 &&
            (this.state as SwipeRevealLayout).selectedIndex == itemCount - 1
        ) {
            (this.state as SwipeRevealLayout).enabled
        } else {
            false
        }
        (this.state as SwipeRevealLayout).atEnd = isAtEnd
    }

    private fun handleTabSelected(position: Int) {
        val viewPager = owner as TabViewPager
        val tabItem = ListUtils10.getOrNull(
            position,
            viewPager.viewItemOperator.state.itemList()
        ) as? TabSelection
        val sharedViewModel = (state as PoiAlbumMixPageContentAssem).getSharedViewModel() ?: return
        val response = sharedViewModel.response ?: return
        val tabList = response.tabList ?: return
        // Tabs are matched by tabCode, and any missing link in the view model, response or tab
        // list ends the handler silently.
        val selectedTab = tabList.firstOrNull { it?.tabCode == tabItem?.tabCode } ?: return
        val currentSelectedTab = (state as PoiAlbumMixPageContentAssem).getSharedViewModel()?.topVideosState?.selectedTab
        // Returning when the tab is already selected stops a re-selection of the same tab from
        // updating state or sending another report.
        if (currentSelectedTab?.tabCode == selectedTab.tabCode) return
        (state as PoiAlbumMixPageContentAssem).getSharedViewModel()?.setStateImmediate(
            AwS584S0100000_22(selectedTab, 30)
        )
        // The view model is read again after the state update, and if it is null by then, no
        // report is sent.
        val sharedViewModel2 = (state as PoiAlbumMixPageContentAssem).getSharedViewModel() ?: return
        val viewPager2 = owner as TabViewPager
        val sceneParamFragment = SceneParamFragment.buildGalleryInfo(viewPager2, null)
        sharedViewModel2.reportGalleryEvent(
            page = PageFinder.via(FragmentUtils.fragmentOf(state as PoiAlbumMixPageContentAssem)),
            galleryInfo = sceneParamFragment,
            enterFrom = "scroll"
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (this.kind) {
            1 -> handleScrollStateChanged(state)
            else -> super.onPageScrollStateChanged(state)
        }
    }

    override fun onPageSelected(position: Int) {
        when (this.kind) {
            0 -> handleTabSelected(position)
            1 -> {
                (this.state as SwipeRevealLayout).selectedIndex = position
            }
            else -> super.onPageSelected(position)
        }
    }
}
