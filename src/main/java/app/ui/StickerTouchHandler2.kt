/*
 * Switches the editor's player into a direct-render mode while a text sticker is being dragged,
 * and restores it when the finger lifts. onStartUpdate arms the handler, and onTouch waits for a
 * move past the touch slop before finishGesture enters the active state; cancel and
 * onUpdateFinished also enter it. ACTION_UP undoes that state by restoring render mode, preview
 * FPS and live updates, and it resumes play and session mode only when the edit controller's state
 * is not locked. Rotate, scale and move callbacks only suspend live updates, and the remaining
 * callbacks do nothing.
 */
package app.ui

import android.graphics.RectF
import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import kotlin.math.abs

class StickerTouchHandler2(
    val services: ServiceLocator,
    stateHolder: StateHolder<TextStickerModel>,
    val binding: BaseStickerBinding,
    val timelineRange: EditTextStickerConfig?,
    val stickerEditorHost: StickerEditorHost?
) : StickerGestureCallback {

    val stateHolder: StateSource<TextStickerModel> = stateHolder
    val textViewLazy =
        LazyFactory.create<TextStickerView> { stickerEditorHost?.createEnlargedView() }
    /**
     * Minimum travel in pixels, derived from 2 dip, that a move must reach on at least one axis
     * before it counts as a drag.
     */
    val touchSlop: Int = DimensionUtils.getPixels(DpConverter.getDip(2))
    var startX = 0f
    var startY = 0f
    /**
     * Set by onStartUpdate and cleared on ACTION_UP; moves are ignored while it is false.
     */
    var gestureReady = false
    /**
     * True from finishGesture until the end of the ACTION_UP restore; it keeps the active state
     * from being entered twice.
     */
    var gestureActive = false

    /**
     * Enters the active state once. For a TextStickerPresenter binding it turns on direct
     * rendering, forces the preview FPS to the configured dynamic value (or 60 when there is no
     * config) and disables live updates. A playable sticker also pauses the player.
     */
    fun finishGesture() {
        if (gestureActive) return
        gestureActive = true
        if (binding is TextStickerPresenter) {
            stickerEditorHost?.getEditorContext()?.getNlePlayer()?.setDirectRenderMode(true)
            stickerEditorHost?.getEditorContext()?.getPlayerSettings()?.setPreviewFpsForced(
                timelineRange?.dynamicAdjustPreviewFPS ?: 60, true
            )
            binding.liveUpdateEnabled = false
        }
        if (StickerUtils.isPlayable(stateHolder.state)) {
            stickerEditorHost?.getEditorContext()?.getNlePlayer()?.pause()
        }
    }

    override fun cancel() {
        this.finishGesture()
    }

    /**
     * Disables live updates and applies that at once; only acts for a TextStickerPresenter
     * binding.
     */
    fun pauseLiveUpdate() {
        if (binding is TextStickerPresenter) {
            binding.liveUpdateEnabled = false
            binding.applyLiveUpdate()
        }
    }

    override fun onStartUpdate() {
        gestureReady = true
    }

    override fun onUpdateFinished() {
        this.finishGesture()
    }

    override fun onTouch(event: MotionEvent?) {
        if (event == null) return
        // ACTION_DOWN records the origin that ACTION_MOVE measures the slop against.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            this.startX = event.x
            this.startY = event.y
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            if (!gestureReady) {
                return
            }
            // With a slop of 6, a move from (100,100) to (104,101) is ignored, while a move to
            // (107,100) enters the active state.
            if (abs(event.x - this.startX) < touchSlop && abs(event.y - this.startY) < touchSlop
            ) {
                return
            }
            this.finishGesture()
        }
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            gestureReady = false
            // Restoring happens only when a drag actually became active.
            if (gestureActive) {
                // When the user releases the finger, restore resources
                textViewLazy.value?.eventListener?.onStickerRemoved(stateHolder.state)
                if (binding is TextStickerPresenter) {
                    // A missing host or editor context returns from onTouch entirely, so the
                    // live-update, play, mode and gestureActive resets below are skipped as well.
                    val host = stickerEditorHost ?: return
                    val editorContext = host.getEditorContext() ?: return
                    editorContext.getNlePlayer().setDirectRenderMode(false)
                    // -1 means no configured preview FPS. In that case the default is set, and
                    // when the model has a thousandFps value it is divided by 1000, so 30000 gives
                    // 30.
                    val fps: Int = timelineRange?.previewFPS ?: -1
                    if (fps != -1) {
                        editorContext.getPlayerSettings().setPreviewFpsForced(fps, true)
                    } else {
                        editorContext.getPlayerSettings().setPreviewFps(-1)
                        val nleEditor: NLEEditor? =
                            host.getNleEditor()
                        if (nleEditor != null) {
                            val nleModel: NLEModel? =
                                nleEditor.LJIIIIZZ()
                            if (nleModel != null && nleModel.hasThousandFps()) {
                                editorContext.getPlayerSettings().setPreviewFps(nleModel.thousandFps.toInt() / 1000)
                            }
                        }
                    }
                    binding.liveUpdateEnabled = true
                    host.getNleEditor()?.LIZJ()
                }

                val preview = (services.findService(StickerPanel::class))
                val controller = preview?.getStickerEditController()
                val model = (controller?.stateMachine?.state as ProgressInSeconds?)

                // A null controller or state counts as unlocked here.
                if (model?.locked != true) {
                    if (gestureActive && StickerUtils.isPlayable(stateHolder.state)) {
                        stickerEditorHost?.getDraftSession()?.play()
                    }
                    services.findService(StickerSession::class)?.setMode(1)
                }
                // Reset last so that the next drag can enter the active state again.
                gestureActive = false
            }
        }
    }

    override fun onRotate(index: Int) {
        pauseLiveUpdate()
    }

    override fun onScale(scale: Float, index: Int, bounds: RectF) {
        pauseLiveUpdate()
    }

    override fun onMove(index: Int, dx: Float, dy: Float, bounds: RectF) {
        pauseLiveUpdate()
    }

    override fun onDoubleTap() {}

    override fun onItemDeleted(index: Int) {}

    override fun onItemEdited(index: Int) {}

    override fun onTransform(index: Int, handle: StickerHandle, x: Float, y: Float, bounds: RectF, rotation: Float) {}

    override fun onItemClick(index: Int) {}

    override fun onCancelled() {}

    override fun onSelectionChanged(index: Int, selected: Boolean) {}

    override fun onHandleTouched(index: Int, handle: StickerHandle) {}

    override fun onHandleDragged(index: Int, handle: StickerHandle, dx: Float, dy: Float) {}

    override fun onGestureStart() {}

    override fun onGestureEnd() {}

    override fun onItemLongPress(index: Int) {}

    /**
     * Constant priority of 100, regardless of the handler's state.
     */
    override fun getPriority(): Int {
        return 100
    }
}
