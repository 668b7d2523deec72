/*
 * Waits on prefetchWait under a 5000 ms limit from TimeoutHelper, then asks the IECommerceService
 * from ServiceManager to prefetch a PDP resource for activity, all inside one trace section.
 */
package app.ui

import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

suspend fun shopV2PrefetchCoroutine(activity: SparkActivity) {
    TraceSection.begin("StoreInterceptor@c22c.routeShopV2\$handler$1\$invoke\$client\$1\$onTimingUpdate\$1")
    TimeoutHelper.runWithTimeout(5000L) { prefetchWait() }
    ServiceManager.get().getService(IECommerceService::class.java).prefetchPdpResource("", activity, 9, true, null)
    TraceSection.end("StoreInterceptor@c22c.routeShopV2\$handler\$1\$invoke\$client\$1\$onTimingUpdate\$1")
}
