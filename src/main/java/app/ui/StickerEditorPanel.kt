/*
 * UI slot component that gets gesture, bottom-bar, preview and mask services from the DI
 * container. Its public methods forward to those services. The outline flag is the only state
 * change here; it goes through post onto an EditorState that starts from its default constructor.
 * showEditor and hideEditor call the same services with opposite flags. A coroutine scope lives
 * from construction until onDestroy.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.createx.editor.gesture.IGestureService
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.bottombar.Photo2StickerBottomBarApi
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.mask.Photo2StickerPreviewMaskApi
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.preview.Photo2stickerPreviewApi
import ui.slot.UISlotComponent

/** Photo2Sticker 的 UI Slot 组件，
 * 内部委派给 IGestureService / Photo2StickerBottomBarApi / Photo2stickerPreviewApi / Photo2StickerPreviewMaskApi 等接口。
 */
class StickerEditorPanel(embedView: SceneHost, diContainer: DiContainer) : UISlotComponent<OutlineToggleable, VideoCropFragment, EditorState, SimpleCropActions>(embedView), OutlineToggleable, DiContainerOwner {
    override val diContainer: DiContainer = diContainer

    /**
     * Each service comes from a property delegate returned by the container, with null as the
     * second argument.
     */
    private val gestureService: IGestureService by diContainer.resolve(IGestureService::class.java, null)

    private val photo2StickerBottomBarApi: Photo2StickerBottomBarApi by diContainer.resolve(Photo2StickerBottomBarApi::class.java, null)

    private val photo2stickerPreviewApi: Photo2stickerPreviewApi by diContainer.resolve(Photo2stickerPreviewApi::class.java, null)

    private val previewMaskApi: Photo2StickerPreviewMaskApi by diContainer.resolve(Photo2StickerPreviewMaskApi::class.java, null)

    /**
     * This scope is cancelled in onDestroy, after the parent's own teardown has run.
     */
    val destroyJob: CoroutineContextHolder = CoroutineScopes.createScope()

    override val initialStateFactory: () -> EditorState = { EditorState() }

    override val actionsFactory: () -> SimpleCropActions = { SimpleCropActions(this) }

    fun scrollPreviewBy(dxDelta: Float) {
        // The delta is negated: a dxDelta of 10f calls setRotation(-10f).
        photo2stickerPreviewApi.setRotation(-dxDelta)
    }


    /**
     * The scale is passed to setAlpha unchanged.
     */
    fun setPreviewZoom(previewZoomScale: Float) = photo2stickerPreviewApi.setAlpha(previewZoomScale)

    fun addGestureListener(listener: EffectParams.OnGestureListener) {
        // Each call registers a new GestureInteractItem; this class holds no handle to remove it.
        gestureService.register(GestureInteractItem(0, null, listener, true))
    }

    /**
     * When the mask has no rect, an empty Rect (all zeros) is returned, so callers never get null.
     */
    fun getMaskRect(): Rect = previewMaskApi.previewRect ?: Rect()

    /**
     * 设置 outline 是否可见
     */
    override fun setOutlineVisible(isVisible: Boolean) {
        // post replaces the state with a copy in which only outlineVisible differs.
        post { it.copy(outlineVisible = isVisible) }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScopes.cancelScope(this.destroyJob, null)
    }

    fun lockGestures() {
        photo2stickerPreviewApi.setSelected(true)
    }

    fun hideEditor() {
        photo2stickerPreviewApi.setFrameTime(true, 0L)
        photo2StickerBottomBarApi.dismissPanel()
        // hideEditor calls setClipStart(150L, false); showEditor calls setClipEnd(150L, true).
        previewMaskApi.setClipStart(150L, false)
        photo2StickerBottomBarApi.hide()
        photo2stickerPreviewApi.setLoading(true)
    }

    fun unlockGestures() {
        photo2stickerPreviewApi.setSelected(false)
    }

    fun showEditor() {
        var lastFrameTime = 0L
        // The preview's current time is kept only when the gate is on; otherwise the frame time is
        // reset to 0.
        if (PhotoSwapFeatureGateV2.isEnabled()) {
            lastFrameTime = photo2stickerPreviewApi.currentTime
        }
        photo2stickerPreviewApi.setFrameTime(false, lastFrameTime)
        previewMaskApi.setClipEnd(150L, true)
        photo2StickerBottomBarApi.show()
        photo2stickerPreviewApi.setLoading(false)
        photo2StickerBottomBarApi.showLoading()
    }


    fun setPreviewOffset(previewX: Float, previewY: Float) {
        // Both offsets go to setScale in x, y order.
        photo2stickerPreviewApi.setScale(previewX, previewY)
    }
}
