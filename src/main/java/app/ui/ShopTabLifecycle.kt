/*
 * Handles a click on a shop tab entry, either the bottom tab or a top tab. If the shop tab is
 * already showing, the click only reloads the shop content and returns. Otherwise it builds mall
 * entry parameters and runs the entry. It then derives click tracking data from the badge type and
 * reach config. The claim handling is held back until after the tab switch and the ad session
 * update. The instance flags firstShow and firstClickHandled make timing, storage and preload work
 * run once per instance, and sessions that MallSessionState marks as non-click skip entry
 * creation, landing tracking, the bottom tab switch and the claim.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.hox.Hox
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.ReachCfgDataForMall
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.ShopTabModuleData
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.GetMixControllerAbility
import com.ss.android.ugc.aweme.ecommerce.ug.btm.IEcUgBtmService
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.ecommerce.ug.vsa.service.IEcUgVSAService
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import com.ss.android.ugc.aweme.scope.MainActivityScope
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.spi.IHomeSidebarService
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

/**
 * Subclasses supply only isInShopTab, which chooses between the refresh path and the entry path in
 * onTabClick.
 */
abstract class ShopTabLifecycle(
    val context: Context,
    val pageTag: String
) {
    /**
     * Resolved once at construction and reused for scope, ability, tracking and node switch
     * lookups.
     */
    val hostActivity = ActivityResolver.resolveActivity(context)
    /**
     * Cleared on the first click that gets past the refresh branch, so a click on an already
     * visible shop tab never consumes it.
     */
    var firstShow = true
    /**
     * Set on the first click past the refresh branch so that the preload and the click time event
     * fire once per instance.
     */
    var firstClickHandled = false

    abstract fun isInShopTab(): Boolean

    /**
     * A null enterFrom falls back to the main page fragment's pageTag, and isMockClick takes
     * precedence over isSwitch when the enter method is chosen.
     */
    fun onTabClick(enterFrom: String?, isSwitch: Boolean, isMockClick: Boolean) {
        // The enter stage is reported only when a stay config value exists and enterReported is
        // still false; setting the flag first makes later clicks skip the report.
        if (MallPageStayTracker.stayConfig.value != null) {
            val enterReported = MallPageStayTracker.enterReported
            if (!enterReported.get()) {
                enterReported.set(true)
                PageStageReporter.report("mall", PageStage.ENTER, MallPageStayTracker.buildStayParams(null, "enter_mall"))
            }
        }
        // Read once here; the same value gates landing tracking, VSA params, entry creation, the
        // tab switch, the claim and the click time event below.
        val isFromNonClick = MallSessionState.isFromNonClick()

        ShopLogger.log("ShopMainLifeCycle onClick isFromNonClick: $isFromNonClick isSwitch: $isSwitch isMockClick: $isMockClick")

        if (!isFromNonClick) {
            // The page tag is checked before isSwitch, so a switch on the bottom tab is still
            // labeled click_bottom_tab.
            pluggableSpi(IMallLandingPerfTracker::class.java)?.onClickMallEntry(
                when {
                    pageTag == "homepage_shop_mall" -> "click_bottom_tab"
                    isSwitch -> "scroll_top_tab"
                    else -> "click_top_tab"
                },
                null,
            )
        }

        // These bottom tab resets and the refresh event run before the in-tab check, so they
        // happen even when the click only refreshes the shop tab.
        if (pageTag == "homepage_shop_mall") {
            PlaybackStats.isTracking = false
            AppStartInfo.instance().tabSource = TabSwitchSource.SHOPMALL
            AppStartInfo.instance().pendingTabSwitch = false
            TabEventBus.post(ShopTabRefreshEvent())
        }

        // Already on the shop tab, the click acts as a refresh, and the early return skips entry
        // creation and all first show bookkeeping.
        if (isInShopTab()) {
            ShopLogger.log("ShopTab TabRefresh BottomTab onClick inShopTab")
            // With the flag on, the shop tab is reloaded through the main scope's tab fragment; a
            // missing scope or a fragment that is not a FeedFragment is ignored.
            if (FeedTabFlag.isEnabled()) {
                val mainScope: MainActivityScope? = hostActivity.tryBootstrapScope()
                val tabAbility: HomeTabAbility? = mainScope?.getHomeTabAbility()
                val shopFragment = tabAbility?.getTabFragment("SHOP_MALL")
                if (shopFragment is FeedFragment) {
                    shopFragment.refreshTab(true)
                }
            } else {
                // Otherwise the mix controller reloads the body with a fetch labeled
                // click_bottom_tab, whichever tab was actually tapped.
                AbilityFinder.find(AbilityOwnerResolver.resolve(hostActivity, null), GetMixControllerAbility::class.java, null)
                    ?.getMixController()?.apply {
                        loadBody(
                            1,
                            "fetch",
                            "click_bottom_tab",
                            null,
                            null,
                            false,
                            ShopTabCallback()
                        )
                    }
            }
            return
        }

        val realEnterFrom = enterFrom ?: ServiceManager.get().getService(IMainPageFragment::class.java).pageTag
        // For example, isMockClick and isSwitch both true yields CLICK_BUBBLE, because the mock
        // click branch is tested first.
        val enterMethodVal = when {
            isMockClick -> EnterMethod.CLICK_BUBBLE
            isSwitch -> EnterMethod.SWITCH_TAB
            else -> EnterMethod.CLICK_TAB
        }
        // The same key is logged, passed into the entry params and, on the non-click path, written
        // onto the cached entry.
        val shopTabIndex = ShopTabTracker.buildTabKey(hostActivity, pageTag)
        ShopLogger.log("ShopMainLifeCycle onClick isFromNonClick: $isFromNonClick enterFrom = $realEnterFrom enterMethod: ${enterMethodVal.value} shopTabIndex: $shopTabIndex")
        var vsaParams: Map<String, String>? = null
        if (!isFromNonClick) {
            // VSA params feed both the entry params and, through video_shop_guide_schema, the
            // choice of click code.
            vsaParams = pluggableSpi(IEcUgVSAService::class.java)?.getVsaParams(context)
        }
        // Built before the branch because its reach config supplies the unit params and the
        // handler later receives it.
        val data: ShopTabModuleData = MallTabPreloader.buildShopTabModule(hostActivity, false)
        // For real clicks the entry runs now, but the claim is wrapped in a lambda and invoked
        // only after the tab switch; non-click sessions yield null.
        val voucherClaim: (() -> Unit)? = if (!isFromNonClick) {
            // Position maps homepage_shop_mall to BOTTOM_TAB, homepage_mall to TOP_TAB and any
            // other page tag to NON.
            val result = createAndRunMallEntry(
                context = context,
                params = MallEntryParams(
                    routeSource = RouteSourceType.CLICK_TAB,
                    position = if (pageTag == "homepage_shop_mall") MallPosition.BOTTOM_TAB else if (pageTag == "homepage_mall") MallPosition.TOP_TAB else MallPosition.NON,
                    enterMethod = enterMethodVal.value,
                    mallEnterType = 1,
                    enterFrom = realEnterFrom,
                    shopTabIndex = shopTabIndex,
                    vsaParams = vsaParams
                )
            )
            val popupKey = result.entryState.popupModel?.key
            // A non-empty popup key starts landing tracking and reports the landing under that
            // key.
            if (StringChecks.isNotEmpty(popupKey)) {
                pluggableSpi(IMallLandingPerfTracker::class.java)?.onStartJumpToMall(popupKey, null, false)
                pluggableSpi(IMallLandingPerfTracker::class.java)?.reportLanding(null, popupKey)
            }
            val isBottomTab = result.entryParams.isMallBottomTab
            // A missing badge info falls back to BadgeTracker.DEFAULT, which selects the default
            // click code below.
            val badgeTracker = result.mallBadgeInfo?.tracker ?: BadgeTracker.DEFAULT
            val reachCfgDataForMall: ReachCfgDataForMall? = data.reachCfgDataForMall
            // BTM unit params: delivery id plus any extra params of the reach config
            val params: BcmParams? = if (CatchSwitch.isBypassed()) {
                val btmUnitParams = LinkedHashMap<String, Any?>()
                // The delivery id key is inserted even when its value is null, so the map holds at
                // least one entry at the emptiness check.
                btmUnitParams["bcm_nova_delivery_id"] = ShopTabBtmHelper.getDeliveryId(reachCfgDataForMall)
                val extraParams = ShopTabBtmHelper.getExtraParams(reachCfgDataForMall)
                if (extraParams != null) {
                    // Extra params come after the delivery id, so an extra key with the same name
                    // replaces it; LinkedHashMap keeps insertion order.
                    btmUnitParams.putAll(extraParams)
                }
                if (btmUnitParams.isNotEmpty()) {
                    // The whole map is stored under the single key btm_unit_params.
                    BcmParams().apply { put(Pair("btm_unit_params", btmUnitParams)) }
                } else {
                    Result.success(Unit)
                    null
                }
            } else {
                try {
                    val btmUnitParams = LinkedHashMap<String, Any?>()
                    btmUnitParams["bcm_nova_delivery_id"] = ShopTabBtmHelper.getDeliveryId(reachCfgDataForMall)
                    val extraParams = ShopTabBtmHelper.getExtraParams(reachCfgDataForMall)
                    if (extraParams != null) {
                        btmUnitParams.putAll(extraParams)
                    }
                    if (btmUnitParams.isNotEmpty()) {
                        BcmParams().apply { put(Pair("btm_unit_params", btmUnitParams)) }
                    } else {
                        Result.success(Unit)
                        null
                    }
                } catch (e: CancellationException) {
                    // Rethrown so coroutine cancellation is not absorbed by the general handler
                    // below.
                    throw e
                } catch (e: Throwable) {
                    // Other failures are reported and leave the click without unit params instead
                    // of aborting the click flow.
                    ExceptionReporter.report(e)
                    Result.failure<Unit>(e)
                    null
                }
            }
            // The click code is derived under the same CatchSwitch guard as the params above.
            val btmClickInfo: BtmClickInfo? = if (CatchSwitch.isBypassed()) {
                val guideSchema = vsaParams?.get("video_shop_guide_schema")
                // A non-empty video_shop_guide_schema overrides the badge type and selects the VSA
                // tab icon code.
                val btmCode = if (guideSchema != null && StringChecks.isNotEmpty(guideSchema)) {
                    "${BtmCCode.SHOP_TAB.cCode}.${VsaBtmDCode.VSA_TAB_ICON.dCode}"
                } else {
                    // BUBBLE and REDDOT pick bottom or top tab codes, ICON always uses the bottom
                    // tab icon code, and any other badge uses the default c and d codes; for
                    // example, a REDDOT on a top tab gives the SHOP_TAB c code, a dot, then the
                    // TOP_TAB_REDDOT d code.
                    when (badgeTracker) {
                        BadgeTracker.BUBBLE -> "${BtmCCode.SHOP_TAB.cCode}.${(if (isBottomTab) ShopTabBtmDCode.BOTTOM_TAB_BUBBLE else ShopTabBtmDCode.TOP_TAB_BUBBLE).dCode}"
                        BadgeTracker.ICON -> "${BtmCCode.SHOP_TAB.cCode}.${ShopTabBtmDCode.BOTTOM_TAB_ICON.dCode}"
                        BadgeTracker.REDDOT -> "${BtmCCode.SHOP_TAB.cCode}.${(if (isBottomTab) ShopTabBtmDCode.BOTTOM_TAB_REDDOT else ShopTabBtmDCode.TOP_TAB_REDDOT).dCode}"
                        else -> "${BtmCCode.DEFAULT.cCode}.${ShopTabBtmDCode.DEFAULT.dCode}"
                    }
                }
                // Without a page fragment, no click info is built and the fragment is reported
                // missing, so the claim later runs with null click info.
                val fragment = ShopTabBtmHelper.findPageFragment(hostActivity)
                if (fragment != null) {
                    val builder = BtmClickBuilder()
                    builder.btm = btmCode
                    builder.pageFinder = PageFinder.via(fragment)
                    builder.bcmParams = params
                    BtmClickInfo(builder)
                } else {
                    pluggableSpi(IEcUgBtmService::class.java)?.reportError(
                        BtmBizType.SHOP_TAB,
                        BtmPageType.SHOP_TAB,
                        BtmErrorType.FRAGMENT_NULL.msg
                    )
                    null
                }
            } else {
                try {
                    val guideSchema = vsaParams?.get("video_shop_guide_schema")
                    val btmCode = if (guideSchema != null && StringChecks.isNotEmpty(guideSchema)) {
                        "${BtmCCode.SHOP_TAB.cCode}.${VsaBtmDCode.VSA_TAB_ICON.dCode}"
                    } else {
                        when (badgeTracker) {
                            BadgeTracker.BUBBLE -> "${BtmCCode.SHOP_TAB.cCode}.${(if (isBottomTab) ShopTabBtmDCode.BOTTOM_TAB_BUBBLE else ShopTabBtmDCode.TOP_TAB_BUBBLE).dCode}"
                            BadgeTracker.ICON -> "${BtmCCode.SHOP_TAB.cCode}.${ShopTabBtmDCode.BOTTOM_TAB_ICON.dCode}"
                            BadgeTracker.REDDOT -> "${BtmCCode.SHOP_TAB.cCode}.${(if (isBottomTab) ShopTabBtmDCode.BOTTOM_TAB_REDDOT else ShopTabBtmDCode.TOP_TAB_REDDOT).dCode}"
                            else -> "${BtmCCode.DEFAULT.cCode}.${ShopTabBtmDCode.DEFAULT.dCode}"
                        }
                    }
                    val fragment = ShopTabBtmHelper.findPageFragment(hostActivity)
                    if (fragment != null) {
                        val builder = BtmClickBuilder()
                        builder.btm = btmCode
                        builder.pageFinder = PageFinder.via(fragment)
                        builder.bcmParams = params
                        BtmClickInfo(builder)
                    } else {
                        pluggableSpi(IEcUgBtmService::class.java)?.reportError(
                            BtmBizType.SHOP_TAB,
                            BtmPageType.SHOP_TAB,
                            BtmErrorType.FRAGMENT_NULL.msg
                        )
                        null
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ExceptionReporter.report(e)
                    Result.failure<Unit>(e)
                    null
                }
            }
            // Captures the entry result, module data and click info so the handler can run after
            // the tab switch rather than here.
            val claim: () -> Unit = { ShopTabEntryHandler.handle(result, data, btmClickInfo) }
            claim
        } else {
            // Non-click sessions create no new entry; they only stamp the tab key onto the cached
            // entry, if there is one.
            MallEntryCache.currentEntry?.shopTabIndex = shopTabIndex
            null
        }
        if (firstShow) {
            firstShow = false
            ShopTabTracker.startTime = System.currentTimeMillis()
            // Milliseconds from the recorded app start time to this first click.
            ShopTabTracker.coldbootToClickDuration = System.currentTimeMillis() - AppStartInfo.instance().appStartTime

            // Remember whether the mall is shown for the first time
            runCatching {
                // The stored key is absent only until the first mall show, after which false is
                // written; if storage throws, runCatching swallows it and isFirstShowMall keeps
                // its prior value.
                val keva = KevaHolder.keva
                ShopTabTracker.isFirstShowMall = !keva.contains("is_first_show_mall")
                if (ShopTabTracker.isFirstShowMall == true) {
                    keva.storeBoolean("is_first_show_mall", false)
                }
            }

            runCatching {
                // Configures the optimizer service, then reports whether it is initialized along
                // with a duration of 3000 that matches the first configure argument; any exception
                // is swallowed.
                ServiceManager.get().getService(IOptimizerHelperService::class.java)
                    .run {
                        configure(3000L, 2, 8, 4, 1)
                        val jatoParams = mapOf(
                            "is_inited" to (if (isInitialized()) "1" else "0"),
                            "duration" to 3000L
                        )
                        val eventParams = HashMap<String, Any?>()
                        eventParams["page_name"] = "mall"
                        eventParams["enter_from"] = MallEventTracker.pageEnterFrom()
                        eventParams["enable"] = "1"
                        for ((key, value) in jatoParams) {
                            eventParams[key] = value
                        }
                        MallEventTracker.reportEvent("rd_tiktokec_mall_jato", eventParams)
                    }
            }

            MallEventTracker.reportStage(0L, ClickStage.STAGE_CLICK_TAB.stage, null, true, false)
            MallEventTracker.reportStageEnd(0L, LoadStage.STAGE_CLICK_TAB.stage, null, true, false)
        }

        // Only the bottom tab records the enter source and, for real clicks, switches the host to
        // the SHOP_MALL node with a fromStart bundle.
        if (pageTag == "homepage_shop_mall") {
            ServiceManager.get().getService(IExternalService::class.java).enterFromService().enterFrom = "homepage_shop_mall"
            if (!isFromNonClick) {
                val hox = Hox.of(hostActivity)
                val bundle = Bundle()
                BundleWriter.put("fromStart", "MainPage", bundle)
                hox.switchTo(bundle, "SHOP_MALL")
            }
        }

        // A missing sidebar service counts as sidebar disabled.
        val isSidebarEnabled = pluggableSpi(IHomeSidebarService::class.java)?.isSidebarEnabled(hostActivity) ?: false
        AdSessionController.forActivity(hostActivity).setTabActive(isSidebarEnabled)
        if (!isFromNonClick) {
            // The claim runs only now, after the node switch and the ad session update above.
            voucherClaim?.invoke()
        }

        if (!firstClickHandled) {
            firstClickHandled = true
            ShopTabDiag.log("first click 2tab")
            // The preload runs on the worker dispatcher of the shared scope, so the click returns
            // without waiting for it.
            AppCoroutineScopes.shared.launch(TaskDispatchers.worker) {
                with(ShopTabTracker) { preloadShopTab() }
            }

            if (!isFromNonClick) {
                val duration = System.currentTimeMillis() - AppStartInfo.instance().appStartTime
                // These labels differ from the landing tracker's: the bottom tab gives switch_tab,
                // a top tab swipe gives switch_top_tab, and anything else gives click.
                val method = when {
                    pageTag == "homepage_shop_mall" -> "switch_tab"
                    isSwitch -> "switch_top_tab"
                    else -> "click"
                }
                val eventParams = HashMap<String, Any?>()
                eventParams["duration"] = duration
                eventParams["enter_from"] = realEnterFrom
                eventParams["enter_method"] = method
                MallEventTracker.reportEvent("rd_tiktokec_mall_tab_click_time", eventParams)
            }
        }
    }

    companion object {
        const val NO_INDEX = 0
    }
}
