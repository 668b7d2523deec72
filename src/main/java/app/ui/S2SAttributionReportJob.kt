/*
 * Logs the same report-begin trace event as the URL-template variant and converts the event time
 * to a frequency. It then bundles request state and identifying fields into an
 * AttributionReportHandler. Finally it calls GameAttributionReportHelper.reportS2SInternal on the
 * IO dispatcher.
 */
package app.ui

import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun S2SAttributionReportJob(
    json: JSONObject,
    type: Int,
    campaignId: String,
    adType: Int,
    eventTime: String,
    groupId: String,
    appId: String,
    logId: String,
    trackUrl: String,
    headers: HashMap<String, String>,
    payload: String,
    timestamp: Long,
    callback: Preference<Map<String, String>>,
    retryCount: Int,
) {
    val event = LiveEventFactory.createEvent("livesdk_gamepad_attributing_mmp_report_trace")
    event.putValue("report_begin", "step")
    event.putOrgJsonObject(json)
    event.eventLogger()
    // reportS2SInternal takes this frequency rather than the raw eventTime string.
    val frequency = eventTime.toFrequency()
    // This handler also receives retryCount and the fields passed to reportS2SInternal.
    val handler = AttributionReportHandler(
        headers,
        payload,
        timestamp,
        callback,
        type,
        campaignId,
        logId,
        groupId,
        appId,
        adType,
        retryCount,
        json
    )
    // trackUrl is passed through as given, with no token substitution here.
    return withContext(Dispatchers.IO) {
        GameAttributionReportHelper.reportS2SInternal(
            type, frequency, adType, groupId, campaignId, logId, appId, trackUrl, handler,
        )
    }
}
