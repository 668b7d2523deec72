/*
 * Sends shoot-page analytics events for volume key presses, current volume, leaving the shoot page
 * and first-frame timing. Each method fills an EventMapBuilder and hands its param map to
 * EventLogger or ToolsEventReporter. The singleton keeps the last audio-route check time and the
 * earphone result across calls. Volume reports therefore reuse a cached earphone status instead of
 * querying the route on every key press.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object ShootEventReporter {
    /**
     * Time of the last audio-route query, shared by every volume-adjust report from this object.
     */
    var lastReportTime: Long = 0L
    /**
     * Cached earphone status, refreshed only when lastReportTime is refreshed.
     */
    var isEarphoneConnected: Boolean = false

    fun reportVolumeAdjust(keyCode: Int, creationId: String, musicBusinessType: String, enterFrom: String) {
        // Key code 24 is Android's volume-up key; any other code is reported as volume down.
        val eventName = if (keyCode == 24) "volume_up" else "volume_down"

        val eventMap = EventMapBuilder().apply {
            appendParam("enter_from", enterFrom)
            appendValue(VolumeUtils.getVolumeRatio(), "from_volume_value")
            appendParam("key_event", eventName)

            // The audio route is queried again at most every 5 seconds
            if (Math.abs(System.currentTimeMillis() - lastReportTime) > 5000L) {
                // Math.abs means a clock that jumped back by more than 5 seconds also forces a new
                // query.
                lastReportTime = System.currentTimeMillis()
                val audioRoute = VolumeUtils.getAudioRouteType(ApplicationHolder.application)
                // Route types 1 and 2 count as an earphone; every other type counts as none.
                isEarphoneConnected = audioRoute == 1 || audioRoute == 2
            }
            appendInt(if (isEarphoneConnected) 1 else 0, "earphone_status")

            appendParam("creation_id", creationId)
            appendParam("scene", musicBusinessType)
        }
        EventLogger.logEvent("tool_performance_adjust_volume", eventMap.paramMap)
    }

    fun reportStepBack(
        shortVideoContext: ShortVideoContext,
        isUsingEffect: Boolean
    ) {
        // Stay time is measured from the recorded page entry, and that entry time is then cleared.
        // A second step-back before it is set again therefore reports 0.
        var stayDuration = 0L
        shortVideoContext.creativeModel.recordData.let { recordData ->
            if (recordData.enterShootPageTime != 0L) {
                stayDuration = System.currentTimeMillis() - recordData.enterShootPageTime
                recordData.enterShootPageTime = 0L
            }
        }
        val eventMap = EventMapBuilder().apply {
            appendParam("enter_from", "video_shoot_page")
            appendLong(stayDuration, "stay_duration")
            appendParam("shoot_page", "record_lightening")
            appendBoolean("using_effect", isUsingEffect)
            appendBoolean("using_music", shortVideoContext.isUsingMusic())
            appendParam("creation_id", shortVideoContext.creativeInfo.creationId)
        }
        ToolsEventReporter.report("tool_performance_step_back", eventMap.paramMap)
    }

    fun reportVolumeValue(creationId: String, enterFrom: String, musicBusinessType: String, usingMusic: Boolean) {
        val eventMap = EventMapBuilder().apply {
            appendParam("enter_from", enterFrom)
            appendValue(VolumeUtils.getVolumeRatio(), "volume_value")
            appendParam("scene", musicBusinessType)
            appendBoolean("using_music", usingMusic)
            appendParam("creation_id", creationId)
        }
        EventLogger.logEvent("tool_performance_volume", eventMap.paramMap)
    }

    fun reportFirstFrame(
        eventName: String,
        creationId: String,
        shootWay: String,
        startTime: Long,
        firstFrameInterval: Long,
        renderFrameInterval: Long,
        errorCode: Int,
        recordMode: String,
        enterFrom: String,
        contentType: String,
        contentSource: String,
        isLogin: Boolean,
        hasCameraPermission: Boolean,
        hasMicrophonePermission: Boolean
    ) {
        // Only reports when either interval is -1 or below, or the mode is "entry". For example,
        // intervals 120 and 80 in mode "entry" are reported, but in any other mode they are
        // skipped.
        val shouldReport = firstFrameInterval <= -1L || renderFrameInterval <= -1L || recordMode == "entry"
        if (shouldReport) {
            val currentTime = System.currentTimeMillis()
            // Wait time is the whole span from startTime to this report; for example, start 1000
            // and now 1450 gives 450 ms.
            val duration = currentTime - startTime

            val eventMap = EventMapBuilder().apply {
                appendParam("creation_id", creationId)
                appendParam("shoot_way", shootWay)
                appendLong(duration, "wait_time_ms")
                appendLong(firstFrameInterval, "first_frame_duration")
                appendLong(renderFrameInterval, "first_ui_frame_duration")
                appendInt(errorCode, "error_code")
                appendValue(NetworkUtils.instance.networkType, "network_type")
                appendParam("event_type", recordMode)
                appendParam("enter_from", enterFrom)
                appendParam("content_type", contentType)
                appendParam("content_source", contentSource)

                // Login and permission flags are added as "1"/"0" strings only for non-story
                // shoots, and only when the settings switch is on.
                if ("story" != shootWay && PermissionReportSettings.isEnabled()) {
                    appendParam("is_login", if (isLogin) "1" else "0")
                    appendParam("has_camera_permission", if (hasCameraPermission) "1" else "0")
                    appendParam("has_microphone_permission", if (!hasMicrophonePermission) "0" else "1")
                }
            }
            ToolsEventReporter.report(eventName, eventMap.paramMap)
        }
    }
}
