/*
 * Wraps LinkTracker.sendWithInterceptor in a millisecond timeout between MethodTrace markers. Any
 * Exception, including a timeout, is logged, may be asserted or reported with code 520, and then
 * falls back to the forwarder's callback.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicAssertSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRustMonitorConfigSetting
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Sends the event through the tracker within [timeout]; on failure or timeout the error is
 * reported and the parameters are handed to the forwarder's callback instead.
 */
internal suspend fun doLogSend(
    timeout: Long,
    forwarder: MapCallbackForwarder,
    params: MutableMap<String, String>,
    proxySender: LinkMicDebugTracker,
    stackTrace: String?,
    roomId: String,
    paramsCallback: ParamsCallback?
) {
    MethodTrace.begin("TrackerImpl@989c.realSendEvent\$proxySender\$1\$doLogSend\$1")
    try {
        withTimeout(timeout) {
            LinkTracker.sendWithInterceptor(paramsCallback, proxySender, stackTrace, roomId, params)
        }
    } catch (e: Exception) {
        // The message only tells a timeout apart from other failures; the original exception is
        // not attached.
        val message = if (e is TimeoutCancellationException) {
            "[TrackerErr] downgrade because sender timed out"
        } else {
            "[TrackerErr] downgrade because failed: $e"
        }
        val error: Throwable = IllegalStateException(message)
        DurationLogger.error("call tracker native error: ${error.message}", "CallException")
        if (TrackerLogger.isOffline && LinkMicAssertSetting.enable()) {
            // Throwing here also skips the MethodTrace.end call below.
            throw AssertionError(error)
        }
        if (LinkMicRustMonitorConfigSetting.canReport()) {
            CoHostMonitor.report(520, "call tracker error", error, null)
        }
        // The fallback uses the forwarder's callback, not paramsCallback, and passes the params in
        // whatever state the interrupted send left them.
        val q = forwarder.callback
        q?.onParams(params)
    }
    MethodTrace.end("TrackerImpl@989c.realSendEvent\$proxySender\$1\$doLogSend\$1")
}
