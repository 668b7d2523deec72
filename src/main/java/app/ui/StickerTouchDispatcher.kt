/*
 * Replays touches at a sticker's center through the shared TextStickerGestureAdapter, so bubble
 * actions reuse the existing touch handling. withSticker must be called first; without a sticker,
 * sendDown and sendUp do nothing and no tap is confirmed.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 贴纸触摸分发器：在贴纸中心模拟触摸事件，交给 TextStickerGestureAdapter 处理。
 */
class StickerTouchDispatcher(dependencies: StickerDependencies) : StickerBubbleController {

    private var sticker: StickerModel? = null

    private val touchListener by lazy<TextStickerGestureAdapter> { dependencies.get() }

    override fun withSticker(sticker: StickerModel): StickerTouchDispatcher {
        this.sticker = sticker
        return this
    }

    /**
     * Builds a DOWN event at the center of the sticker's view rect, using the current wall-clock
     * time as both down time and event time.
     */
    private fun sendDown() {
        val model = sticker ?: return
        val rect = model.baseModel.viewRect
        val event = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            MotionEvent.ACTION_DOWN,
            rect.centerX(),
            rect.centerY(),
            0
        )
        touchListener.onDown(event)
    }

    private fun sendUp(): MotionEvent? {
        val model = sticker ?: return null
        val rect = model.baseModel.viewRect
        val event = MotionEvent.obtain(
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            MotionEvent.ACTION_UP,
            rect.centerX(),
            rect.centerY(),
            0
        )
        touchListener.onUp(event)
        return event
    }

    /**
     * For DBStyle, a down, an up and a confirmed single tap are sent at once, on the calling
     * thread.
     */
    fun handleStyle(bh: BubbleStyle) {
        when (bh) {
            DBStyle -> {
                // 直接模拟点击，复用贴纸现有点击行为
                sendDown()
                val event = sendUp()
                // The UP event returned by sendUp is reused as the confirmed-tap event; it is null
                // only when no sticker is set.
                if (event != null) touchListener.onSingleTapConfirmed(event)
            }
            BottomSheetStyle -> {
                val job = Job()
                CoroutineScope(Dispatchers.Main + job).launch {
                    sendDown()
                    delay(ViewConfiguration.getLongPressTimeout().toLong())
                    sendUp()
                }
                job.cancel()
            }
        }
    }

}
