/*
 * Reports volume-key and current-volume events for recording and editing, deriving the page name
 * from the record type and background music type. It also counts the media in a creative model.
 * Earphone status is cached on this object, separately from ShootEventReporter's cache.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel

object ShootVolumeReporter {
    var lastReportTime: Long = 0L
    var isEarphoneConnected: Boolean = false

    fun reportVolumeAdjust(recordType: Int, keyCode: Int, bgmType: String) {
        // Record type 2 maps to the shoot page; every other value maps to the edit page.
        val pageName = when (recordType) {
            2 -> "video_shoot_page"
            else -> "video_edit_page"
        }
        // A "single_song" background music type overrides the page name with "entrance".
        val enterFrom = if (bgmType == "single_song") "entrance" else pageName

        val keyEvent = if (keyCode == 24) "volume_up" else "volume_down"

        val eventMap = EventMapBuilder().apply {
            appendParam("enter_from", enterFrom)
            appendValue(VolumeUtils.getVolumeRatio(), "from_volume_value")
            appendParam("key_event", keyEvent)

            // The audio route is queried again at most every 5 seconds
            if (Math.abs(System.currentTimeMillis() - lastReportTime) > 5000L) {
                lastReportTime = System.currentTimeMillis()
                val audioRouteType = VolumeUtils.getAudioRouteType(Init.getContext())
                // Same 5-second throttle as ShootEventReporter, with its own timestamp and cached
                // result.
                isEarphoneConnected = audioRouteType == 1 || audioRouteType == 2
            }
            appendInt(if (isEarphoneConnected) 1 else 0, "earphone_status")

            appendParam("scene", bgmType)
        }
        EventLogger.logEvent("tool_performance_adjust_volume", eventMap.paramMap)
    }

    fun reportVolume(recordType: Int, bgmType: String) {
        val pageName = when (recordType) {
            2 -> "video_shoot_page"
            else -> "video_edit_page"
        }
        val enterFrom = if (bgmType == "single_song") "entrance" else pageName

        val eventMap = EventMapBuilder().apply {
            appendParam("enter_from", enterFrom)
            appendValue(VolumeUtils.getVolumeRatio(), "volume_value")
            appendParam("scene", bgmType)
        }
        EventLogger.logEvent("tool_performance_volume", eventMap.paramMap)
    }

    fun getMediaCount(creationModel: CreativeModel): Int {
        // Creation mode 3 always counts as zero media.
        if (creationModel.creationTypeModel.creationMode == 3) return 0

        val canvasVideoData = creationModel.canvasVideoData
        // A canvas video with exactly one photo returns 1; every other case falls through to the
        // album's photo count.
        if (canvasVideoData != null && CanvasVideoUtils.isCanvasVideo(canvasVideoData) &&
            CanvasVideoUtils.getPhotoCount(canvasVideoData) == 1
        ) {
            return CanvasVideoUtils.getPhotoCount(canvasVideoData)
        }

        return creationModel.albumModel.photoCount
    }
}
