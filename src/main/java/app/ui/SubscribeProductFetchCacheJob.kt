/*
 * Loads order history through PaymentHistoryQueryLambda under TimeoutHelper into
 * SubscriptionCache.orderHistory only while that cache is null. An existing history is never
 * fetched again here.
 */
package app.ui

internal class SubscribeProductFetchCacheJob {

    suspend fun run() {
        TraceLogger.begin("SubscribeProductFetchStrategy@a4a2.fetchOrderHistoryAndSaveToCache\$2")
        if (SubscriptionCache.orderHistory == null) {
            SubscriptionCache.orderHistory =
                TimeoutHelper.runWithTimeout(
                    3000,
                    PaymentHistoryQueryLambda()
                )
        }
        TraceLogger.end("SubscribeProductFetchStrategy@a4a2.fetchOrderHistoryAndSaveToCache\$2")
    }
}
