/*
 * Suspends until WaitForUiReady reports ready, traced; shopV3PrefetchCoroutine uses it as its
 * time-limited wait step.
 */
package app.ui

suspend fun shopV3DelayCoroutine() {
    TraceSection.begin("StoreInterceptor@c22c.routeShopV3\$handler$1\$invoke\$client\$1\$onTimingUpdate\$1$1")
    WaitForUiReady.awaitReady()
    TraceSection.end("StoreInterceptor@c22c.routeShopV3\$handler\$1\$invoke\$client\$1\$onTimingUpdate\$1$1")
}
