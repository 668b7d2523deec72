/*
 * Suspends for the tracker's general timeout, then stops FPS tracking for inboxType with -1 and
 * sessionKey, but only if the session is still registered.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun stopAfterTimeoutCoroutine(tracker: DefaultReceiveMsgPerfTracker, key: String, sessionKey: String, inboxType: Int) {
    TraceLogger.begin("DefaultReceiveMsgPerfTracker@18fe.stopAfterTimeout${'$'}timeoutJob${'$'}1")
    delay(tracker.config.generalTimeoutMs)
    // If key was removed from sessions during the delay, nothing is stopped.
    if (tracker.sessions.containsKey(key)) {
        tracker.stopFpsTracking(inboxType, -1, sessionKey)
    }
    TraceLogger.end("DefaultReceiveMsgPerfTracker@18fe.stopAfterTimeout${'$'}timeoutJob${'$'}1")
}
