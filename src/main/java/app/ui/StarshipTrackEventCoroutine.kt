/*
 * Logs an event to AppLog at once as JSON, and to EventMonitor through AsyncExecutor.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

fun trackEvent(eventName: String, params: Map<String, Any?>) {
    AppLogNewUtils.onEventV3(eventName, JSONObject(params))
    AsyncExecutor.execute({
        EventMonitor.onEvent(eventName, params)
    }, false)
}
