/*
 * Supplies the router's host, schemes, a lazily built inject initializer and a lazily built
 * monitor listener. On initialize, it sets up page monitoring, the scheme router with its hook and
 * opener, a route-intent interceptor and optional plugin services.
 */
package app.ui

import android.app.Application
import com.bytedance.router.IRouterInjectInitializer
import com.bytedance.router.RouteManager
import com.bytedance.router.monitor.RouterMonitorListener
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.nxroute.INxRouteService
import com.ss.android.ugc.aweme.router.RouterOpen
import com.tiktok.ekg.IEkgService

/**
 * 路由配置的路由器初始化器。初始化[RouterPageMonitor]和[SchemeRouter]。
 */
class RouterInitializer : RouterConfigBase() {

    private val host = "snssdk473824"

    private val schemes = arrayOf("aweme", "sslocal")

    private val injectInitializerLazy = lazy(RouterInjectInitializerFactory())

    private val monitorListenerLazy = lazy(RouterMonitorListenerFactory())

    /**
     * Both lazies run their factory on the first request, and the casts expect each factory to
     * produce the matching type.
     */
    override fun getMonitorListener(): RouterMonitorListener = monitorListenerLazy.value as RouterMonitorListener

    override fun getSchemes(): Array<String> = schemes

    override fun getInjectInitializer(): IRouterInjectInitializer = injectInitializerLazy.value as IRouterInjectInitializer

    override fun getHost(): String = host

    override fun initialize() {
        // Tracking is on only when a random draw in [0,1) is below the sample rate and consent is
        // granted. With a rate of 0.1, about one call in ten passes the draw. Consent is not
        // queried when the draw fails, because && short-circuits.
        val enableEvTrack =
            Math.random() < RouterMonitorSampling.sampleRate &&
                ServiceManager.get().getService(IPNSDeviceConsentService::class.java).isConsentGranted(null)
        RouterPageMonitor.initConfig(PageMonitorSettings(enableEvTrack))
        // The pref task runs in the background only if tracking is on and this setting, which
        // defaults to true, allows it.
        if (enableEvTrack && SettingsManager.getPrimaryProvider().getBoolean(31744, "router_ev_track_pref_opt", true, false)) {
            ExecutorProvider.getBackgroundExecutor().execute(RouterEvTrackPrefTask.INSTANCE)
        }
        val listener = RouterHook()
        SchemeRouter.routeInterceptors.add(listener)
        val application: Application = ApplicationHolder.getApplication()
        // Double-checked locking on the SchemeRouter class creates the instance only when none
        // exists yet.
        if (SchemeRouter.instance == null) {
            synchronized(SchemeRouter::class.java) {
                if (SchemeRouter.instance == null) {
                    SchemeRouter.instance = SchemeRouter(application)
                }
            }
        }
        SchemeRouter.get()
        val routerOpen = RouterOpen()
        SchemeRouter.routerOpen = routerOpen
        RouteManager.getInstance().setRouteIntentInterceptor(DEGuide())

        // Each plugin service is initialized only if its provider resolves.
        val service = INxRouteService::class.java.pluggableSpi()
        if (service != null) {
            AppGlobals.context.applicationContext
            service.init()
        }
        val service1 = IEkgService::class.java.pluggableSpi()
        if (service1 != null) {
            AppGlobals.context.applicationContext
            service1.init()
        }
    }
}
