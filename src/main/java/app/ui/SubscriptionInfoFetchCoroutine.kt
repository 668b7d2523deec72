/*
 * Queries orderQueryApi for a subscription contract between two users. First it sends a
 * RequestSubscription stage event to the event sink. Then it times the query and hands the
 * response or the error to reportResult.
 */
package app.ui

class SubscriptionInfoFetchCoroutine(
    val subPrecheckInput: SubPrecheckInput,
    val requestSubscription: RequestSubscriptionInfoAction,
) {

    suspend fun invokeSuspend(): ContractResponse {
        val req = subPrecheckInput.subPrecheckRequest
        requestSubscription.eventSink.onResult(
            StageEvent(SubscriptionEvent.RequestSubscription) {
                requestSubscription.buildEventParams(req)
            }
        )

        // This is taken after the stage event is sent, so the start time given to reportResult
        // marks the moment just before the query.
        val startTime = System.currentTimeMillis()

        // The result is reported either way; a failure is rethrown after reporting.
        return runCatching {
            requestSubscription.orderQueryApi.queryContract(
                req.fromUserId,
                req.toUserId,
                req.source,
                req.scene
            )
        }.onSuccess { response ->
            requestSubscription.reportResult(req, startTime, response, null)
        }.onFailure { error ->
            requestSubscription.reportResult(req, startTime, null, error)
            throw error
        }.getOrThrow()
    }
}
