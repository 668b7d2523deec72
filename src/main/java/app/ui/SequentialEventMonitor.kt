/*
 * Turns link-interaction events, errors and extra events into keyed JSON records and passes them
 * to the fetcher of a lazily built LightInteractionController. Each entry point does nothing
 * unless the sequential-event report setting is enabled. Each one also uses the controller's scene
 * and subScene, through buildKey, to form the key its records are stored or updated under.
 * reportEvent creates a record, while reportError and reportExtraEvent update the record under a
 * key.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicSequentialEventReportSetting
import com.bytedance.android.livesdk.userservice.UserService
import kotlin.jvm.internal.AwS560S0100000_33
import kotlin.jvm.internal.AwS89S1300000_33
import org.json.JSONArray
import org.json.JSONObject

class SequentialEventMonitor {
    val monitorName: String = "ttlive_link_interact_sequential_event_monitor"
    /**
     * The controller is built on first use, so nothing is created while reporting stays disabled.
     */
    val lazyValue: Lazy<LightInteractionController> = lazy(AwS560S0100000_33(this, 7))

    /**
     * Builds a new record with an id, scene, live type, server and client times, and empty code
     * and event arrays. The expireTime from the setting is passed to fetch, and the key comes from
     * buildKey(id, scene, subScene).
     */
    fun reportEvent(event: JSONObject) {
        val sequentialEventReportSetting = LinkmicSequentialEventReportSetting
        val sequentialEventReportConfig = sequentialEventReportSetting.value
        if (sequentialEventReportConfig.enable) {
            val controller = lazyValue.value
            val sequential = LinkmicSequentialEventReportSetting
            val seqConfig = sequential.value
            val aggrParam = seqConfig.expireTime
            val scene = controller.scene
            val subScene = controller.subScene
            val liveType = controller.liveType
            val serverTime = Clock.currentServerTime()
            val clientTime = System.currentTimeMillis()
            // The id comes from the controller's idProvider. A blank id drops the event, because
            // it could not form a usable key.
            val uniqueId = controller.idProvider.invoke(event)
            val isEmpty = uniqueId.isBlank()
            if (isEmpty) {
                return
            }
            val entry = JSONObject()
            JsonUtils.putString("id", uniqueId, entry)
            JsonUtils.putString("scene", scene, entry)
            JsonUtils.putString("sub_scene", subScene, entry)
            JsonUtils.putString("live_type", liveType, entry)
            JsonUtils.putLong("server_time", serverTime, entry)
            JsonUtils.putLong("client_time", clientTime, entry)
            // The code and event arrays start empty. Later reportError and reportExtraEvent calls
            // update the record under the same key.
            JsonUtils.putArray("code", JSONArray(), entry)
            JsonUtils.putArray("event", JSONArray(), entry)
            // Extra data is optional. The user id lookup is wrapped in runCatching, so a failure
            // there still lets the event be reported.
            val extraJson = controller.extraProvider?.invoke(event)
            if (extraJson != null) {
                runCatching {
                    extraJson.put("user_id", UserService.getInstance().user().currentUserId)
                }
                JsonUtils.putObject("extra", entry, extraJson)
            }
            // The ab provider is optional too. With no provider or a null result, the record
            // simply has no ab part.
            val abJson = controller.abProvider?.invoke(event)
            if (abJson != null) {
                JsonUtils.putObject("ab", entry, abJson)
            }
            // With no fetcher, the record is built but not stored.
            val fetcher = controller.fetcher
            if (fetcher != null) {
                fetcher.fetch(
                    false,
                    aggrParam,
                    true,
                    LightInteractionController.buildKey(uniqueId, scene, subScene),
                    JsonFormatter.format(entry),
                    false
                )
            }
        }
    }

    /**
     * Keys the update by errorMessage through buildKey, so it reaches the record that has that
     * key. A blank message or a missing fetcher makes this a no-op.
     */
    fun reportError(phase: Int, errorMessage: String) {
        val setting = LinkmicSequentialEventReportSetting
        val config = setting.value
        if (config.enable) {
            val controller = lazyValue.value
            val scene = controller.scene
            val subScene = controller.subScene
            if (!errorMessage.isBlank() && controller.fetcher != null) {
                val key = LightInteractionController.buildKey(errorMessage, scene, subScene)
                val clientTime = System.currentTimeMillis()
                // The updater receives the phase and the client time at the moment of the error.
                controller.fetcher!!.update(key, CodeRecordUpdater(controller, key, null, phase, clientTime))
            }
        }
    }

    /**
     * A null or blank key, a disabled setting or a missing fetcher each end the call before
     * anything is built.
     */
    fun reportExtraEvent(key: String?, eventName: String?, extra: JSONObject?, additionalParams: Map<String, Any?>?) {
        if (!key.isNullOrBlank()) {
            val config = LinkmicSequentialEventReportSetting
            val enabled = config.value
            if (enabled.enable) {
                val controller = lazyValue.value
                val scene = controller.scene
                val subScene = controller.subScene
                val serverTime = Clock.currentServerTime()
                val clientTime = System.currentTimeMillis()
                if (!key.isBlank() && controller.fetcher != null) {
                    val uniqueKey = LightInteractionController.buildKey(key, scene, subScene)
                    val finalJson = JSONObject()
                    JsonUtils.putString("event_id", eventName, finalJson)
                    JsonUtils.putLong("server_time", serverTime, finalJson)
                    JsonUtils.putLong("client_time", clientTime, finalJson)
                    // putOpt skips null keys and values. runCatching stops a JSONException from
                    // one entry, such as a non-finite number, from failing the report, but entries
                    // after it are not copied.
                    runCatching {
                        if (additionalParams != null) {
                            for (entry in additionalParams.entries) {
                                finalJson.putOpt(entry.key, entry.value)
                            }
                        }
                    }
                    // The built JSON and the caller's extra go to the record under the key from
                    // buildKey(key, scene, subScene).
                    controller.fetcher!!.update(uniqueKey, AwS89S1300000_33(controller, uniqueKey, finalJson, extra, 0))
                }
            }
        }
    }
}
