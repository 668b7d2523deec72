/*
 * Throttles scroll callbacks for a scroll host. Each scroll event calls the host's callback with
 * the new position only when at least its threshold has passed since the last call, tracked in a
 * timestamp holder created on first use.
 */
package app.ui

import android.os.SystemClock
import kotlin.Unit

/**
 * ScrollCallbackInvoker — 滚动回调节流
 *
 * 距上次触发回调的时间达到阈值时才触发回调，并记录触发时间。
 */
class ScrollCallbackInvoker(val owner: ScrollHost) : FourArgCallback {

    override fun invoke(x: Any?, y: Any?, oldX: Any?, oldY: Any?): Any {
        // Positions arrive as Any and must be Numbers.
        val scrollX = (x as Number).toInt()
        val scrollY = (y as Number).toInt()
        (oldX as Number).toInt()
        (oldY as Number).toInt()
        val host = owner
        val callback = host.scrollCallback
        if (callback != null) {
            var timestampState = host.timestampHolder
            if (timestampState == null) {
                timestampState = TimestampHolder()
                host.timestampHolder = timestampState
            }
            val threshold = callback.scrollCallbackThreshold
            val invokeScrollCallback = { callback.scrollCallback(scrollX, scrollY) }
            val now = SystemClock.elapsedRealtime()
            // For example, with threshold 100 and the last call at 1000 ms, an event at 1050 is
            // dropped, while one at 1100 fires and becomes the new mark.
            if (now - timestampState.timestamp >= threshold) {
                invokeScrollCallback.invoke()
                timestampState.timestamp = now
            }
        }
        return Unit
    }
}
