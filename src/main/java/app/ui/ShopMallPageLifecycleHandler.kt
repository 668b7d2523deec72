/*
 * Keeps the mall page's visibility, analytics and playback in step with the status changes
 * reported for a ShopMallMixFragment. onStatusChanged sends each status to onPageShow or
 * onPageHide. Show writes session and diversion values into the view model's global context, logs
 * enter and show events, may refresh the home page, records showStartTime and starts the media and
 * screenshot scenes. Hide reverses the visibility, turns showStartTime into a stay time, reports
 * the stay and leave events and stops those scenes. Both paths share state kept on the fragment,
 * so a hide logs a stay only after a show has set showStartTime.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.diversion.assem.vm.EcMixMallDiversionViewModel
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabBarCardItem
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem
import com.ss.android.ugc.aweme.ecommerce.ug.newinstall.service.IEcUgNewInstallService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.service.IFeedDebugService
import java.lang.ref.WeakReference

/**
 * The only field is the fragment; every flag, timestamp and tracker this handler reads or writes
 * lives on that fragment, its view model or shared holders such as MallPageHolder.mallTabConfig.
 */
class ShopMallPageLifecycleHandler(val fragment: ShopMallMixFragment) : MallStatusListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onPageCreate() {
        // 不需要额外的创建逻辑
    }

    override fun onStatusChanged(statusContext: MallStatusContext) {
        // Show is tested first, so a context that reports both show and hide takes only the show
        // path, and one that reports neither is ignored.
        if (statusContext.isPageShow()) {
            onPageShow(statusContext)
            return
        }
        if (statusContext.isPageHide()) {
            onPageHide(statusContext)
        }
    }

    /**
     * Runs every show-side step in a fixed order; the checks that read mallPageHolder.enabledFlag
     * must run before the last line clears it.
     */
    private fun onPageShow(statusContext: MallStatusContext) {
        PaymentLogger.d("ShopMainLifeCycle onPageShow")

        val pageHolder = fragment.mallPageHolder
        // The tab config comes from MallPageHolder's shared property, not from the fragment's
        // pageHolder, and may be null; every use below guards for null and falls back to empty
        // strings, "0"/"1" flags or a request type of 1.
        val tabConfig = MallPageHolder.mallTabConfig
        val source = statusContext.toLifecycleSourceType()
        fragment.mixMallContext?.mixMallModel()?.setHasShown(true)
        val statusHub = fragment.mallStatusHub
        // The hub flag is set before the listeners are called, so any listener that reads it
        // during onVisibilityChanged already sees the page as visible.
        statusHub.enabledFlag = true
        for (listener in statusHub.listeners) {
            listener.onVisibilityChanged(true)
        }

        val globalContext = fragment.shopMixVM2.globalContext
        val stickyConfig = StickyDiversionHolder.getStickyConfigString(false)
        globalContext.put("sticky_diversion_config", stickyConfig, StorageScope.NATIVE, ContextOptions.defaultOptions())
        globalContext.put("app_session_id", ShopConstants.primaryKey, StorageScope.NATIVE, ContextOptions.defaultOptions())
        // On a navigating show this stores the old instanceId, because a new one is created only
        // further down.
        globalContext.put("shoptab_session_id", ShopConstants.instanceId, StorageScope.NATIVE, ContextOptions.defaultOptions())

        // The flag is cleared at the end of every show, so after the first show this block runs on
        // each later show unless other code sets the flag back to true.
        if (!fragment.mallPageHolder.enabledFlag) {
            TrafficDiversionHelper.generateTrafficDiversion(
                mallPageHolder = pageHolder,
                statusContext = statusContext,
                superInitFlag = false
            )
            if (statusContext.transitionInfo.isNavigating) {
                // With no tab config the flag is false, and "has_landing_deeplink" is stored as 0.
                val hasLandingDeeplink = tabConfig != null && tabConfig.hasLandingDeeplink()
                fragment.shopMixVM2.pageState.hasLandingDeeplink = hasLandingDeeplink
                fragment.shopMixVM2.globalContext.put(
                    "has_landing_deeplink",
                    if (hasLandingDeeplink) 1 else 0,
                    StorageScope.NATIVE,
                    ContextOptions.defaultOptions()
                )
            }
        }
        BtmSDK.updateBtmPage(fragment, tabConfig?.btmPage)

        val bizParamsMap = MallParamsBuilder.buildBizParams(pageHolder)
        // insert_view_type is "1" exactly when a landing deeplink exists; is_clickable below uses
        // the opposite value for the same test.
        bizParamsMap["insert_view_type"] = if (tabConfig != null && tabConfig.hasLandingDeeplink()) "1" else "0"
        val bizContext = fragment.shopMixVM2.globalContext
        ContextOptions.defaultOptions()
        bizContext.setData(bizParamsMap)

        if (ConfigLoader.enableTrafficDiversionInfo()) {
            fragment.shopMixVM2.globalContext.put(
                "traffic_diversion_info",
                pageHolder.diversionInfo,
                StorageScope.NATIVE,
                ContextOptions.defaultOptions()
            )
        }

        val enterFrom = tabConfig?.previousPage ?: ""
        val enterMethod = tabConfig?.enterMethod ?: ""
        val mallExtraInfo = tabConfig?.mallExtraInfo ?: ""
        val diversionParams = tabConfig?.diversionConfig?.diversionParams?.params ?: ""
        val shopTabIndex = tabConfig?.shopTabIndex ?: ""
        val isClickable = if (tabConfig != null && tabConfig.hasLandingDeeplink()) "0" else "1"
        val isFirstEnterPage = if (pageHolder.isFirstEnter) "1" else "0"
        val mdl = fragment.mixMallContext
        val container: FrameLayout? = fragment.getMallContainer()
        val pageContext = fragment.shopMixVM2.globalContext

        // Decides only whether the enter event is logged; the rd show event at the end of this
        // block is logged on every show.
        val shouldLogFirstEnter = statusContext.shouldLogEnter(tabConfig)

        val events = mapOf<String, Any?>(
            "EVENT_ORIGIN_FEATURE" to "TEMAI",
            "page_name" to "mall",
            "enter_from" to EventTracker.getEnterFrom(),
            "previous_page" to enterFrom,
            "enter_method" to enterMethod,
            "mall_extra_info" to mallExtraInfo,
            "diversion_params" to diversionParams,
            "is_clickable" to isClickable,
            "is_first_enter_page" to isFirstEnterPage,
            "shoptab_index" to shopTabIndex,
            "rd_page_type" to "native",
            "is_login" to if ((ServiceLocator.get() as AccountService).isLogin()) "1" else "0",
            "is_use_cache" to synchronized(MMKStorageUtil) {
                // Reports "1" when the stored homepage cache string is not empty; the read takes a
                // lock on MMKStorageUtil.
                if (MMKStorageUtil.getString("mix_mall_homepage_cache", "").length > 0) "1" else "0"
            },
            "is_ug_allowlist_user" to (pluggableSpi(IEcUgNewInstallService::class.java)?.allowlistInfo()?.second
                ?: "0")
        )
        // Common params are added last, so they replace any event keys with the same name.
        val eventsWithExtra = events.toMutableMap().apply {
            putAll(EventTracker.getCommonParams())
        }
        if (shouldLogFirstEnter) {
            // The primary event name is used only when the gate is on and the logger is not in
            // idle mode; otherwise the _exp name is used.
            val eventKey = if (FeatureGate.isEnabled() && !EventLogger.isIdleMode()) {
                "tiktokec_enter_page"
            } else {
                "tiktokec_enter_page_exp"
            }
            EventTracker.appendContainerParams(eventsWithExtra, mdl, container)
            EventTracker.logEvent(eventKey, eventsWithExtra, mdl, pageContext)
        }
        // "source" is added after the enter event is logged, so only the rd show event carries it.
        eventsWithExtra["source"] = source.value
        EventTracker.logRdEvent("rd_tiktokec_mall_page_show", eventsWithExtra)

        tabConfig?.let {
            // Clearing isMallRoute on show means the next hide reports is_mall_route "1" only if
            // something sets it again in between.
            if (it.isMallRoute) {
                it.isMallRoute = false
            }
        }
        // onPageHide uses this timestamp to compute stay time and then resets it to -1.
        fragment.showStartTime = System.currentTimeMillis()

        val transitionInfo = statusContext.transitionInfo
        // Refreshes when a navigating show finds enabledFlag still false, or when the status
        // reason is LOGIN; the flag has not yet been cleared here.
        if ((transitionInfo.isNavigating && !fragment.mallPageHolder.enabledFlag) ||
            transitionInfo.reason == MallStatusReason.LOGIN) {
            val refreshAction: () -> Unit = { fragment.refreshMallHome(null, null) }
            // With the gate on, the refresh waits until the logger reports idle; otherwise it runs
            // right away on this call.
            if (FeatureGate.isEnabled()) {
                EventLogger.runWhenIdle(refreshAction, null)
            } else {
                refreshAction()
            }
        }

        if (!pageHolder.isFirstEnter) {
            // On the first enter the stored requestType is kept; later shows overwrite it from the
            // config, or with 1 if there is none.
            fragment.shopMixVM2.pageState.requestType = tabConfig?.requestType ?: 1
        }
        fragment.shopMixVM2.pageType = source

        val bridge = fragment.shopMixVM2.containerBridge
        val showParams = MallEventParams.build(source, extraParams = bizParamsMap)
        showParams["is_first_enter_mall"] = if (pageHolder.isFirstEnter) "1" else "0"
        // Traced: "1" stays only when the tracker's current status is navigating, a config exists,
        // diversionId is non-null and diversionHidden is not "1"; every other case gives "0". This
        // reads mallStatusTracker, not statusContext.
        var enterFromDiversion = "1"
        if (fragment.mallStatusTracker.currentStatus().transitionInfo.isNavigating && tabConfig != null) {
            if (tabConfig.diversionId == null || tabConfig.diversionHidden == "1") {
                enterFromDiversion = "0"
            }
        } else {
            enterFromDiversion = "0"
        }
        showParams["enter_from_diversion"] = enterFromDiversion
        ShopMallEventReporter.report(bridge, "ec_mix_mall_show", showParams, false)

        tabConfig?.diversionId?.let {
            EventTracker.reportDiversion(it, source.value, tabConfig)
        }
        if (SettingsManager.getInstance().getBooleanValue("enable_ec_mall_shop_message_refresh", true)) {
            ShopMessageRefresher.refresh(9, false)
        }
        if (statusContext.transitionInfo.isNavigating) {
            // A new shop tab session id is created only for navigating shows, and only then is the
            // config's diversion data passed on; other shows pass null data with the same previous
            // page.
            ShopConstants.instanceId = SessionIdFactory.create()
            val diversionVM: EcMixMallDiversionViewModel = fragment.diversionViewModel.value
            diversionVM.handleResponse(tabConfig?.diversionData, tabConfig?.previousPage)
        } else {
            val diversionVM: EcMixMallDiversionViewModel = fragment.diversionViewModel.value
            diversionVM.handleResponse(null, tabConfig?.previousPage)
        }
        if (source == EnterSource.TAB_SWITCH) {
            // A tab switch sets tabSwitched and turns off needRefreshOnShow.
            fragment.tabSwitched = true
            fragment.needRefreshOnShow = false
        }

        // Offer the launcher shortcut guide only shortly after app launch
        val model: ShopMallMixViewModel = fragment.shopMixVM2
        val shortcutConfig = ServiceManager.get().getService(ILauncherShortcutService::class.java).getShortcutConfig("shop")
        if (shortcutConfig != null && shortcutConfig.isEnabled() && !ShopMallShortcutGuide.isGuideFinished) {
            // A weak reference lets the guide reach the fragment without keeping it alive after
            // the page is gone.
            ShopMallShortcutGuide.fragmentRef = WeakReference(fragment)
            ServiceManager.get().getService(IFeedDebugService::class.java, false, false)?.onShortcutGuideCheck()
            val guideState = ShopMallShortcutGuide.guideState
            // Example: a cold start at time T and a show at T+12 s pass the 30000 ms window. The
            // first such show marks the guide shown, sets the triggered flag and retries
            // tryShowGuide; later shows with the flag already set only retry. At T+31 s nothing
            // happens.
            if (!guideState.isShown() && !ShopMallShortcutGuide.tryShowGuide(model)) {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - AppLaunchInfo.coldStartTime <= 30000L) {
                    if (!ShopMallShortcutGuide.isGuideTriggered) {
                        if (ServiceManager.get().getService(ILauncherShortcutService::class.java).isShortcutSupported() &&
                            !shortcutConfig.isAdded()) {
                            guideState.markShown()
                            ShopMallShortcutGuide.isGuideTriggered = true
                            ShopMallShortcutGuide.tryShowGuide(model)
                        }
                    } else {
                        ShopMallShortcutGuide.tryShowGuide(model)
                    }
                }
            }
        }

        try {
            // Starts container playback with play=1; any exception from the bridge is caught, so
            // the steps after it still run.
            fragment.shopMixVM2.containerBridge.callMethod(
                "ecMixMallTryPlay",
                mapOf("play" to 1),
                null,
                null,
                null
            )
        } catch (e: Exception) {
        }
        fragment.mixMallContext?.serviceContainer()?.let { container ->
            container.getService(MallRouteHolder::class.java)?.let { routeHolder ->
                routeHolder.pageStayRecorder.startTime = System.currentTimeMillis()
            }
        }

        val top = ActivityStack.topEntry()
        // The top activity's simple class name, or "" when there is no top entry, goes to the
        // screenshot scene provider.
        val currentActivityName = top?.host?.javaClass?.simpleName ?: ""
        pluggableSpi(IScreenshotService::class.java)
            ?.registerScene("homepage_shop_mall", ShopEnterParamsProvider(this, currentActivityName))
        MediaSceneRegistry.scenes["mall_home_scene"]?.start()
        PaymentLogger.d("MediaStrategyManager startScene mall_home_scene")
        // Cleared last, after the checks near the top and in the refresh condition have read it.
        fragment.mallPageHolder.enabledFlag = false
    }

    /**
     * Runs the hide-side steps; the stay events are logged only when a prior show left a positive
     * showStartTime.
     */
    private fun onPageHide(statusContext: MallStatusContext) {
        PaymentLogger.d("ShopMainLifeCycle onPageHide")

        val tabConfig = MallPageHolder.mallTabConfig
        val source = statusContext.toLifecycleSourceType()
        fragment.mixMallContext?.mixMallModel()?.setHasShown(false)
        val statusHub = fragment.mallStatusHub
        // Mirrors the show path: the hub flag is cleared before listeners hear false.
        statusHub.enabledFlag = false
        for (listener in statusHub.listeners) {
            listener.onVisibilityChanged(false)
        }

        ShopMallEventReporter.report(
            fragment.shopMixVM2.containerBridge,
            "ec_mix_mall_hide",
            MallEventParams.build(source),
            false
        )

        // Example: a show at 10,000 ms and a hide at 13,500 ms give a stay_time of 3,500.
        // Resetting to -1 means a second hide with no show in between logs no stay events.
        if (fragment.showStartTime > 0L) {
            val endTime = System.currentTimeMillis()
            val stayTime = endTime - fragment.showStartTime
            fragment.showStartTime = -1L

            // A first enter is tagged FIRST_SCREEN no matter which source triggered the hide.
            val sourceTag = if (fragment.mallPageHolder.isFirstEnter) EnterSource.FIRST_SCREEN.value else source.value
            val enterFrom = tabConfig?.previousPage ?: "unknown"
            val isLoadData = fragment.shopMixVM2.pageState.isDataLoaded
            // quit_type here comes from the source; the second stay event instead tests mallStatus
            // against OUT_OF_MALL, so the two values can differ.
            val quitType = if (source == EnterSource.TAB_SWITCH) "switch_tab" else "not_in_front"
            val requestType = fragment.shopMixVM2.pageState.requestType
            val lynxLoadSuccess = fragment.shopMixVM2.pageState.lynxLoadSuccess
            val lynxFirstScreen = fragment.shopMixVM2.pageState.lynxFirstScreen
            val isMallRoute = tabConfig?.isMallRoute ?: false
            val extraLoggerParams = tabConfig?.routeLogParams

            val eventParams = HashMap<String, Any?>().apply {
                put("page_name", "mall")
                put("previous_page", enterFrom)
                put("enter_from", EventTracker.getEnterFrom())
                put("stay_time", stayTime)
                put("quit_type", quitType)
                put("is_load_data", if (isLoadData) "1" else "0")
                put("request_type", requestType)
                put("lynx_load_success", if (lynxLoadSuccess) "1" else "0")
                put("lynx_first_screen", if (lynxFirstScreen) "1" else "0")
                put("source", sourceTag)
                putAll(EventTracker.getCommonParams())
                // Written after the common params, so this key wins over a common param with the
                // same name.
                put("is_mall_route", if (isMallRoute) "1" else "0")
                if (isMallRoute && extraLoggerParams != null) {
                    val now = System.currentTimeMillis()
                    val initTime = extraLoggerParams["init_time"]
                    // Example: an init_time of "1000" and a time now of 5000 give a duration of
                    // 4000; a non-string init_time parses as 0, so duration becomes the full
                    // current time in ms. putAll then runs after, so route params can replace
                    // duration or any earlier key.
                    val parsedInitTime = if (initTime is String) CastLongProtector.parseLong(initTime) else 0L
                    put("duration", now - parsedInitTime)
                    putAll(extraLoggerParams)
                }
            }

            EventTracker.logRdEvent("rd_tiktokec_stay_page", eventParams)
            val enterFromTemp = tabConfig?.previousPage ?: ""
            val enterMethodTemp = tabConfig?.enterMethod ?: ""
            val mallExtraInfoTemp = tabConfig?.mallExtraInfo ?: ""
            val diversionParamsTemp = tabConfig?.diversionConfig?.diversionParams?.params ?: ""
            val shopTabIndexTemp = tabConfig?.shopTabIndex ?: ""
            val latestTabConfig = MallPageHolder.mallTabConfig
            // MallPageHolder.mallTabConfig is read again here, so is_clickable follows the config
            // in place at this moment.
            val isClickable = if (latestTabConfig != null && latestTabConfig.hasLandingDeeplink()) "0" else "1"
            val isFirstEnterPage = if (fragment.mallPageHolder.isFirstEnter) "1" else "0"
            val mdl = fragment.mixMallContext
            // Yields null when the key is missing or its value is not a String.
            val mallPageState = fragment.shopMixVM2.globalContext.get(
                "mix_mall_page_state",
                StorageScope.NATIVE,
                ContextOptions.defaultOptions()
            ) as? String
            val container: FrameLayout? = fragment.getMallContainer()
            val events = mapOf<String, Any?>(
                "page_struc_type" to ((mdl?.pageContext()?.get(
                    "page_struc_type",
                    StorageScope.NATIVE,
                    ContextOptions.defaultOptions()
                ) as? String) ?: ""),
                "stay_time" to stayTime,
                "quit_type" to if (statusContext.mallStatus == MallStatus.OUT_OF_MALL) "switch_tab" else "not_in_front",
                "is_load_data" to ResultFailure.toFlag(mallPageState),
                "EVENT_ORIGIN_FEATURE" to "TEMAI",
                "page_name" to "mall",
                "enter_from" to EventTracker.getEnterFrom(),
                "previous_page" to enterFromTemp,
                "enter_method" to enterMethodTemp,
                "mall_extra_info" to mallExtraInfoTemp,
                "diversion_params" to diversionParamsTemp,
                "is_clickable" to isClickable,
                "is_first_enter_page" to isFirstEnterPage,
                "shoptab_index" to shopTabIndexTemp,
                "rd_page_type" to "native",
                "is_login" to if ((ServiceLocator.get() as AccountService).isLogin()) "1" else "0",
                "is_use_cache" to if (EventTracker.isUseCache()) "1" else "0",
                "is_ug_allowlist_user" to (pluggableSpi(IEcUgNewInstallService::class.java)?.allowlistInfo()?.second
                    ?: "0")
            )
            val eventsWithExtra = events.toMutableMap().apply {
                putAll(EventTracker.getCommonParams())
            }
            EventTracker.appendContainerParams(eventsWithExtra, mdl, container)
            // Unlike the enter event, this event is logged with a null page context.
            EventTracker.logEvent("tiktokec_stay_page", eventsWithExtra, mdl, null)
        }
        // Leave source and time are recorded on every hide, even when no stay event was logged.
        fragment.shopMixVM2.leaveTracker.leaveSource = source.value
        fragment.shopMixVM2.leaveTracker.leaveTime = System.currentTimeMillis()
        val leaveTracker = fragment.shopMixVM2.leaveTracker
        // Report the leave event at most once per tracker
        runCatching {
            if (!leaveTracker.reported) {
                // A tracker with no positive enterTime goes to the monitor instead of the event,
                // yet it is still marked as reported, so no leave event follows later. If an
                // exception is thrown before reported is set, runCatching swallows it and the next
                // hide tries again.
                if (leaveTracker.enterTime <= 0L) {
                    MallLeaveMonitor.onMissingEnterTime()
                } else {
                    AppLogReporter.onEvent("rd_mixmall_user_leave_mall", LeaveEventParams.build(leaveTracker, null))
                }
                leaveTracker.reported = true
            }
        }
        try {
            // Stops playback with play=0, and as on show, bridge exceptions are caught.
            fragment.shopMixVM2.containerBridge.callMethod(
                "ecMixMallTryPlay",
                mapOf("play" to 0),
                null,
                null,
                null
            )
        } catch (e: Exception) {
        }
        fragment.mixMallContext?.serviceContainer()?.let { container ->
            container.getService(MallRouteHolder::class.java)?.let { routeHolder ->
                val recorder = routeHolder.pageStayRecorder
                // Only these three source values have their own page status; any other value is
                // logged as "others".
                val pageStatus = when (source.value) {
                    "to_background" -> "close"
                    "to_subpage" -> "next"
                    "tab_switch" -> "switch_page"
                    else -> "others"
                }
                // Tab stay time is logged only when the recorder has a non-negative tab position;
                // it is measured from the start time set on show.
                if (recorder.tabPosition >= 0) {
                    val tabs: List<TabItem> = recorder.tabBarModel.tabs
                    val tabItem: TabItem? = ListUtils.getOrNull(recorder.selectedTabIndex, tabs)
                    val stayDuration = System.currentTimeMillis() - recorder.startTime
                    val tabBarState = recorder.tabBarState
                    val cardItem: TabBarCardItem? = tabBarState?.cardItem
                    PageStayLogger.logPageStay(
                        recorder.mixMallContext,
                        tabBarState,
                        tabItem,
                        cardItem,
                        recorder.tabPosition,
                        recorder.curSeq,
                        pageStatus,
                        stayDuration
                    )
                }
            }
        }
        // Undoes the screenshot scene and media scene started at the end of onPageShow.
        pluggableSpi(IScreenshotService::class.java)?.unregisterScene("homepage_shop_mall")
        MediaSceneRegistry.scenes["mall_home_scene"]?.stop()
        PaymentLogger.d("MediaStrategyManager stopScene mall_home_scene")
    }

    override fun onPageDestroy() {
        // 不需要额外的销毁逻辑
    }
}
