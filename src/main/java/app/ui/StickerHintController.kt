/*
 * Manages a sticker hint overlay: it holds lazily resolved child views, toggles the hint view and
 * reports its visibility on StickerHintShowingChannel. reset clears the sticker-related views and
 * any pending task, then brings the hint back if shouldShow is set. subscribeEvents sizes the
 * anchor view and registers five data-channel event handlers, each tied to liveWidget.
 */
package app.ui

import android.view.View
import android.widget.TextView
import callbacks.RunnableLambda
import com.bytedance.android.live.effect.api.FaceDetectEvent
import com.bytedance.android.livesdk.broadcast.trymode.guide.StickerHintShowingChannel
import com.bytedance.android.livesdk.dataChannel.BeforeStickerSelectedEvent
import com.bytedance.android.livesdk.dataChannel.LiveDialogStatusChannel
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.StickerCancelChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17

class StickerHintController(view: View, val dataChannel: DataChannel, val liveWidget: LiveWidget) {
    // Child views, resolved lazily from the root view
    val textView = LazyKt2.lazy(AwS544S0100000_17(view, 405))
    val iconView = LazyKt2.lazy(AwS544S0100000_17(view, 404))
    val labelView = LazyKt2.lazy(AwS544S0100000_17(view, 403))
    val hintView = LazyKt2.lazy(AwS544S0100000_17(view, 401))
    val contentView = LazyKt2.lazy(AwS544S0100000_17(view, 402))
    val anchorView = LazyKt2.lazy(AwS544S0100000_17(view, 406))
    val closeView = LazyKt2.lazy(AwS544S0100000_17(view, 400))
    val showRunnable = RunnableLambda(this, 290)

    /**
     * Read by reset to decide whether the hint reappears after clearing.
     */
    var shouldShow = false
    var isShowing = false
    var pendingTask: AutoPlayController2? = null

    fun hideHint() {
        // Publishes false only on an actual visible-to-gone change while guidance is enabled, so
        // repeated hides don't republish.
        if (ViewUtils.isVisible(hintView.value as View) && GuidanceState.isEnabled) {
            dataChannel.nU(StickerHintShowingChannel::class.java, false)
        }
        ViewUtils.gone(hintView.value as View)
    }

    fun showHint() {
        // Mirror of hideHint: true is sent only when the hint was not already visible.
        if (!ViewUtils.isVisible(hintView.value as View) && GuidanceState.isEnabled) {
            dataChannel.nU(StickerHintShowingChannel::class.java, true)
        }
        ViewUtils.visible(hintView.value as View)
    }

    fun reset() {
        ViewUtils.gone(labelView.value as View)
        ViewUtils.gone(textView.value as View)
        ViewUtils.gone(iconView.value as View)
        ViewUtils.gone(anchorView.value as View)
        ViewUtils.gone(closeView.value as View)
        (textView.value as TextView).text = ""
        (iconView.value as IconImageView).setImageDrawable(null)
        // Stopped before the reference is dropped, since after nulling it nothing here could stop
        // it.
        pendingTask?.stop()
        pendingTask = null
        isShowing = false
        if (shouldShow) {
            showHint()
        }
    }

    fun subscribeEvents() {
        // On the broadcast page the status bar height is subtracted. For example, 167dp at density
        // 3 is 501px, and with a 72px status bar the height becomes 429px.
        val height = if (ViewUtils.isBroadcastPage()) {
            DisplayUtils3.dpToPx(167f).toInt() - DisplayUtils3.getStatusBarHeight()
        } else {
            DisplayUtils3.dpToPx(167f).toInt()
        }
        ViewUtils.setHeight(height, anchorView.value as View)

        // Each handler receives this controller plus a distinct index, and its registration is
        // bound to liveWidget.
        dataChannel.XF2(liveWidget, BeforeStickerSelectedEvent::class.java, AwS579S0100000_17(this, 628))
        dataChannel.XF2(liveWidget, StickerCancelChannel::class.java, AwS579S0100000_17(this, 629))
        dataChannel.XF2(liveWidget, FaceDetectEvent::class.java, AwS579S0100000_17(this, 630))
        dataChannel.XF2(liveWidget, PauseLiveChannel::class.java, AwS579S0100000_17(this, 631))
        dataChannel.XF2(liveWidget, LiveDialogStatusChannel::class.java, AwS579S0100000_17(this, 632))
    }
}
