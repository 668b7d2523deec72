/*
 * Owns the bubble popup for a shared bubble state. On construction it observes the state while the
 * lifecycle owner is at least STARTED and dismisses any popup once the observed value reports not
 * visible.
 */
package app.ui

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class StickerBubbleHost(
    private val context: Context,
    val state:ObservableState<StickerBubbleModel>,
    private val lifecycleOwner: LifecycleOwner
) {
    var callback: ActionSheetHolder? = null
    companion object {
        private val DEFAULT_OFFSET = DpConverter.dp(0.5).dpToPx()
        private val MAX_POPUP_HEIGHT = DpConverter.dp(104).dpToPx()
    }

    init {
        state.liveProperty(popupDataSelector)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) { visible: Boolean ->
                if (!visible) {
                    popup?.dismiss()
                }
            }
    }

    private var popup: Popup?=null

    private var lastShowTime = 0L

}
