/*
 * Throttles song-request and play-mode actions through checkAndRegisterAction, showing a toast
 * when it refuses one, and dispatches every other action.
 */
package app.ui

import com.bytedance.android.live.effect.api.KaraokeYouSingRequestMessageEvent
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

suspend fun KaraokeViewModel.sendAction(action: MessageAction) {
    TraceSection.begin("KaraokeViewModel@e9e0.sendAction\$1")
    try {
        if (action is SongRequestAction || action is PlayModeAction) {
            if (!this.checkAndRegisterAction(action)) {
                this.sendEvent(
                    ShowToast(
                        ResourceUtils4.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.n6b),
                        "pm_mt_LIVEKaraoke_tooFastToast"
                    )
                )
            }
            // Throttled action types return here whether accepted or not, so they never reach
            // dispatchAction through this path.
            return
        } else if (action is QueueUpdateState) {
            // A queue update first clears any held KaraokeYouSingRequestMessageEvent from
            // DataChannelGlobal before it is dispatched.
            DataChannelGlobal.instance.clearEvent(KaraokeYouSingRequestMessageEvent::class.java)
        }
        this.dispatchAction(action)
    } finally {
        TraceSection.end("KaraokeViewModel@e9e0.sendAction\$1")
    }
}
