/*
 * Reports a session-by-token server round trip as two tracked events. reportRequest records the
 * start time and logs the request, and reportResponse logs the status code, the log id and the
 * elapsed cost. Both events are handed to VerifyExecutors.execute.
 */
package app.ui

import com.bytedance.pipo.verify.base.model.response.BaseResponse
import com.bytedance.pipo.verify.base.network.data.ExchangeTokenResult

internal class SessionTelemetry(private val host: VerifySession, private val source: String) {

    private var requestStart: Long = 0L

    fun reportRequest() {
        requestStart = System.currentTimeMillis()
        val params = mutableMapOf(
            "event_type" to "server",
            "api_name" to "GetSessionByToken",
            "request_timestamp" to requestStart.toString(),
            "duration" to 0.toString()
        )
        VerifyExecutors.execute {
            host.trackEvent("fvs_server_request", params)
        }
    }

    fun reportResponse(ve: ApiResponse<BaseResponse<ExchangeTokenResult>>) {
        val now = System.currentTimeMillis()
        // Cost is 0 if reportRequest was not called first. For example, a start of 1000 and a now
        // of 1250 gives 250.
        val cost = if (requestStart > 0) now - requestStart else 0L
        // The log id header name is matched case-insensitively. The value becomes an empty string
        // when the header is absent or there are no headers.
        val logid = ve.raw.headers
            ?.find { it.name.equals("x-tt-logid", ignoreCase = true) }?.value
            .orEmpty()
        val statusCode = ve.raw.code.toString()

        val params = mutableMapOf(
            "event_type" to "server",
            "api_name" to "GetSessionByToken",
            "response_timestamp" to now.toString(),
            "response_cost" to cost.toString(),
            "duration" to 0.toString(),
            "logid" to logid
        ).apply {
            this["status_code"] = statusCode
        }
        VerifyExecutors.execute {
            host.trackEvent("fvs_server_response", params)
        }
    }
}
