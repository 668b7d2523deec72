/*
 * Decides after a screenshot whether to offer screenshot sharing, and shows it. onShot offers the
 * image to search first, then tryShowScreenshotShare checks login, feature gates, page, IM state
 * and the prompt counter before calling showWithConfig. showWithConfig either shows a floating
 * view, whose share action opens the share screen, or opens the share screen directly.
 * isPageAllowed matches the activity, its tab fragments, its fragments and fragment tags against
 * blocked lists from settings.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.feedback.IScreenShotFeedbackService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareContent
import com.ss.android.ugc.aweme.im.sharepanel.api.model.ScreenShotShareMobEventParam
import com.ss.android.ugc.aweme.im.sharepanel.impl.experiment.ScreenshotBlockedPagesSetting
import com.ss.android.ugc.aweme.im.sharepanel.impl.share.ui.screenshot.ScreenshotShareFragment
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * 截屏分享功能管理
 */
object ScreenshotShareManager : ScreenShotListener() {

    /**
     * Set to true by ScreenshotSharePanel.onCreate and back to false by its dismiss.
     */
    var isShowing: Boolean = false

    fun tryShowScreenshotShare(content: ScreenShotShareContent): Boolean {
        // Without a current context and a host activity found from it, nothing can be shown, so
        // the method returns false.
        val context = getCurrentContext() ?: return false
        val activity = findActivity(context) ?: return false

        if (content.imagePath.isNullOrEmpty()) return false

        // In the POI path, with PoiDetailShareParams and enterFrom "poi_detail", the login, gate,
        // page, IM and stranger-message checks still apply, but isShareEnabled and the prompt
        // counter are skipped, and externalShare is true. If any check fails, control falls
        // through to the general path below.
        if (content.shareModel is PoiDetailShareParams) {
            val enterFrom = content.mobParam?.enterFrom
            if (enterFrom == "poi_detail") {
                if (ServiceLocator15.instance.getAccountService2().isLogin
                    && FeatureGate37.isEnabled()
                    && isPageAllowed(activity)
                    && !IMServiceProvider.getService().isIMEnabled
                    && !ImPrivacyApi().isStrangerMessageAllowed()
                ) {
                    return showWithConfig(
                        activity, content,
                        config = ScreenShotPanelConfigData(showSendMessage = true, externalShare = true)
                    )
                }
            }
        }

        if (!ScreenshotShareConfigs.isShareEnabled()) return false
        // 未登录
        if (!ServiceLocator15.instance.getAccountService2().isLogin) return false
        // 未开工具 FG
        if (!FeatureGate37.isEnabled()) return false
        // 页面不合法
        if (!isPageAllowed(activity)) return false
        // 已开启私信
        if (IMServiceProvider.getService().isIMEnabled) return false
        if (ImPrivacyApi().isStrangerMessageAllowed()) return false
        // Suppression window example: with dismissDays 3 and displayWithoutClickCount 2, a count
        // of 2 last updated one day ago returns false. Four days later the time is past
        // restoreTime, so the count resets and the prompt shows again. With no stored time,
        // lastUpdateTime is 0, so the count is reset.
        val counter = ScreenshotPromptCounter
        val displayKey = "display_count_no_action_${counter.currentUserId}"
        val count = counter.getKeva().getInt(displayKey, 0)
        val updateKey = "update_time_${counter.currentUserId}"
        val lastUpdateTime = counter.getKeva().getLong(updateKey, 0L)
        val restoreTime = lastUpdateTime + TimeUnit.DAYS.toMillis(
            ScreenshotShareConfigs.getConfig().dismissDays
        )
        if (System.currentTimeMillis() >= restoreTime) {
            counter.resetDisplayCount()
        } else if (count >= ScreenshotShareConfigs.getConfig().displayWithoutClickCount) {
            return false
        }
        // The general path offers send-message only, with externalShare false, unlike the POI
        // path.
        return showWithConfig(
            activity,
            content,
            config = ScreenShotPanelConfigData(
                showSendMessage = true,
                externalShare = false
            )
        )
    }

    fun isPageAllowed(activity: HostActivity): Boolean {
        // 截屏屏蔽页面（类名）列表
        val blockedFragmentTags = (SettingsManager.getInstance().getValue(
            "im_screenshot_blocked_pages",
            ScreenshotBlockedPagesSetting::class.java,
            ScreenshotBlockedPages.BLOCKED_PAGES
        ) ?: ScreenshotBlockedPages.BLOCKED_PAGES).blockedPages

        // Only when ColdLaunchGate is enabled, and only for SAF activities, is the top fragment
        // checked for the live room. With SafConfig enabled any SafActivity qualifies; otherwise
        // only one with enableSAF true. Other activities give a null name and skip this check.
        val isAweme = ColdLaunchGate.isEnabled()
        if (isAweme) {
            val safEnabled = SafConfig.isSafEnabled()
            val topFragmentName = run {
                if (safEnabled) {
                    if (activity is SafActivity) {
                        activity as NavigationActivity
                    } else null
                } else {
                    if (activity is SafActivity && activity.enableSAF) {
                        activity as SafActivity
                    } else null
                }
            }?.let { safActivity ->
                FragmentFinder3.findFragment(safActivity)?.javaClass?.simpleName
            }

            // 直播间
            if ("LivePlayRootFragment" == topFragmentName) {
                return false
            }
        }

        // 按 Activity 类名屏蔽
        if (blockedFragmentTags.contains(activity.javaClass.simpleName)) {
            return false
        }

        // 处理一级 tab 的情况
        val tabChangeManager =
            TabChangeManagerProvider.getTabChangeManager(activity).getCurrentFragment()
        if (tabChangeManager != null && blockedFragmentTags.contains(tabChangeManager.javaClass.simpleName)) {
            return false
        }

        // 处理二级 TAB 的情况
        val fragmentChangeManager =
            FragmentLookup.find(activity)
        if (fragmentChangeManager != null && blockedFragmentTags.contains(fragmentChangeManager.javaClass.simpleName)) {
            return false
        }

        // 遍历 FragmentManager 中的所有 Fragment
        for (fragment in activity.supportFragmentManager.fragments) {
            if (blockedFragmentTags.contains(fragment.javaClass.simpleName)) {
                return false
            }
        }

        // WARNING: 列表中 fragment 是 fragment#tag, 而上文屏蔽列表是 fragment 的类名
        (SettingsManager.getInstance().getValue(
            "im_screenshot_blocked_pages",
            ScreenshotBlockedPagesSetting::class.java,
            ScreenshotBlockedPages.BLOCKED_PAGES
        ) ?: ScreenshotBlockedPages.BLOCKED_PAGES).blockedFragmentTags.forEach {
            // Any tag that resolves to an attached fragment blocks the screenshot share.
            if (activity.supportFragmentManager.findFragmentByTag(it) != null) {
                return false
            }
        }
        // resolveEnterFrom maps chat_feed and group_chat_feed to "video_detail_page", so
        // screenshots taken in those feeds are refused here.
        val enterFrom = ScreenshotEventTracker.resolveEnterFrom()
        if (enterFrom == "video_detail_page") return false

        return true
    }


    /**
     * Three exclusive paths: the floating view when it is enabled, otherwise a direct launch when
     * the prompt is enabled, otherwise a direct launch only for externalShare configs such as the
     * POI path. Anything else returns false.
     */
    fun showWithConfig(
        activity: HostActivity,
        content: ScreenShotShareContent,
        config: ScreenShotPanelConfigData
    ): Boolean {
        // Computed once and captured by the floating view's callbacks, so later clicks report the
        // page as it was at screenshot time.
        val enterFrom = ScreenshotEventTracker.resolveEnterFrom()
        val imagePath = content.imagePath
        val shareItem = ScreenshotShareItem(config, content)

        if (ScreenshotShareConfigs.isFloatingViewEnabled()) {
            val service = ServiceManager.get().getService(IScreenShotFeedbackService::class.java)
            // The first callback reports CLOSE. The second reports SHARE and then opens the share
            // screen with the same image path, page and share item.
            val actionConfig =
                FloatingViewActionConfig(
                    IconSet2.ARROW_TURN_UP_RIGHT_FILL,
                    activity.resources.getString(R.string.s_2),
                    null,
                    {
                        ScreenshotEventTracker.trackClickFloatingLayer(
                            ScreenshotEventTracker,
                            enterFrom,
                            ActionType.CLOSE
                        )
                    },
                    {
                        ScreenshotEventTracker.trackClickFloatingLayer(
                            ScreenshotEventTracker,
                            enterFrom,
                            ActionType.SHARE
                        )
                        ScreenshotShareLauncher.show(
                            activity,
                            imagePath,
                            enterFrom,
                            shareItem
                        )
                    },
                    2
                )
            val e = NewUserGuideCenterSettingsCenter.value
            val p =
                ServiceLocator15.instance
            p.initAccountService()
            // The last argument is true only when the app is in the foreground and
            // NewUserGuideCenterSettingsCenter.value is true. Show events are sent and true is
            // returned only if the service reports that it showed the view; otherwise the method
            // ends with false.
            if (service.tryShowScreenShotFloatingView(
                    activity,
                    imagePath,
                    enterFrom,
                    actionConfig,
                    AppContextProvider2.isAppForeground() && NewUserGuideCenterSettingsCenter.value
                )
            ) {
                p.getEventService()
                val eventParams = EventParamMap<String, String>()
                eventParams.put("enter_from", enterFrom)
                if (enterFrom == "video_detail_page") {
                    eventParams.put("enter_dm", "video_detail_page")
                }
                ImEventTrackerApi.onEventV3("show_screenshot_floating_layer", eventParams)

                // The extra external-share popup event is sent only for configs with
                // externalShare, which is the POI path in tryShowScreenshotShare.
                if (config.externalShare) {
                    val builder = ParamsBuilder()
                    builder.putSanitized("action_type", "show")
                    builder.putSanitized("enter_method", "screenshot_popup")
                    ImEventTrackerApi.onEventV3("float_window_popup_external_share", builder.map)
                }
                return true
            }
        } else if (ScreenshotShareConfigs.isPromptEnabled()) {
            val s1 = ScreenshotShareFragment._pnsPageId
            return ScreenshotShareLauncher.show(activity, imagePath, enterFrom, shareItem)
        } else if (config.externalShare) {
            val s1 = ScreenshotShareFragment._pnsPageId
            return ScreenshotShareLauncher.show(activity, imagePath, enterFrom, shareItem)
        }
        return false
    }

    // POI 详情页不需要再次分发
    override val needDispatchIfHandledAlready: Boolean
        get() {
            // Recomputed on each read, it is false when the current page resolves to
            // "poi_detail_page" and true for any other page.
            val list = arrayListOf("poi_detail_page")
            return !list.contains(ScreenshotEventTracker.resolveEnterFrom())
        }

    override fun onShot(imagePath: String): Boolean {
        // 先交给搜索处理，未处理再走截屏分享
        pluggableSpi(ISearchService::class.java)?.let {
            if (it.handleScreenshot(imagePath)) return true
        }

        // Content is built from the image path with empty event parameters. The result of the gate
        // chain becomes onShot's result.
        return tryShowScreenshotShare(
            ScreenShotShareContent(
                imagePath,
                null,
                null,
                ScreenShotShareMobEventParam("", "", "")
            )
        )
    }
}
