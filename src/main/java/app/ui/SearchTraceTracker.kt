/*
 * Keeps one mutable trace and moves it forward as container events arrive, accepting an event only
 * when it is later in sequence and allowed from the trace's last event. Callers receive the trace
 * through onSuccess when a step is accepted. resetTrace starts a fresh trace and carries over the
 * pending prefetch timestamps, but only when both are set.
 */
package app.ui

import org.json.JSONObject

object SearchTraceTracker {
    /**
     * Cleared by MEANINGFUL handling; resetTrace does not restore it, and the same holds for
     * trackingEnabled.
     */
    var awaitingMeaningful = true
    private var currentTrace = ContentHolder()
    /**
     * Only the two pending prefetch fields are volatile; the other fields get no cross-thread
     * visibility guarantee.
     */
    @Volatile
    var pendingPrefetchStart: Long = -1
    @Volatile
    var pendingPrefetchEnd: Long = -1
    var trackingEnabled = true
    var traceInProgress = false

    fun advanceTrace(
        event: ContainerEvent,
        sessionIndex: Int?,
        onSuccess: ((ContentHolder) -> Unit)?,
    ) {
        currentTrace.run {
            // Use sequence order to prevent state rollback
            if (event.sequence > lastEvent.sequence) {
                when (event) {
                    ContainerEvent.CLICK -> {
                        // CLICK starts a trace only from NOT_INIT.
                        if (lastEvent == ContainerEvent.NOT_INIT) {
                            lastEvent = event
                            onSuccess?.invoke(this)
                        }
                    }

                    ContainerEvent.ROUTE -> {
                        // ROUTE is accepted only directly after CLICK.
                        if (lastEvent == ContainerEvent.CLICK) {
                            lastEvent = event
                            onSuccess?.invoke(this)
                        }
                    }

                    ContainerEvent.CONTAINER_LAUNCH,
                    ContainerEvent.MIX_INIT,
                    ContainerEvent.REFRESH_DATA,
                    -> {
                        // These three events need a started trace whose sessionIndex is still -1.
                        if (lastEvent != ContainerEvent.NOT_INIT && this.sessionIndex == -1) {
                            lastEvent = event
                            onSuccess?.invoke(this)
                        }
                    }

                    ContainerEvent.MEANINGFUL -> {
                        // Accepted only when the argument matches the trace's sessionIndex. After
                        // reporting, awaitingMeaningful is set to false.
                        if (lastEvent != ContainerEvent.NOT_INIT &&
                            this.sessionIndex == sessionIndex
                        ) {
                            lastEvent = event
                            onSuccess?.invoke(this)
                            report("performance") { }
                            awaitingMeaningful = false
                        }
                    }

                    ContainerEvent.PREFETCH -> {
                        // PREFETCH never changes lastEvent; it only calls back while either
                        // prefetch timestamp is still -1.
                        if (this.prefetchStart == -1L || this.prefetchEnd == -1L) {
                            onSuccess?.invoke(this)
                        }
                    }

                    else -> {}
                }
            }
            // This check sits outside the sequence check, so any MEANINGFUL event turns tracking
            // off, even one rejected above.
            if (event == ContainerEvent.MEANINGFUL) {
                trackingEnabled = false
            }
        }
    }

    /**
     * Sends the current trace's fields plus a fixed error scene and reason.
     */
    fun reportParseFailed() {
        currentTrace.run {
            val payload = JSONObject()
            fillTrace(payload)
            payload.put("scene", "error")
            payload.put("reason", "parse_schema_failed")
            EventTracker.onEvent("rd_tiktokec_search_half_screen_trace", payload)
        }
    }

    fun resetTrace() {
        val next = ContentHolder()

        // Reapply recorded prefetch timestamps to the new trace.
        if (pendingPrefetchStart != -1L && pendingPrefetchEnd != -1L) {
            // Both values must be set. For example, a start of 100 with an end of -1 copies
            // neither, and both are then discarded.
            next.prefetchStart = pendingPrefetchStart
            next.prefetchEnd = pendingPrefetchEnd
        }

        currentTrace = next
        traceInProgress = false
        // Cleared only after copying, so the recorded values reach the new trace first.
        pendingPrefetchStart = -1
        pendingPrefetchEnd = -1
    }
}
