/*
 * Writes the pending video effects, their ids and the display conversation id into the view-model
 * state, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.vm.IMEffectNoticeViewModel

fun IMEffectNoticeViewModel.sendVideoRainNotification(
    pendingVideoEffects: List<AwemeEffect>,
    videoRainEffectIds: List<String>,
    displayConversationId: String
) {
    TraceLogger.begin("IMEffectNoticeViewModel@2d.sendVideoRainNotification\$2")
    // Setting all three in one copy makes them change together, and copy keeps every other state
    // field as it was.
    setState {
        copy(
            pendingVideoEffects = pendingVideoEffects,
            videoRainEffectIds = videoRainEffectIds,
            displayConversationId = displayConversationId
        )
    }
    TraceLogger.end("IMEffectNoticeViewModel@2d.sendVideoRainNotification\$2")
}
