/*
 * Receives view states and forwards the stable mode switch to the live stream, when one is set.
 * The companion gets the stable mode view model through a factory-backed provider, and it maps a
 * message's level name to a numeric level.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.stablemode.StableModeViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import java.text.SimpleDateFormat
import java.util.Locale

class StableModeController(
    val hostActivity: HostActivity,
    val dataChannel: DataChannel
): MviView {
    /**
     * While this is null, state updates are dropped; when set, it must be a LiveStreamImpl or the
     * cast in onState throws.
     */
    var liveStream: LiveStreamBase? = null
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var lastCheckedDate: Long? = null

    /**
     * The state is cast to StableModeUiState, so any other ListCellState type throws
     * ClassCastException.
     */
    override fun onState(state: ListCellState) {
        (state as StableModeUiState).run {
            (liveStream as LiveStreamImpl?)?.setStableModeEnabled(this.switchOpened)
        }
    }

    override fun onEvent(event: ToastEvent) {
    }

    companion object {
        @JvmStatic
        fun getStableModeViewModel(): StableModeViewModel =
            createProvider(BroadcastViewModelFactory()).get(StableModeViewModel::class.java)

        @JvmStatic
        fun getStableModeLevel(presenter: CapsuleMessagePresenter): Int =
            if (presenter.message.extraParams?.get("level_name") == DegradeLevel.HEAVY.levelName) 1 else 2
    }
}
