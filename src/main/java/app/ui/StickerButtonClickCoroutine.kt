/*
 * Handles a register or cancel tap on an upcoming-event sticker. It sends the matching analytics
 * event, then asks ILiveEventService for a Boolean result. Only when that result is true does it
 * switch to TIER_2_1 and run LiveEventStickerToggleContinuation on the view.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import kotlinx.coroutines.withContext

suspend fun handleStickerButtonClick(cancel: Boolean, sticker: LiveEventSticker, service: ILiveEventService, eventId: String, view: LiveEventStickerView) {
    TraceSection.begin("LiveEventStickerView@a7.handleStickerButtonClick\$1")
    // Register uses queryEventStatus and cancel uses checkEventAvailable; either result decides
    // whether the toggle runs.
    var actionState = if (!cancel) {
        LiveEventFactory.createEvent("livesdk_live_event_register").also {
            LiveEventAnalytics.appendCommonParams(it, sticker)
            LiveEventAnalytics.appendUpcomingParams(it, sticker)
        }.send()
        service.queryEventStatus(eventId)
    } else {
        LiveEventFactory.createEvent("livesdk_live_event_register_cancel").also {
            LiveEventAnalytics.appendCommonParams(it, sticker)
            LiveEventAnalytics.appendUpcomingParams(it, sticker)
        }.send()
        service.checkEventAvailable(eventId)
    }

    if (!cancel) {
        // A false register result ends the trace and returns, so no success event is sent and the
        // view is not toggled.
        if (!actionState) { TraceSection.end("LiveEventStickerView@a7.handleStickerButtonClick\$1"); return }
        LiveEventFactory.createEvent("livesdk_live_event_register_success").also {
            LiveEventAnalytics.appendCommonParams(it, sticker)
            LiveEventAnalytics.appendUpcomingParams(it, sticker)
        }.send()
    } else {
        // A cancel sends no success event; a false result returns without toggling.
        if (!actionState) { TraceSection.end("LiveEventStickerView@a7.handleStickerButtonClick\$1"); return }
    }

    withContext(TIER_2_1, LiveEventStickerToggleContinuation(sticker, view)); TraceSection.end("LiveEventStickerView@a7.handleStickerButtonClick\$1")
}
