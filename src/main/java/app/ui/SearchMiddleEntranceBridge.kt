/*
 * Handles a mall-tab search entrance request. It checks four required params, then finds the host
 * activity and shop tab fragment, builds page tracking data and an entrance payload, and starts a
 * new trace record. It then routes either through a snapshot transition page or through the
 * regular search router. The snapshot path is taken only when the config flag is on and the
 * snapshot manager is ready; once entered, it always counts as handled, and the fallback runner
 * covers failures. Every request that passes the checks is answered with code 1.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.bytedance.router.saf.SAFRoute
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.ab.MiddleSnapShotConfig
import com.ss.android.ugc.aweme.ecommerce.mall.service.searchentrance.ECMiddleEntranceData
import com.ss.android.ugc.aweme.getSafHostOrThrow
import com.ss.android.ugc.aweme.scope.MainActivityScope
import kotlin.jvm.internal.AwS271S0300000_25

/**
 * 商城 Tab 的搜索入口桥接实现，负责校验参数、启动埋点链路并决定是否复用 Snapshot。
 */
class SearchMiddleEntranceBridge(
    // 绑定到宿主的事件注册器，用于获取当前 Activity 和会话上下文。
    val mixMallEventRegistrar: MixMallEventRegistrar2
) : BridgeHandler {
    /**
     * 处理搜索入口请求：拼装路由数据、埋点，并优先尝试走 Snapshot 跳板页，不可用时走普通路由。
     */
    override fun handleSearchRoute(
        params: Map<String, Any?>,
        extraParams: Map<String, Any?>,
        bridgeCallback: BridgeCallback5
    ) {
        // 解析搜索词及其 ID/位置等必需字段。
        val searchWord: String? = params["searchWord"] as? String
        val searchWordId: String? = params["searchWordId"] as? String
        // Any Number type is accepted, so an Int or a Double from the bridge both pass.
        val searchWordPosition: Number? = params["searchWordPosition"] as? Number
        val searchLogId: String? = params["searchLogId"] as? String

        // 解析可选业务字段。
        val ecHintCouponInfo: String? = params["ecHintCouponInfo"] as? String
        val promotionInfo: String? = params["promotionInfo"] as? String
        val attachProducts: String? = params["attachProducts"] as? String
        val ecSearchExtraInfoFromMall: String? = params["ecSearchExtraInfoFromMall"] as? String
        // Only presence as a String is recorded; a value of another type counts as absent.
        val hasBubbleType: Boolean = params["bubbleType"] as? String != null
        val hasBubbleTextType: Boolean = params["bubbleTextType"] as? String != null
        val refreshTime: String? = params["refreshTime"] as? String
        val ecSearchWordExtraInfo: String? = params["ecSearchWordExtraInfo"] as? String
        val extraBusinessParams: String? = params["extraBusinessParams"] as? String
        val pageExtra: String? = params[""] as? String
        val pageExtra2: String? = params[""] as? String

        // 统一校验路由必须字段，缺失时立即回调错误并终止后续流程。
        if (searchWord == null) {
            // Checks run in this order, so only the first missing field is reported; code 0 goes
            // with these errors and code 1 with the final success.
            bridgeCallback.respond(0, "searchWord is null", null)
            return
        }
        if (searchWordId == null) {
            bridgeCallback.respond(0, "searchWordId is null", null)
            return
        }
        if (searchWordPosition == null) {
            bridgeCallback.respond(0, "searchWordPosition is null", null)
            return
        }
        if (searchLogId == null) {
            bridgeCallback.respond(0, "searchLogId is null", null)
            return
        }

        // 从桥接会话中取宿主 Activity，用于定位商城页面 Fragment。
        val activity: Activity? = this.mixMallEventRegistrar.host.session.activity
        val hostActivity: HostActivity? =
            if (activity is HostActivity) activity else null
        val useOptimizedBtmKey =
            MallSessionState.isMallTopTab()
        // The tab lookup key follows the mall top-tab state: true looks up "Shop", otherwise
        // "SHOP_MALL".
        val tabName: String = if (useOptimizedBtmKey) "Shop" else "SHOP_MALL"
        val mainActivityScope: MainActivityScope? =
            if (hostActivity != null) MainActivityScopes.fromActivity(hostActivity) else null
        val homeTabAbility: HomeTabAbility? =
            if (mainActivityScope != null) getHomeTabAbility(mainActivityScope) else null
        // Any missing link (activity not a HostActivity, no scope, or no tab ability) leaves the
        // fragment null, and buildPageResult is still called with it.
        val childFragment: Fragment? =
            if (hostActivity == null || homeTabAbility == null) null else homeTabAbility.getTabFragment(tabName)

        // 构造页面埋点数据，随路由一起传递。
        val pageResult: PageResult = MallBtmHelper.buildPageResult(childFragment, pageExtra, pageExtra2)

        // 打包成业务数据模型，准备执行路由。
        val entranceData = ECMiddleEntranceData(
            searchWord,
            searchWordId,
            searchWordPosition,
            searchLogId,
            ecHintCouponInfo,
            promotionInfo,
            attachProducts,
            ecSearchExtraInfoFromMall,
            refreshTime,
            ecSearchWordExtraInfo,
            extraBusinessParams
        )

        // 记录监控打点，包含是否来自商城以及入口开关状态。
        val suggestAssemTiming: SuggestAssemTiming = SuggestAssemTiming()
        suggestAssemTiming.fromMall = true
        // Any nonzero flag value counts as enabled.
        suggestAssemTiming.mallEnabled = if (EcConfig.getFlag() != 0) true else false
        suggestAssemTiming.timestamp = System.currentTimeMillis()
        // Replaces whatever record the tracker held from an earlier request.
        SearchTraceTracker2.current = suggestAssemTiming

        // 上报路由开始事件，作为埋点链路起点。
        SearchTraceTracker2.reportEvent(
            PitayaTimingStage.ROUTE_START,
            null
        )

        // 尝试优先走 Snapshot 跳板页，若任何一步失败都回退到普通路由。
        var handled = false
        val config: Any = MiddleSnapShotHolder.lazyConfig.value
        // The cast sits outside the try, so a config of another type throws ClassCastException to
        // the caller.
        if ((config as MiddleSnapShotConfig).enable) {
            if (EffectSnapshotManager.isReady) {
                // The page data is handed to the manager before routing, even when the snapshot
                // later turns out to be unusable.
                EffectSnapshotManager.pendingParams = pageResult
                // 为 try/catch 准备的兜底执行器，失败时统一调用以继续普通路由。
                val fallback = AwS271S0300000_25(
                    hostActivity, entranceData,
                    pageResult, 10
                )
                try {
                    // 先重置 Snapshot 就绪状态。
                    EffectSnapshotManager.isReady = false
                    if (childFragment != null) {
                        val bitmap: Bitmap? = EffectSnapshotManager.snapshot
                        // A null or recycled bitmap skips navigation, leaving handled false so the
                        // fallback runner runs.
                        if (bitmap != null && !bitmap.isRecycled) {
                            // 记录本次 Snapshot 时间并通过 SAF 路由到跳板页，同时透传业务数据。
                            EffectSnapshotManager.snapshotTime = System.currentTimeMillis()
                            val safNavigation: SAFRoute = SmartRouter.safNavigation(
                                getSafHostOrThrow(childFragment),
                                "//ec/search_middle_snapshot"
                            )
                            safNavigation.withParam(
                                "ecMiddleEntranceData",
                                entranceData
                            )
                            safNavigation.open(
                                Int.MIN_VALUE,
                                null as Bundle?
                            )
                            handled = true
                        }
                    }
                    if (!handled) {
                        // Both the unusable-snapshot case and any exception run the same fallback,
                        // which is built from the activity, payload and page data.
                        fallback.invoke()
                    }
                } catch (e: Throwable) {
                    // 捕获任意异常，回退为普通模式，确保搜索入口无影响。
                    fallback.invoke()
                }
                // Set whether or not navigation happened, so once the snapshot path is tried the
                // regular router below never runs and routing is left to the fallback.
                handled = true
            }
        }

        // 若 Snapshot 不可用，直接用 EcSearchRouter 完成常规搜索页跳转。
        if (!handled && hostActivity != null) {
            EcSearchRouter.route(
                hostActivity,
                entranceData,
                pageResult
            )
        }

        // 最后通知调用方路由处理成功。
        bridgeCallback.respond(1, "success", null)
    }
}
