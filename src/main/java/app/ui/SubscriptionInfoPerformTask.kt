/*
 * Launches two subscription info coroutines for the same request and action in the caller's scope,
 * waits for both, and returns their untyped results in launch order.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun SubscriptionInfoPerformTask(
    scope: CoroutineScope,
    request: SubPrecheckInput,
    action: RequestSubscriptionInfoAction,
): Pair<Any?, Any?> {
    TraceLogger.begin("RequestSubscriptionInfoAction@c210.perform\$2")
    val d1 = scope.async { SubscriptionInfoFetchCoroutine(request, action) }
    val d2 = scope.async { FetchSubscriptionInfoCoroutine(request, action) }
    val r1 = d1.await()
    val r2 = d2.await()
    TraceLogger.end("RequestSubscriptionInfoAction@c210.perform\$2")
    return r1 to r2
}
