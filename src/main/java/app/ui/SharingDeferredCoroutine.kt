/*
 * Collects flow through a PreviewFlowCollector backed by a new ValueBox; any throwable is reported
 * to deferred, then rethrown to the caller.
 */
package app.ui

import Y.PreviewFlowCollector

suspend fun CoroutineContextHolder.sharingDeferredCoroutine(
    flow: FlowSource3<Any>,
    deferred: ValueErrorCollector<ValueState<Any>>
) {
    try {
        val holder = ValueBox<Any>()
        flow.collect(PreviewFlowCollector(holder, this, deferred, 6))
    } catch (e: Throwable) {
        deferred.acceptError(e)
        throw e
    }
}
