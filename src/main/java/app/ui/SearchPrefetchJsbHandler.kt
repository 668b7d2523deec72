/*
 * Handles a bridge call that asks for a search-result prefetch, dispatching on scene. Scenes 1 and
 * 2 launch PrefetchResultCoroutine. Scene 3 runs an inline coroutine that prefetches the schema's
 * landing deeplink. Any other scene, null included, does nothing. Each case needs a non-empty
 * schema, and every launch creates its own IO scope rather than sharing one. The trace timestamps
 * prefetchStartTime and prefetchIssuedTime are written only in scene 3.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService

class SearchPrefetchJsbHandler : EcSearchPrefetchResultMethod() {
    override fun handle(params: XBaseParamModel, callback: CompletionBlock<Any>, type: BridgeContext) {
        // The cast throws ClassCastException when the bridge passes a different parameter model.
        val result = params as EcSearchPrefetchParams
        val scene: Number? = result.scene

        when (scene) {
            1, 2 -> {
                val schema = result.schema
                // The null check after isNotEmpty lets Kotlin smart-cast schema to String for the
                // launch.
                if (CharSequenceUtils.isNotEmpty(schema) && schema != null) {
                    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
                    CoroutineLauncher.launch(scope, null, null, PrefetchResultCoroutine(schema, result), 3)
                }
            }

            3 -> {
                val schema = result.schema
                if (CharSequenceUtils.isNotEmpty(schema) && schema != null) {
                    // The start time is stamped on the calling thread before the launch, so it is
                    // set even when the coroutine later finds nothing to prefetch.
                    SearchTraceTracker.prefetchStartTime = System.currentTimeMillis()
                    val scope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)

                    CoroutineLauncher.launch(scope, null, null, {
                        TraceLogger.begin("EcSearchPrefetchResultDataMethod@e5fa.handle\$4\$1")
                        try {
                            val uri = UriProtector.parse(schema)

                            // 从 schema 中获取 landing_deeplink 参数
                            val landingDeeplink = NoAnchorBannerPlaceholder.getQueryParam(uri, "landing_deeplink")

                            // Without landing_deeplink nothing is prefetched and the trace is not
                            // reset, unlike the non-search and failure paths.
                            if (landingDeeplink != null) {
                                var landingUri = UriProtector.parse(landingDeeplink)

                                // 电商商城服务提供页面标记时，写入 landingUri
                                val ecommerceService = pluggableSpi(IECommerceMallService::class.java)
                                if (ecommerceService != null) {
                                    val page = ecommerceService.getMallPageTag()
                                    if (page != null) {
                                        // The mall page tag rewrites the landing URI before the
                                        // search-schema test, so both the test and the prefetch
                                        // see the rewritten URI.
                                        landingUri = UriReplacer.replace(landingUri, page)
                                    }
                                }

                                // 搜索服务，判断是否是电商搜索 schema
                                val searchService = pluggableSpi(IEcomSearchService::class.java)
                                if (searchService != null && searchService.isEcomSearchSchema(landingUri)) {
                                    val ecomSearchService = pluggableSpi(IEcomSearchService::class.java)
                                    ecomSearchService?.prefetchSearchResult(landingUri, PrefetchTaskType.POWER_PRELOAD.value, false)

                                    SearchTraceTracker.prefetchIssuedTime = System.currentTimeMillis()
                                } else {
                                    SearchTraceTracker.resetTrace()
                                }
                            }
                        } catch (_: Throwable) {
                            SearchTraceTracker.resetTrace()
                        }
                        TraceLogger.end("EcSearchPrefetchResultDataMethod@e5fa.handle\$4\$1")
                    }, 3)
                }
            }
        }
    }
}
