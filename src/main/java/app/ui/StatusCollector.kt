/*
 * Builds a chain over the state source with a predicate on isSubscribed being true and a mapping
 * to secUid, then collects it within an owner's lifecycle and hands results to a callback.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

open class StatusCollector(private val source: FlowSource3<SubscriptionState>) {
    private var job: CollectorJob? = null
    var state: SubscriptionState? = null

    fun cancel() {
        job?.cancel()
    }

    fun observe(owner: LifecycleOwner, callback: (SubscriptionState) -> Unit) {
        // Cancels the previous job before replacing it, so repeated observe calls don't stack
        // collections.
        cancel()
        val tracked = StatusFlow(source, this, 1)
        val flow = FlowUtils.mapFlow(
            { status: SubscriptionState -> status.secUid },
            StatusFlow(tracked, { status: SubscriptionState -> status.isSubscribed == true }, 2)
        )
        job = flow.collectInLifecycle(owner, CallbackWrapper(callback))
    }
}
