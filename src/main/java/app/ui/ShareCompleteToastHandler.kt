/*
 * Handles share completion. Events that are hidden or have no payload stop early, and feed events
 * continue only if IMShareService handles them. Unless toast is skipped, endRunnable is
 * rescheduled to run after 3 seconds.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feed.IMCommonFeedBridgeApi
import com.ss.android.ugc.aweme.im.saas.host.api.share.IMShareService

internal val shareCompleteEventHandler = event@{ event: ShareCompleteEvent ->
    if (!event.shouldShow) {
        return@event
    }
    val shareInfo = event.event ?: return@event
    if (provideServiceOrNull<IMCommonFeedBridgeApi>()?.isEventInFeed(shareInfo) == true) {
        if (provideServiceOrNull<IMShareService>()?.handleEvent(shareInfo) != true) {
            return@event
        }
    }

    if (event.skipToast == true) {
        return@event
    }

    Logger.debug(TAG, "ShareCompleteEvent toast show. toast.decorView:${decorViewRef?.get()}, context: ${decorViewRef?.get()?.context}")

    // Removing first leaves one pending run, so repeated events restart the delay instead of
    // stacking it.
    mainHandler().removeCallbacks(endRunnable)
    mainHandler().postDelayed(endRunnable, 3000L)
}
