package app.ui

import app.lambda.ViewPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.ui.assem.FeedSkylightToolbarIconBridgeAssem
import com.ss.android.ugc.aweme.business.live.assem.FollowFeedLiveEventTrackAssem
import com.ss.android.ugc.aweme.business.live.assem.InboxToFollowGuideAssem
import com.ss.android.ugc.aweme.business.live.cell.BaseFollowingLiveSkylightCell
import com.ss.android.ugc.aweme.business.story.assem.FeedSkylightRerankAssem
import com.ss.android.ugc.aweme.business.story.assem.SwitchToReportStoryNegativeFeedbackAssem
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.SleepHourComponent
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicFeedFooterCell
import com.ss.android.ugc.aweme.feed.ui.FollowTabViewLifecycleObserver
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsTabTopExperiment
import com.ss.android.ugc.aweme.inbox.assem.SwitchInboxToReportStoryNegativeFeedbackAssem
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFBizIconsAssem
import com.ss.android.ugc.aweme.main.assems.mainfragment.NonPersonalizedAssem
import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem
import com.ss.android.ugc.aweme.tab.tabclean.TabCleanAssem
import kotlin.jvm.internal.AFwS204S0000000_25
import kotlin.jvm.internal.AwS35S2000000_25
import kotlin.jvm.internal.AwS587S0100000_25

open class TabChangeListener4(
    var host: Any,
    val tag0: Int
) : KeyValueWriter {

    final override fun write(key: String?, value: String?) {
        when (tag0) {
            // 工具栏图标显示控制
            0 -> updateToolbarIconOnTabChange(this, key, value)
            // 关注直播事件追踪
            1 -> trackFollowFeedLiveEvent(this, key, value)
            2 -> trackFollowFeedLiveEventAlt(this, key, value)
            // 关注引导显示控制
            3 -> guideOnHomeTab(this, key, value)
            4 -> guideOnFollowingTab(this, key, value)
            // 关注直播 Skylight 卡片切换处理
            5 -> updateFollowingLiveSkylight(this, key, value)
            6 -> refreshFollowingLiveSkylight(this, key, value)
            // Skylight 重排触发
            7 -> rerankFeedOnTabChange(this, key, value)
            8 -> rerankFeedOnTabChangeMatch(this, key, value)
            // 负面反馈标签页切换
            9 -> resetStoryNegativeFeedbackForFriends(this, key, value)
            10 -> resetStoryNegativeFeedback(this, key, value)
            // 睡眠时间提醒上报
            11 -> showSleepHourReminder(this, key, value)
            // 购物 Tab 自定义点控制
            12 -> logShopTooltipTabChange(this, key, value)
            13 -> showShopMallDot(this, key, value)
            // 探索页底部 Footer 刷新
            14 -> showExploreFooter(this, key, value)
            // 关注 Tab 切换回调
            15 -> notifyFollowTabLifecycle(this, key, value)
            // 收件箱通知 Tab 切换
            16 -> updateInboxNotificationState(this, key, value)
            // MainFragment 业务图标更新
            17 -> updateMainFragmentBizIcons(this, key, value)
            // Story 顶部工具栏图标显示
            18 -> updateStoryToolBarIcon(this, key, value)
            19 -> clearStoryToolBarFlag(this, key, value)
            // Tab 清理访问记录
            20 -> recordTabCleanVisit(this, key, value)
            21 -> recordTabCleanHistory(this, key, value)
            // 通知 Tab 选中处理
            22 -> refreshNotificationTabOne(this, key, value)
            23 -> refreshNotificationTabTwo(this, key, value)
            // 非个性化上下文状态更新
            24 -> updateNonPersonalizedTabState(this, key, value)
            25 -> updateNonPersonalizedTabStateAlt(this, key, value)
        }
    }

    companion object {

        @JvmStatic
        private fun updateToolbarIconOnTabChange(k: TabChangeListener4, x: String?, y: String?) {
            if (FriendsTabGate.isEnabled() && y != "For You" ||
                !FriendsTabGate.isEnabled() && y != "Following" && y != "For You" && y != "FRIENDS_FEED"
            ) {
                (k.host as FeedSkylightToolbarIconBridgeAssem).storyAbility?.showIcon(
                    y, "top_icon", (k.host as FeedSkylightToolbarIconBridgeAssem).listModel.currentItem(), false
                )
            } else {
                val tab = when ((k.host as FeedSkylightToolbarIconBridgeAssem).tabIndex) {
                    0 -> "FRIENDS_FEED"
                    1 -> "For You"
                    2 -> "Following"
                    else -> ""
                }
                if (tab == y) {
                    val recyclerView = (k.host as FeedSkylightToolbarIconBridgeAssem).recyclerView ?: return
                    (k.host as FeedSkylightToolbarIconBridgeAssem).storyAbility?.showIcon(
                        y, "top_icon", (k.host as FeedSkylightToolbarIconBridgeAssem).listModel.currentItem(), false
                    )
                    HandlerHook.viewPost(
                        recyclerView,
                        ViewPostRunnable(k.host as FeedSkylightToolbarIconBridgeAssem, recyclerView, 9)
                    )
                }
            }
        }

        @JvmStatic
        private fun trackFollowFeedLiveEvent(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as FollowFeedLiveEventTrackAssem).endTrackIfNotMatched(
                y, AwS587S0100000_25(k.host as FollowFeedLiveEventTrackAssem, 85)
            )
        }

        @JvmStatic
        private fun trackFollowFeedLiveEventAlt(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as FollowFeedLiveEventTrackAssem).endTrackIfNotMatched(
                y, AwS587S0100000_25(k.host as FollowFeedLiveEventTrackAssem, 86)
            )
        }

        @JvmStatic
        private fun updateFollowingLiveSkylight(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as BaseFollowingLiveSkylightCell).handleTabSwitch(x, y, false)
        }

        @JvmStatic
        private fun refreshFollowingLiveSkylight(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as BaseFollowingLiveSkylightCell).handleTabSwitch(x, y, true)
        }

        @JvmStatic
        private fun showSleepHourReminder(k: TabChangeListener4, x: String?, y: String?) {
            if ((k.host as SleepHourComponent).isShowing()) {
                val vm = (k.host as SleepHourComponent).viewModel
                if (x == "HOME" || x == "For You") {
                    val currentTime = System.currentTimeMillis()
                    if (vm.lastTriggerMillis + 500 > currentTime) return
                    vm.lastTriggerMillis = currentTime
                    if (vm.state.page == PageView.DISMISS) return
                    val type = SleepHourRepository.settings?.let {
                        if (it.isFirstShownPrompt) "return_for_now" else "manage_sleep_hour"
                    } ?: "manage_sleep_hour"
                    ParamsBuilder().apply {
                        putInt(SleepHourRepository.settings?.popupShowTimes ?: 0, "trigger_time")
                        putSanitized("exit_method", y!!.lowercase())
                        putSanitized("version", "meditation")
                        putSanitized("reminder_type", type)
                    }.let {
                        EventTracker43.trackEventAll("change_tab_feed_sleep_hour_reminder", it.params)
                    }
                    SleepHourManager.reportPopupExit(y)
                }
            }
        }

        @JvmStatic
        private fun resetStoryNegativeFeedbackForFriends(k: TabChangeListener4, x: String?, y: String?) {
            if (x == null) return
            val target = if ((k.host as SwitchToReportStoryNegativeFeedbackAssem).sceneId != 0 ||
                FriendsTabTopExperiment.isEnabled()
            ) "HOME" else "FRIENDS_TAB"
            if (target != x) return
            if (target == "FRIENDS_TAB") {
                (k.host as SwitchToReportStoryNegativeFeedbackAssem).reportNegativeFeedback()
            } else {
                val tab = when ((k.host as SwitchToReportStoryNegativeFeedbackAssem).sceneId) {
                    0 -> "FRIENDS_FEED"
                    1 -> "For You"
                    2 -> "Following"
                    else -> ""
                }
                if (tab == (k.host as SwitchToReportStoryNegativeFeedbackAssem).homeTabLazy.value?.currentTab) {
                    (k.host as SwitchToReportStoryNegativeFeedbackAssem).reportNegativeFeedback()
                }
            }
        }

        @JvmStatic
        private fun resetStoryNegativeFeedback(k: TabChangeListener4, x: String?, y: String?) {
            if (x == null) return
            val tab = when ((k.host as SwitchToReportStoryNegativeFeedbackAssem).sceneId) {
                0 -> "FRIENDS_FEED"
                1 -> "For You"
                2 -> "Following"
                else -> ""
            }
            if (tab == x) {
                (k.host as SwitchToReportStoryNegativeFeedbackAssem).reportNegativeFeedback()
            }
        }

        @JvmStatic
        private fun logShopTooltipTabChange(k: TabChangeListener4, x: String?, y: String?) {
            Logger16.log("ShopTab Tooltip TooltipAvoid onTabChange from: $x to: $y")
            (k.host as CustomDotAssem).customDotVM.currentTab = y
            if ("SHOP_MALL" == y) {
                (k.host as CustomDotAssem).customDotVM.refreshDot()
            }
        }

        @JvmStatic
        private fun showShopMallDot(k: TabChangeListener4, x: String?, y: String?) {
            if ("Shop" == y) {
                (k.host as CustomDotAssem).customDotVM.refreshDot()
            }
        }

        @JvmStatic
        private fun showExploreFooter(k: TabChangeListener4, x: String?, y: String?) {
            if (y != "homepage_explore") return
            (k.host as ExploreTopicFeedFooterCell).refreshFooter()
        }

        @JvmStatic
        private fun notifyFollowTabLifecycle(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as FollowTabViewLifecycleObserver).tipController?.onTabChanged(y)
        }

        @JvmStatic
        private fun updateInboxNotificationState(k: TabChangeListener4, x: String?, y: String?) {
            if (x != null && "NOTIFICATION" == x &&
                (k.host as SwitchInboxToReportStoryNegativeFeedbackAssem).feedCacheLazy.value.hasTab(NotificationHomeTab.TAB)
            ) {
                (k.host as SwitchInboxToReportStoryNegativeFeedbackAssem).feedCacheLazy.value
                    .switchTab(NotificationHomeTab.TAB, SwitchTabEvent2.EVENT)
            }
        }

        @JvmStatic
        private fun updateMainFragmentBizIcons(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as MFBizIconsAssem).updateIcons(y)
        }

        @JvmStatic
        private fun updateStoryToolBarIcon(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as StoryToolBarIconAssem).isSelected = y == (k.host as StoryToolBarIconAssem).tabNameLazy.value
            if ((k.host as StoryToolBarIconAssem).isSelected) {
                (k.host as StoryToolBarIconAssem).listVM.refreshPage(
                    (k.host as StoryToolBarIconAssem).listVM.pageIndex, true
                )
            }
        }

        @JvmStatic
        private fun clearStoryToolBarFlag(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as StoryToolBarIconAssem).shouldShowIcon = false
        }

        @JvmStatic
        private fun recordTabCleanVisit(k: TabChangeListener4, x: String?, y: String?) {
            val cleanManager = (k.host as TabCleanAssem).cleanManager
            if (cleanManager != null && x != y && x != null) {
                cleanManager.homeTab = y
                cleanManager.pendingTabs[x]?.let {
                    it.leaveTimeStamp = System.currentTimeMillis()
                } ?: run {
                    cleanManager.pendingTabs[x] = TabCleanInfo(x, false, cleanManager.getTabLabelValue(x), System.currentTimeMillis())
                }
                cleanManager.pendingTabs[y]?.let {
                    it.visitCount++
                } ?: run {
                    cleanManager.pendingTabs[y] = TabCleanInfo(y, false, cleanManager.getTabLabelValue(y), -1)
                }
            }
        }

        @JvmStatic
        private fun recordTabCleanHistory(k: TabChangeListener4, x: String?, y: String?) {
            val cleanManager = (k.host as TabCleanAssem).cleanManager
            if (cleanManager != null && x != y && x != null) {
                cleanManager.forYouTab = y
                cleanManager.pendingTabs[x]?.let {
                    it.leaveTimeStamp = System.currentTimeMillis()
                } ?: run {
                    cleanManager.pendingTabs[x] = TabCleanInfo(x, true, cleanManager.getTabLabelValue(x), System.currentTimeMillis())
                }
                cleanManager.pendingTabs[y]?.let {
                    it.visitCount++
                } ?: run {
                    cleanManager.pendingTabs[y] = TabCleanInfo(y, true, cleanManager.getTabLabelValue(y), -1)
                }
            }
        }

        @JvmStatic
        private fun refreshNotificationTabOne(k: TabChangeListener4, x: String?, y: String?) {
            if (y == "NOTIFICATION") {
                (k.host as NotificationTabSelectHandler).reportShow()
            }
        }

        @JvmStatic
        private fun refreshNotificationTabTwo(k: TabChangeListener4, x: String?, y: String?) {
            if (y == "NOTIFICATION") {
                (k.host as NotificationTabSelectObserver).reportShow()
            }
        }

        @JvmStatic
        private fun updateNonPersonalizedTabState(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as NonPersonalizedAssem).bizService.dispatch(AwS35S2000000_25(x, y, 0))
            if (x != null) {
                (k.host as NonPersonalizedAssem).nonPersonalizedVM2.refresh()
            }
            if (!FeedTabUtils.isEnabled() || !ListUtils17.containsItem(FeedTabUtils.getFeedTabs(), x) ||
                !FeedTabUtils.getFeedTabs().contains(y)
            ) {
                return
            }
            val behavior = when {
                x == "For You" && y == "Following" -> 1
                x == "Following" && y == "For You" -> 2
                else -> 4
            }
            (k.host as NonPersonalizedAssem).nonPersonalizedVM2.applyTabState(behavior, null)
            (k.host as NonPersonalizedAssem).bizService.dispatch(AFwS204S0000000_25.`get$arr$`(682))
        }

        @JvmStatic
        private fun updateNonPersonalizedTabStateAlt(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as NonPersonalizedAssem).bizService.dispatch(AwS35S2000000_25(x, y, 1))
            (k.host as NonPersonalizedAssem).nonPersonalizedVM2.refresh()
            if (FeedTabUtils.isEnabled() && (x == null || FeedTabUtils.getFeedTabs().contains(x)) &&
                FeedTabUtils.getFeedTabs().contains(y)
            ) {
                var behavior = 4
                if (x == null) {
                    behavior = 5
                } else if (x == "FRIENDS_TAB" && y == "HOME") {
                    behavior = 3
                } else if (y == "FRIENDS_TAB" && FriendsTabLazyHolder.isFriendsTabEnabled) {
                    return
                }
                (k.host as NonPersonalizedAssem).nonPersonalizedVM2.applyTabState(behavior, null)
                (k.host as NonPersonalizedAssem).bizService.dispatch(AFwS204S0000000_25.`get$arr$`(683))
            }
        }

        @JvmStatic
        private fun guideOnHomeTab(k: TabChangeListener4, x: String?, y: String?) {
            (k.host as InboxToFollowGuideAssem).guideView?.hideNotice(0L)
            val isHomeTab = y == "HOME"
            val isFollowingSelected =
                (k.host as InboxToFollowGuideAssem).homeTabAbilityLazy.value?.isTabSelected("Following") ?: false
            if (isHomeTab && isFollowingSelected) {
                (k.host as InboxToFollowGuideAssem).postScrollFollowGuide()
            }
        }

        /**
         * Hide the follow guide notice, then show the guide when entering the Following tab.
         */
        @JvmStatic
        private fun guideOnFollowingTab(k: TabChangeListener4, previousTab: String?, currentTab: String?) {
            (k.host as InboxToFollowGuideAssem).guideView?.hideNotice(0L)
            if (currentTab == "Following") {
                (k.host as InboxToFollowGuideAssem).postScrollFollowGuide()
            }
        }

        @JvmStatic
        private fun rerankFeedOnTabChange(k: TabChangeListener4, x: String?, y: String?) {
            val config = ReorderFlags.config
            if (!config.enableReorder || !config.enableTabChangeRerank || x == null) return
            if ((k.host as FeedSkylightRerankAssem).sceneId == 0 && x == "FRIENDS_TAB") {
                (k.host as FeedSkylightRerankAssem).postListViewTask()
            } else if ((k.host as FeedSkylightRerankAssem).sceneId == 0 && x == "HOME" &&
                (k.host as FeedSkylightRerankAssem).homeTabAbility?.currentTab == "FRIENDS_FEED"
            ) {
                (k.host as FeedSkylightRerankAssem).postListViewTask()
            } else if ((k.host as FeedSkylightRerankAssem).sceneId == 1 && x == "HOME" &&
                (k.host as FeedSkylightRerankAssem).homeTabAbility?.currentTab == "For You"
            ) {
                (k.host as FeedSkylightRerankAssem).postListViewTask()
            } else if ((k.host as FeedSkylightRerankAssem).sceneId == 2 && x == "HOME" &&
                (k.host as FeedSkylightRerankAssem).homeTabAbility?.currentTab == "Following"
            ) {
                (k.host as FeedSkylightRerankAssem).postListViewTask()
            }
            val homeTab = (k.host as FeedSkylightRerankAssem).homeTabAbility ?: return
            val isFriendsSelected = y == "FRIENDS_TAB" || y == "HOME" && homeTab.currentTab == "FRIENDS_FEED"
            val isForYouSelected = y == "HOME" && homeTab.currentTab == "For You"
            val isFollowingSelected = y == "HOME" && homeTab.currentTab == "Following"
            val shouldClearCache = when ((k.host as FeedSkylightRerankAssem).sceneId) {
                0 -> isFriendsSelected
                1 -> isForYouSelected
                2 -> isFollowingSelected
                else -> return
            }
            if (shouldClearCache) {
                (k.host as FeedSkylightRerankAssem).viewModelHolder.value.onDataUpdated(DefaultAction.action)
            }
        }

        @JvmStatic
        private fun isSceneMatchingCurrentTab(assem: FeedSkylightRerankAssem, currentTab: String?): Boolean {
            return when (assem.sceneId) {
                0 -> currentTab == "FRIENDS_FEED"
                1 -> currentTab == "For You"
                2 -> currentTab == "Following"
                else -> false
            }
        }

        @JvmStatic
        private fun rerankFeedOnTabChangeMatch(k: TabChangeListener4, x: String?, y: String?) {
            val config = ReorderFlags.config
            if (!config.enableReorder || !config.enableTabChangeRerank || x == null) return
            if (isSceneMatchingCurrentTab(k.host as FeedSkylightRerankAssem, x)) {
                (k.host as FeedSkylightRerankAssem).postListViewTask()
            }
            if (isSceneMatchingCurrentTab(k.host as FeedSkylightRerankAssem, y)) {
                (k.host as FeedSkylightRerankAssem).viewModelHolder.value.onDataUpdated(DefaultAction.action)
            }
        }
    }
}
