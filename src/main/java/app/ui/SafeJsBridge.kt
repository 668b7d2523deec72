/*
 * Wraps a ContainerJsBridge so that calls through the JsBridge2 interface do not propagate
 * exceptions. Each method forwards to the delegate inside try/catch, reports any Throwable to
 * ErrorReporter and swallows it. The getters then return null; the other methods simply return, so
 * a callback may never be invoked.
 */
package app.ui

import kotlin.jvm.internal.AwS121S1100000_12
import kotlin.jvm.internal.AwS574S0100000_12
import kotlin.jvm.internal.AwS70S1000000_25
import org.json.JSONObject

class SafeJsBridge(
    delegate: ContainerJsBridge
) : JsBridge2 {

    /**
     * The field is typed as the JsBridge2 interface, so only interface methods are reachable
     * through it.
     */
    val delegate: JsBridge2 = delegate

    /**
     * Null means either that the delegate returned null or that it threw. Callers cannot tell
     * which.
     */
    override fun getPageInfo(): JSONObject? {
        return try {
            delegate.getPageInfo()
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            null
        }
    }

    override fun getDeviceInfo(): JSONObject? {
        return try {
            delegate.getDeviceInfo()
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            null
        }
    }

    /**
     * Catching Throwable also absorbs the JSONException that sendEvent declares, so callers of
     * this wrapper never see it.
     */
    override fun sendEvent(event: String, data: JSONObject?, callback: AwS70S1000000_25) {
        try {
            delegate.sendEvent(event, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun invokeMethod(method: String, data: JSONObject?, callback: AwS121S1100000_12) {
        try {
            delegate.invokeMethod(method, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun fetchResource(url: String, data: JSONObject?, callback: AwS574S0100000_12) {
        try {
            delegate.fetchResource(url, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun callJsMethod(method: String, data: JSONObject?, callback: AwS121S1100000_12) {
        try {
            delegate.callJsMethod(method, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Lambda callbacks are passed through unchanged. If the delegate throws before calling one,
     * the callback is never called.
     */
    override fun requestCallback(method: String, url: String, bizName: String, data: JSONObject?, callback: (JSONObject) -> Unit) {
        try {
            delegate.requestCallback(method, url, bizName, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }

    override fun requestAsync(method: String, url: String, bizName: String, data: JSONObject?, callback: (JSONObject) -> Unit) {
        try {
            delegate.requestAsync(method, url, bizName, data, callback)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
        }
    }
}
