/*
 * Handles e-commerce route opening. applyRouteConfig looks up a config by url and, when it matches
 * the uri and has a scene, reports that scene through LoadRetreatTracker. openRoute runs the
 * supplied action on a DeepLinkRequest. For Lynx URIs after startup is ready, it first tags the
 * uri with a fresh ec_lynx_open_id, records timings keyed by that id, attaches two page monitor
 * observers to the top page's lifecycle, and records route_start and route_end around the action;
 * other cases pass straight through.
 */
package app.ui

import Y.PrePageTrackConsumer

import android.net.Uri
import android.os.SystemClock

import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.lynx.spark.SinglePageMonitorObserver
import com.ss.android.ugc.aweme.ecommerce.model.EcomRouteConfigModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService

import java.util.UUID

object RouteOpenTracker {
    /**
     * 命中路由配置且配置匹配 uri 时，以其 scene 通知 LoadRetreatTracker，返回是否命中。
     */
    @JvmStatic
    fun applyRouteConfig(
        uri: Uri?,
        url: String?,
        configs: Map<String, EcomRouteConfigModel>,
    ): Boolean {
        val config = configs[url] ?: return false
        // matches returns a nullable Boolean, and null counts as no match.
        if (config.matches(uri) == true) {
            // A matching config without a scene still returns false.
            val pageId = config.scene ?: return false
            LoadRetreatTracker.sendLoadRetreat(pageId)
            return true
        }
        return false
    }

    /**
     * Opens an ec route request.
     *
     * 若 uri 为 Lynx 容器地址，在此处生成 openId 并通过 uri 查询参数注入。
     *
     * @param uri Route uri.
     * @param request Optional request object, created when null.
     */
    @JvmStatic
    fun <T> openRoute(
        uri: Uri?,
        request: DeepLinkRequest?,
        action: (DeepLinkRequest) -> T,
    ): T {
        // A given request takes precedence, and its uri, not the uri parameter, is the one checked
        // and tagged below.
        val req = request ?: DeepLinkRequest(uri)

        // When the uri parameter is null or startup is not ready, the action runs untagged even if
        // the request carries a uri.
        if (uri == null || !StartupReadyGate.isReady()) {
            return action(req)
        }

        val proxiedAction = action

        val reqUri = req.uri ?: return proxiedAction(req)

        if (!LynxPerfMonitor.isLynxUri(reqUri)) {
            return proxiedAction(req)
        }

        // A new UUID per call keys every timing and param recorded for this open.
        val openId = UUID.randomUUID().toString()
        val newUri = reqUri.buildUpon()
            .appendQueryParameter("ec_lynx_open_id", openId)
            .build()
        val service: IECommerceHostService?
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.warmUp()
            val before = SystemClock.elapsedRealtime()
            service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            val success = service != null
            val realImplClass = service?.javaClass?.name
            MonitorReporter.reportService(
                before,
                1,
                IApplicationDependencyService::class.java.name,
                realImplClass,
                success,
            )
        } else {
            ServiceLocator.warmUp()
            service = ServiceLocator.registry.get(IApplicationDependencyService::class.java)
        }

        // Any null along this chain skips page monitoring but still tags the uri and records route
        // timings.
        val rootPageMonitor = (service as IApplicationDependencyService?)?.getRootPageMonitor()
        val currentlyLyricLynxPage = rootPageMonitor?.getTop()
        val owner = currentlyLyricLynxPage?.owner
        val lifecycle = owner?.lifecycle
        if (lifecycle != null) {
            val clickTime = UriQueryUtils.getParam(newUri, "start_click_time")
            val clickTimeMs = clickTime?.let { LongParser.parseLongOrNull(it) }
            // The start time comes from start_click_time when it parses as a long, e.g.
            // start_click_time=12345 gives 12345; a missing or unparsable value falls back to the
            // current wall-clock time.
            val startTime = if (clickTime != null && clickTimeMs != null) {
                clickTimeMs
            } else {
                System.currentTimeMillis()
            }
            LynxPerfMonitor.recordTime(openId, "start_time", overwrite = true, customTime = startTime, isStartTime = true)
            // 将上一页 btm 及其创建到本次启动的耗时写入 perf 数据
            LoadRetreatTracker.lastPageBottom?.let { btm ->
                val routeParams = mapOf(
                    "last_page_create_btm" to btm,
                    "last_page_create_to_start" to
                        (startTime - LoadRetreatTracker.lastPageCreateTime),
                )
                LynxPerfMonitor.mergeParams(openId, routeParams)
            }
            // One observer tracks the primary page state and one the secondary, with consumer
            // index 0 and 1, both tied to the same open id.
            lifecycle.addObserver(
                SinglePageMonitorObserver(
                    lifecycle,
                    ActivityStack.getInstance().primaryPageState(),
                    PrePageTrackConsumer(newUri, openId, 0),
                ),
            )
            lifecycle.addObserver(
                SinglePageMonitorObserver(
                    lifecycle,
                    ActivityStack.getInstance().secondaryPageState(),
                    PrePageTrackConsumer(newUri, openId, 1),
                ),
            )
        }

        // route_start and route_end bracket only the action call; if the action throws, route_end
        // is not recorded.
        LynxPerfMonitor.recordTime(openId, "route_start", overwrite = false, customTime = null, isStartTime = true)

        // The uri is replaced before the action runs, so the opened page receives the open id.
        req.uri = newUri

        val result = proxiedAction(req)

        LynxPerfMonitor.recordTime(openId, "route_end", overwrite = false, customTime = null, isStartTime = false)

        return result
    }
}
