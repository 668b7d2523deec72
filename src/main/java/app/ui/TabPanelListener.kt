/*
 * Turns tab-panel callbacks into updates on the XTabPanelAssem: selection, offset, show, hide and
 * click events notify the assem's listeners and change its current tab. onSelect carries most of
 * the work. It selects the panel tab and may force the scrolling feature on. It records the
 * enter-from source and click analytics, then syncs the transformer, header text and tab strip. It
 * adapts the feed screen and stores the new current tab last. onTabClick either refreshes a feed
 * panel host or blocks switching. Both read panelAssem.currentTab as the previously selected tab
 * until they overwrite it.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.api.services.teenmode.IProtectionService
import com.ss.android.ugc.aweme.explore.service.IExploreFeedService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.MainTabStrip
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.xtab.XTabPanelAssem
import com.ss.android.ugc.feed.platform.panel.adaption.IScreenComponentAbility
import org.json.JSONObject

class TabPanelListener(
    val panel: XTabPanelView,
    val panelAssem: XTabPanelAssem,
) : TabCallback3 {

    override fun onSelect(index: Int) {
        panelAssem.selectPanelTab(null, true, false)
        val currentModel = panelAssem.getXTabGroupViewModel2()
        val tabData = ListProtector.get(currentModel.getTabList(), index)
        var limit = IntSettingO.getLimit()
        // With limit 0 or 1, a panel that cannot scroll has featureEnabled forced on. The second
        // argument is true only when the flag was false before, meaning it actually changed.
        if (limit == 1 || limit == 0) {
            if (!panelAssem.canScrollPanel()) {
                val wasEnabled = panelAssem.featureEnabled
                panelAssem.featureEnabled = true
                panelAssem.updateVisibilityForTab(panelAssem.canScrollPanel(), wasEnabled != panelAssem.featureEnabled)
            }
        }
        val previous = panelAssem.currentTab
        // On the first selection there is no previous tab to link or report from. The tab is
        // stored and everything below is skipped: listeners, explore reporting, transformer,
        // header, strip and screen adaptation.
        if (previous == null) {
            panelAssem.currentTab = tabData
            return
        }
        // Links the previous tab to the new one, then records the previous tag on the new tab
        // together with the sub-tab-list click source.
        previous.setNextTag(tabData.tag())
        val previousTag = panelAssem.currentTab?.tag() ?: ""
        tabData.putParam(previousTag, EnterSource7.CLICK_SUB_TAB_LIST.value)
        // Enter-from becomes the sub-tab click source unless it came from the play-mode exit
        // button or the go-back icon, which are kept. Click analytics are sent only in this
        // branch.
        if (EnterFromHelper.enterFrom != EnterSource7.PLAYMODE_EXIT_BUTTON.value &&
            EnterFromHelper.enterFrom != EnterSource7.GOBACK_ICON.value
        ) {
            EnterFromHelper.enterFrom = EnterSource7.CLICK_SUB_TAB_LIST.value
            val previousTab = panelAssem.currentTab?.tag() ?: ""
            val currentTag = tabData.tag()
            if (previousTab != currentTag) {
                // The homepage event fires only for the tab tagged "For You". It carries the aweme
                // shown by the previous tab's feed panel, and a null anywhere along the activity,
                // fragment and panel chain yields a null aweme.
                if (currentTag == "For You") {
                    val tabName = MainTabStrip.tabNameMap[currentTag]
                    val builder = HomepageEventBuilder(tabName)
                    builder.enterFrom = EnterFromHelper.enterFrom
                    builder.fromTab = EnterFromHelper.enterFromOf(previousTab)
                    val hostActivity = AssemHelper.getActivity(panelAssem)
                    val previousFragment = hostActivity?.let { Hox.of(it).getTabFragment(previousTab) }
                    val panelAbility = previousFragment?.let { FeedPanelResolver.getFeedPanelAbility(it) }
                    val aweme = panelAbility?.getCurrentAweme()
                    builder.setAweme(aweme)
                    builder.post()
                }
                val fromTabName = EnterFromHelper.enterFromOf(currentTag)
                // Location is the tab's 1-based position in the list, so the third tab gives "3".
                // A tag not found makes indexOfFirst return -1, giving "0".
                val rank = (panelAssem.getXTabGroupViewModel2().getTabList().indexOfFirst { tab -> currentTag == tab.tag() } + 1).toString()
                val showMethod = panelAssem.lastShowReason
                val extJson = JSONObject().apply {
                    put("tab_name", fromTabName)
                    put("location", rank)
                    put("show_method", showMethod)
                }
                EventTracker43.trackText2ImageJson("sub_tab_list_click", extJson)
            }
        }
        // Listeners are told before the transformer, header and strip change, so they see the old
        // view state.
        panelAssem.notifyListeners { it.onTabSelected(tabData, index) }
        // Explore tabs also report to the explore service when it is available. At this point
        // currentTab still holds the previous tab, so nextEnterFrom comes from the tab being left.
        if (EnterFromHelper.enterFromOf(tabData.tag()) == "homepage_explore") {
            val exploreService = pluggableSpi(IExploreFeedService::class.java)
            if (exploreService != null) {
                val nextEnterFrom = EnterFromHelper.enterFromOf(panelAssem.currentTab?.tag())
                exploreService.reportTabEvent(nextEnterFrom, EnterSource7.CLICK_TOP_ICON.value)
            }
        }
        val state = panelAssem.tabPanelStateLazy.value
        // Moves the transformer to index without animation. This is skipped when the state or its
        // transformer is null.
        state?.transformerLazy?.value?.setCurrentItem(index, false)
        val tabView = panelAssem.getTabView()
        tabView?.setText(tabData.getDisplayName())
        val tabStrip = panelAssem.getTabStrip()
        tabStrip?.setHeaderVisible(true)
        val feedFragment = panelAssem.getFeedFragment()
        if (feedFragment != null) {
            val fragment = feedFragment.getFragment()
            if (fragment != null) {
                val panel = FeedPanelResolver.getFeedPanelAbility(fragment)
                if (panel != null) {
                    val bindings = panel.getEventBus()
                    if (bindings != null) {
                        // Screen adaptation runs only if every link exists, from feed fragment to
                        // panel ability, event bus and screen ability.
                        val screenAbility = AbilityRegistry.getAbility(bindings, IScreenComponentAbility::class.java, null)
                        screenAbility?.adaptation()
                    }
                }
            }
        }
        panelAssem.currentTab = tabData
        val currentTabType = EnterFromHelper.tabTypeOf(tabData.tag())
        // Maps the tab type key to a strip id; for example, key "stem" becomes
        // "homepage_topic_stem_xtab". A null or empty key returns before any strip tab is
        // selected.
        if (currentTabType != null) {
            var tabType = currentTabType.getKey()
            if (tabType == null) return
            if (tabType.length == 0) return
            if (tabType == "stem") tabType = "topic_stem"
            panelAssem.getTabStrip()?.selectTab("homepage_${tabType}_xtab")
        }
    }

    override fun onOffset(alpha: Float, displayName: String, showing: Boolean, fromScroll: Boolean) {
        panelAssem.notifyListeners(TabUpdateAction(alpha, displayName, showing, fromScroll))
    }

    override fun onPanelShow() {
        panelAssem.notifyListeners { it.onPanelShown() }
        // A set panelEnabled is consumed on this show: it is cleared and the chip scroll is
        // skipped. Otherwise the scroll is posted to the chips RecyclerView instead of running
        // immediately.
        if (panelAssem.panelEnabled) {
            panelAssem.panelEnabled = false
            return
        }
        val scrollTask = Runnable { panelAssem.scrollChipsToSelected() }
        HandlerHook.viewPost(panel.xtabChipsFromXml.recyclerView, scrollTask)
    }

    override fun onHide() {
        panelAssem.notifyListeners { it.onPanelHidden() }
    }

    override fun onTabClick(index: Int) {
        val currentTab = panelAssem.currentTab
        // Outside the explore tab the panel tab is selected with its third flag true, unlike the
        // false used in onSelect.
        if (currentTab?.tag() != "homepage_explore") {
            panelAssem.selectPanelTab(null, true, true)
        }
        val tagOfClicked = panelAssem.getXTabGroupViewModel2().getTabList()
        val tabData = ListProtector.get(tagOfClicked, index)
        val xFragment = panelAssem.getFeedFragment()
        val activityResult = xFragment?.getFragment()
        // A FeedPanelHost4 fragment gets a top-icon refresh through the view-pager ability with
        // "refresh" and "click_top_icon". Any other fragment posts IntEvent2(14) and turns off
        // switching on the feed host.
        if (activityResult is FeedPanelHost4) {
            // A missing protection service counts as sleep mode off, because only true suppresses
            // the two events.
            if (pluggableSpi(IProtectionService::class.java)?.isSleepModeOn() != true) {
                EventBus2.post(IntEvent2(2))
                EventBus2.post(TopIconRefreshEvent())
            }
            val viewModel = panelAssem.getViewPagerAbility()
            if (viewModel != null) {
                val slideDirection = "refresh"
                val actionMethod = "click_top_icon"
                viewModel.triggerRefresh(slideDirection, actionMethod, false)
            }
        } else {
            EventBus2.post(IntEvent2(14))
            val host = panelAssem.getFeedFragment()
            if (host != null) {
                host.canSwitch(false)
            }
        }
        // currentTab is replaced whichever branch ran; unlike onSelect, there is no early return
        // on the first tap.
        panelAssem.currentTab = tabData
    }
}
