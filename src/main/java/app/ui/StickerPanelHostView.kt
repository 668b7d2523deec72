/*
 * A FrameLayout that is its own LifecycleOwner. Attaching moves its registry to RESUMED and
 * records a panel tag with the panel tracker if a performance service exists; detaching moves it
 * to DESTROYED. The lifecycle property reads lifecycleRegistry on each call, so it always reflects
 * the current registry.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.jvm.internal.AwS606S0100000_10

class StickerPanelHostView(context: Context) : FrameLayout(context, null, 0), LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
    var lifecycleRegistry = LifecycleRegistry(this)
    val stickerController = StickerPopupController(PanelStateSource(this))

    var onItemClick: ((StickerItem) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    val panelInvokeLambda: AwS606S0100000_10 = AwS606S0100000_10(this, 134)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        PerformanceConfigHelper.getPerformanceConfig(false)
            .performanceService?.getPanelTracker()
            ?.record(
                IMStickerApi.instance.getStickerService().imStickerInputPanelService.createPanelTag(
                    8,
                    null
                ), true
            )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // A destroyed registry does not move to other states, so the fresh one lets the next
        // attach start a new lifecycle; observers on the old registry get no more events.
        lifecycleRegistry = LifecycleRegistry(this)
    }

}
