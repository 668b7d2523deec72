/*
 * Reacts to sticker transforms by publishing the notice message for the sticker's type, then
 * clearing it three seconds after the latest transform; every other gesture callback does nothing.
 * Both state holders are created lazily. noticeJob holds the pending clear, so each transform
 * restarts the timer.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StickerNotice(
    private val context: Context,
    private val config: StickerCallbacks,
    private val owner: LifecycleOwner
) : GestureAction {

    private val stateHolder = LazyFactory2.create { StateHolderLazyAdapter() }
    private val lazyValue = LazyFactory2.create { LazyDiProvider(1374) }
    private var noticeJob: Job? = null

    override fun onRemove(id: Int) {
    }

    override fun onDelete(id: Int) {
    }

    override fun onEdit(id: Int) {
    }

    override fun onDrag() {
    }

    override fun onDeselected(id: Int) {
    }

    override fun onEditEnd() {
    }

    override fun onStyleChanged(id: Int, type: StickerType4) {
    }

    override fun onReset() {
    }

    override fun onVisibilityChanged(id: Int, isVisible: Boolean) {
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun onTransform(id: Int, type: StickerType4, x: Float, y: Float, center: RectF, scale: Float) {
        // only forces the lazy value to be created
        lazyValue.value
        // A type with no configured item falls back to a new StickerFactory, so the lookup never
        // yields null.
        val sticker = config.items.find { it.typeValue == type } ?: StickerFactory()
        if (sticker.noticeMessage.isNotEmpty()) {
            stateHolder.value.emit2({ MessageBundle(sticker) }, true)
        }
        // Cancelling the previous job keeps the notice up during rapid transforms; only the last
        // transform's 3000 ms delay clears it, and it does so even when no message was emitted.
        noticeJob?.cancel()
        // MainScope is not tied to owner, so the clear still runs after the lifecycle ends.
        noticeJob = MainScope().launch {
            delay(3000L)
            stateHolder.value.emit2({ MessageBundle(null) }, true)
        }
    }

    override fun onRotate(angle: Float, id: Int, center: RectF) {
    }

    override fun onMove(id: Int, x: Float, y: Float, center: RectF) {
    }

    override fun onSelected(id: Int) {
    }

    override fun onScaleEnd() {
    }

    override fun onAttach(id: Int, type: StickerType4, x: Float, y: Float) {
    }

    override fun getPriority(): Int = 100

    override fun onFocusGained() {
    }

    override fun onFocusLost() {
    }

    override fun onGestureCancel() {
    }

}
