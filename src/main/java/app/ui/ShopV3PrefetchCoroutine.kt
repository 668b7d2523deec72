/*
 * Like shopV2PrefetchCoroutine, waits on shopV3DelayCoroutine under a 5000 ms TimeoutHelper limit,
 * then requests a PDP resource prefetch for activity from IECommerceService via ServiceManager.
 */
package app.ui

import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

suspend fun shopV3PrefetchCoroutine(activity: SparkActivity) {
    TraceSection.begin("StoreInterceptor@c22c.routeShopV3\$handler$1\$invoke\$client\$1\$onTimingUpdate\$1")
    TimeoutHelper.runWithTimeout(5000L) { shopV3DelayCoroutine() }
    ServiceManager.get().getService(IECommerceService::class.java).prefetchPdpResource("", activity, 9, true, null)
    TraceSection.end("StoreInterceptor@c22c.routeShopV3\$handler$1\$invoke\$client\$1\$onTimingUpdate\$1")
}
