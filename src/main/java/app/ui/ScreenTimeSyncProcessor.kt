/*
 * Handles a pushed screen-time event whose content is a JSON string. It reads an action id, a UI
 * config, an expiration time and a next trigger time, drops expired events, may schedule an
 * upload, and broadcasts the action through the digital-wellbeing service. When
 * DailyScreenTimeBypassTracking is enabled, each stage is logged through the same service. Any
 * exception thrown inside the block is logged as a failure instead of propagating.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import org.json.JSONObject

class ScreenTimeSyncProcessor : UpcEventHandler {

    override fun processUpcEvent(
        content: Any?,
        errorCode: Int?,
        extra: Map<String, Any>?,
    ) {
        val contentStr = content as String?
        val service = pluggableSpi(PnSDigitalWellbeingSDKService::class.java) as PnSDigitalWellbeingSDKService?

        runCatching {
            // Because runCatching is inline, this return leaves processUpcEvent itself, so when no
            // JSON object is obtained nothing is logged.
            val data = contentStr?.asJsonObjectOrNull() ?: return
            val actionId = data["action_id"] as? String
            val uiConfig = data["ui_config"] as? JSONObject
            val expirationTime = data["expiration_time"].toLongValue()
            val nextTriggerTimeSec = data["next_trigger_time"].toLongValue()
            val currentTimeSec = System.currentTimeMillis() / 1000

            service?.takeIf { DailyScreenTimeBypassTracking.isEnabled }?.logEvent(
                "screen_time_bytesync_received",
                mapOf(
                    "action_id" to (actionId ?: ""),
                    "has_next_trigger_time" to (nextTriggerTimeSec != null).toString(),
                    "next_trigger_time_sec" to (nextTriggerTimeSec ?: -1L).toString(),
                    "has_expiration" to (expirationTime != null).toString()
                )
            )

            // Both times are in seconds. An expiration of 1000 with the clock at 1001 stops here,
            // before any upload scheduling or broadcast, and without the processed log.
            if (expirationTime != null && expirationTime < currentTimeSec) return

            SettingsManager.LIZLLL()
            if (SettingsManager.LIZ("enable_screentime_upload_schedule_by_duration", false) &&
                nextTriggerTimeSec != null) {
                service?.scheduleUploadAt(nextTriggerTimeSec)
            }

            // Without an action id no broadcast is sent, but the processed event is still logged.
            actionId?.let {
                service?.sendBroadcast(AppContextHolder.getContext(), it, uiConfig)
            }

            service?.takeIf { DailyScreenTimeBypassTracking.isEnabled }?.logEvent(
                "screen_time_bytesync_processed",
                mapOf("action_id" to (actionId ?: ""))
            )
        }.onFailure { throwable ->
            service?.takeIf { DailyScreenTimeBypassTracking.isEnabled }?.logEvent(
                "screen_time_bytesync_failed",
                mapOf(
                    "error_message" to (throwable.message ?: "Unknown error"),
                    "error_type" to throwable::class.java.simpleName
                )
            )
        }
    }

    override fun getProcessorName(): String = "ScreenTimeProcessor"

    companion object {
        /**
         * Converts JSON numbers or numeric strings to Long and truncates fractions: 12.9 gives 12,
         * "42" gives 42, and "abc" or null gives null.
         */
        @JvmStatic
        fun Any?.toLongValue(): Long? = when (this) {
            is Long -> this
            is Int -> this.toLong()
            is Double -> this.toLong()
            is Float -> this.toLong()
            is Number -> this.toLong()
            is String -> this.toLongOrNull()
            else -> null
        }
    }
}
