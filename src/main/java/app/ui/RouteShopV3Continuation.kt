/*
 * Starts the shop page prefetches for a route. It first records the built route URL in the shared
 * params, then launches four prefetch jobs that share the same manager and params. Each job writes
 * its results into the manager's data map.
 */
package app.ui

import android.net.Uri
import com.bytedance.router.RouteIntent
import kotlin.coroutines.coroutineContext

class RouteShopV3Continuation(private val params: ShopPrefetchConfig, private val uri: Uri, private val manager: ShopPrefetchManager, private val source: String, private val intent: RouteIntent, private val sourceName: String, private val sourceType: String, private val extras: Map<String, Any?>, private val pageContext: PageContext, private val prefetchEnabled: Boolean) {
    suspend fun invoke() {
        TraceLogger.begin("StoreInterceptor@c22c.routeShopV3\$3")
        // This assignment comes before any launch, so every job sees the built URL in params.
        params.routeUrl = RouteUrlBuilder2.build(uri)
        // Each launch gets its own scope built from the current coroutine context.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(coroutineContext), null, null, { HomepageTabPrefetch(manager, params, source).invoke() }, 3)
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(coroutineContext), null, null, { ProductFiltersPrefetch(manager, params, source).invoke() }, 3)
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(coroutineContext), null, null, { ShopPrefetchCoroutine(manager, extras, source, prefetchEnabled, params, pageContext).invoke() }, 3)
        // The route source is passed here as this prefetch's sourceId argument.
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(coroutineContext), null, null, { ProductTabInfoPrefetch(manager, params, intent, source, sourceName, sourceType, extras).invoke() }, 3)
        TraceLogger.end("StoreInterceptor@c22c.routeShopV3\$3")
    }
}
