/*
 * Collects phase timestamps for opening a media picker page; callers set the var fields as each
 * phase completes. markThumbnailLoaded stamps the first thumbnail time and sends one timing event
 * built from those fields. It also records every positive per-load duration. A value of -1 marks a
 * phase that has not been recorded.
 */
package app.ui

import android.os.SystemClock

internal data class SocMediaPickerPerfMonitor(
    val shootWay: String,
    val enterFrom: String,
    val pageClickTime: Long?,
    val pageOpeningTime: Long,
    val hasPermissionBefore: Boolean,
    var creationId: String? = null,
    var pageContainerPreparedTime: Long = -1L,
    var firstResourcesBatchLoadedTime: Long = -1L,
    var firstThumbnailLoadedTime: Long = -1L,
    var previewLastShown: Long = -1L,
    val resourcesLoadDuration: MutableList<Long> = mutableListOf(),
) {
    /**
     * Differences are only meaningful if the caller's timestamps also come from
     * SystemClock.elapsedRealtime. Fields must be set before the first call to appear in the
     * event.
     */
    fun markThumbnailLoaded(duration: Long) {
        // The timing event is reported only once, for the first thumbnail.
        if (firstThumbnailLoadedTime < 0L) {
            firstThumbnailLoadedTime = SystemClock.elapsedRealtime()
            // With no click time no event is sent. firstThumbnailLoadedTime is set anyway, so
            // later calls never report.
            pageClickTime?.let {
                EventTracker.track(
                    "tool_performance_operation_cost_time", ParamsBuilder().apply {
                        this.putSanitized("shoot_way", shootWay)
                        this.putSanitized("enter_from", enterFrom)
                        this.putSanitized("type", "social_creation_album")
                        this.putSanitized("creation_id", creationId.orEmpty())
                        this.putInt(if (hasPermissionBefore) 1 else 0, "has_permission_before")
                        // Step5 runs from click to opening and step4 from click to the first
                        // thumbnail. The other steps are measured from opening.
                        this.putLong(pageOpeningTime - it, "step5")
                        this.putLong(pageContainerPreparedTime - pageOpeningTime, "step1")
                        this.putLong(firstResourcesBatchLoadedTime - pageOpeningTime, "step2")
                        this.putLong(firstThumbnailLoadedTime - pageOpeningTime, "step3")
                        this.putLong(firstThumbnailLoadedTime - pageOpeningTime, "totaltime")
                        this.putLong(firstThumbnailLoadedTime - it, "step4")
                    }.params,
                )
            }
        }
        // Every call reaches this point, including the first. Zero or negative durations are
        // dropped.
        if (duration > 0) {
            resourcesLoadDuration.add(duration)
        }
    }
}
