/*
 * Gesture handler for one info sticker that gates gestures on isVisible and links start callbacks
 * to the callbacks that follow them through three flags. onScaleBegin, consumeDoubleTap and
 * consumeFling store the superclass result. When the preview is an InfoStickerPresenter, the next
 * consumeScaleFactor, consumeLongPressFloat or onRotationEnd clears that flag and posts or
 * dispatches an AwS action instead of calling the superclass. touchActive is true only while
 * consumeMotionEvent or onSingleTapConfirmed runs, and isVisible passes it to the session's event
 * listener.
 */
package app.ui

import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import kotlin.jvm.internal.AwS219S0300000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import qon.GestureEvent

/*
 * 贴纸手势处理器
 *
 * 处理贴纸触摸事件、抬起事件、缩放开始、单击确认、旋转开始、长按浮动、飞速滑动
 */
class StickerGestureHandler(
    val motionController: PreviewSurface,
    val stickerModelState: ObservableState3<BaseStickerModel>,
    val serviceLocator: ServiceLocator14,
    val gestureConfigRef: ObservableState3<StickerConfig>,
    val limitState: InfoStickerConfig2?,
    val infoStickerRef: ObservableState3<InfoStickerModel>
) : StickerGestureHandler2(
    stickerModelState,
    serviceLocator
) {

    // 标记是否完成缩放
    var scaleStarted = false

    // 标记是否完成旋转
    var rotateStarted = false

    // 标记是否完成飞速滑动
    var flingConsumed = false

    // 触摸标志
    var touchActive = false

    /*
     * 检查是否总是在框内
     */
    override fun isAlwaysInside(): Boolean {
        // True only when the session's event listener reports this sticker's id as selected and
        // isVisible also passes; a null listener gives false.
        return serviceLocator.get(StickerSession::class).getEventListener()?.isSelected(
            infoStickerRef.value.baseStickerModel.id
        ) == true && isVisible()
    }

    /*
     * 检查是否边缘触摸
     */
    override fun isEdgeTouch(): Boolean = limitState?.isEdgeEnabled == true

    /*
     * 获取贴纸模型
     */
    override fun getStickerHolder(): ObservableState3<BaseStickerModel> = stickerModelState

    /*
     * 检查当前是否可响应手势：开启手势、未被监听器拦截、可见、处于时间范围内且未固定
     */
    override fun isVisible(): Boolean {
        if (!infoStickerRef.value.enableGesture) return false
        val eventListener = serviceLocator.get(StickerSession::class).getEventListener()
        // A listener that answers true for this id and the current touchActive value blocks the
        // gesture; a null listener does not.
        if (eventListener?.onFlagChanged(
                infoStickerRef.value.baseStickerModel.id,
                touchActive
            ) == true
        ) {
            return false
        }
        // With no editor host the time falls back to 0. Both bounds are inclusive: for start 0 and
        // end 3000, a time of 3000 still passes.
        val currentTime = serviceLocator.get(StickerSession::class).getEditorHost()?.getCurrentTime() ?: 0
        if (!stickerModelState.value.visible) return false
        if (currentTime > stickerModelState.value.endTime.toInt()) return false
        if (stickerModelState.value.startTime.toInt() > currentTime) return false
        if (infoStickerRef.value.isPinning) return false
        return true
    }

    /*
     * 取消运动
     */
    fun cancelMotion() {
        // Layout is scheduled with false only when the config enables VE rendering, the preview is
        // an InfoStickerPresenter and isVisible passes; each caller below runs this before the
        // superclass handles the event.
        if (gestureConfigRef.value.enableVERender && motionController is InfoStickerPresenter && isVisible()) {
            (motionController as InfoStickerPresenter).scheduleLayout(false)
        }
    }

    /*
     * 触摸事件处理
     */
    override fun consumeMotionEvent(event: MotionEvent): Boolean {
        // touchActive frames the superclass call so that isVisible, reached here or from the
        // superclass, reports true to the listener; it is reset for either result, but not if the
        // superclass throws.
        touchActive = true
        cancelMotion()
        val result = super.consumeMotionEvent(event)
        touchActive = false
        return result
    }

    /*
     * 缩放开始处理
     */
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        cancelMotion()
        scaleStarted = super.onScaleBegin(detector)
        return scaleStarted
    }

    /*
     * 消耗缩放因子
     */
    override fun consumeScaleFactor(factor: Float): Boolean {
        // Only the first scale factor after a successful onScaleBegin takes this branch; later
        // factors in the same gesture go to the superclass.
        if (motionController is InfoStickerPresenter && scaleStarted) {
            scaleStarted = false
            postAction(AwS535S0100000_8(this, 1233))
            return true
        }
        return super.consumeScaleFactor(factor)
    }

    /*
     * 手势结束处理
     */
    override fun onRotationEnd(event: GestureEvent) {
        // Only the first rotation end after a consumed fling takes this branch; otherwise the
        // superclass handles it.
        if (motionController is InfoStickerPresenter && flingConsumed) {
            flingConsumed = false
            dispatchAction(AwS570S0100000_8(this, 993))
            return
        }
        super.onRotationEnd(event)
    }

    /*
     * 手势开始：先取消运动，再记录父类处理结果
     */
    override fun consumeDoubleTap(t: RotationGestureDetector): Boolean {
        cancelMotion()
        rotateStarted = super.consumeDoubleTap(t)
        return rotateStarted
    }

    /*
     * 消耗长按浮动
     */
    override fun consumeLongPressFloat(float: Float): Boolean {
        // Only the first call after a successful consumeDoubleTap takes this branch; later calls
        // go to the superclass.
        if (motionController is InfoStickerPresenter && rotateStarted) {
            rotateStarted = false
            postAction(AwS535S0100000_8(this, 1232))
            return true
        }
        return super.consumeLongPressFloat(float)
    }

    /*
     * 飞速滑动处理
     */
    override fun consumeFling(event: GestureEvent, velocityX: Float, velocityY: Float): Boolean {
        cancelMotion()
        flingConsumed = super.consumeFling(event, velocityX, velocityY)
        return flingConsumed
    }

    /*
     * 触摸按下处理
     */
    override fun onDown(event: MotionEvent?): Boolean {
        // When the sticker is not visible or the event is null, the down event is ignored; false
        // is returned in every case, whatever the superclass returns.
        if (isVisible() && event != null) {
            cancelMotion()
            super.onDown(event)
        }
        return false
    }

    /*
     * 单击确认处理
     */
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        touchActive = true
        cancelMotion()
        // The hit test takes the unrotated rect together with the model's rotation.
        val rect = stickerModelState.value.visibleRectWithoutRotation
        if (PointRotator.isHit(
                event.x,
                event.y,
                stickerModelState.value.rotation,
                rect,
                0.0f
            )
        ) {
            // A tap that hits a sticker failing isVisible dispatches an AwS570S0100000_8 action
            // and is reported as not consumed.
            if (!isVisible()) {
                dispatchAction(AwS570S0100000_8(this, 994))
                touchActive = false
                return false
            }
            // 依次询问各手势策略是否拦截
            for (handler in gestureHandlers) {
                val id = stickerModelState.value.id
                stickerModelState.value.type
                event.x
                event.y
                RectF(rect)
                // The first policy whose canDelete returns true ends the tap as consumed, with no
                // AwS219S0300000_8 action; an InfoStickerGestureFilter never stops it here because
                // its canDelete always returns false.
                if (handler.canDelete(id)) {
                    touchActive = false
                    return true
                }
            }
            dispatchAction(
                AwS219S0300000_8(
                    this, event, rect, 38
                )
            )
            touchActive = false
            return true
        }
        // Taps outside the sticker leave the event unconsumed.
        touchActive = false
        return false
    }

    /*
     * 触摸抬起处理
     */
    override fun onUp(event: MotionEvent): Boolean {
        // The superclass result is ignored, so up events are never reported as consumed.
        super.onUp(event)
        return false
    }
}
