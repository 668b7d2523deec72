/*
 * Routes touch and gesture input for the selected timeline sticker slot to the gesture listener of
 * the injected sticker engine, and keeps that sticker's frame on the canvas panel up to date.
 * Selection, model and time callbacks update selectedSlot and currentTime. Most gesture callbacks
 * then act only while currentTime lies inside the selected slot's start and end range.
 * computeBounds turns the sticker model's translation, size, scale and rotation into a RectInfo,
 * in canvas space for hit-testing or in screen space for the panel frame. bindSticker always
 * unbinds first, so these methods keep at most one store-state observer registered.
 */
package app.ui

import callbacks.ActionCallback
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import gesture.GestureEvent

// Обработчик жестов для стикеров на таймлайне.
abstract class StickerGestureHandler3(
    owner: SceneHost6,
    canvasPanel: PreviewPanelApi,
    diContainer: DiContainer
) : TrackTouchHandler(), DiContainerOwner {

    /**
     * Set by onSlotSelected, and replaced in onModelChanged by the slot with the same UUID from
     * the new model; null when nothing draggable is selected.
     */
    var selectedSlot: NLETrackSlot? = null
    /**
     * Presenter whose store state is being observed; assigned only in bindSticker and cleared in
     * unbindSticker.
     */
    var boundSticker: BaseStickerPresenter2<out StickerModel>? = null
    val lifecycleOwner: SceneOwner = owner
    val canvasPanel: CanvasPanelApi = canvasPanel
    private val diContainer = diContainer

    // Текущее время воспроизведения; -1 — время ещё не задано.
    var currentTime: Long = -1L

    /**
     * Resolved lazily from the container and may be null; then getGestureListener returns null,
     * computeBounds returns null and most gesture callbacks return false.
     */
    val stickerEngineApi: StickerEngineApiForEffect? by DiLazy.inject(
        diContainer,
        StickerEngineApiForEffect::class.java,
        null
    )

    /**
     * Looked up from the container on every read rather than cached, so each caller uses safe
     * calls.
     */
    val editorContext: EditorContext2?
        get() = EditorContextLocator.find(diContainer)

    // Наблюдатель за состоянием стора стикера.
    val removeObserverCallback = ActionCallback(this, 271)

    /**
     * Added to the width and height of every RectInfo that computeBounds builds; open so
     * subclasses can pad the frame.
     */
    open val offsetX: Int = DimenUtils3.roundToInt(DpConverter.dpToPx(0))
    open val offsetY: Int = DimenUtils3.roundToInt(DpConverter.dpToPx(0))

    /**
     * The callback reads selectedSlot when the size changes, not when it is registered, so it
     * always refreshes the current selection.
     */
    init {
        // При изменении размера канвы пересчитываем рамку текущего стикера.
        canvasPanel.canvasSizeLive2.observeAtLeast(
            owner,
            Lifecycle.State.STARTED
        ) { refreshSlot(selectedSlot) }
    }

    override fun canConsume(): Boolean = true

    /**
     * Supplies the presenter that bindSticker observes; returning null leaves nothing bound.
     */
    abstract fun findStickerByUuid(uuid: String): BaseStickerPresenter2<StickerModel>?

    // ─── Жесты ──────────────────────────────────────────────────────────────

    override fun consumeGesture(): Boolean {
        // Most gesture callbacks share this gate: with no selection, no time yet, or time outside
        // the slot, the event is declined; `== true` also turns a missing listener into false.
        if (!isTimeInSlot()) return false
        return getGestureListener()?.consumeGesture() == true
    }

    override fun consumeTapGesture(): Boolean {
        if (!isTimeInSlot()) return false
        return getGestureListener()?.consumeTapGesture() == true
    }

    override fun consumeFloatGesture(value: Float): Boolean {
        if (!isTimeInSlot()) return false
        // Before forwarding, the third panel flag is set to true and the other arguments are
        // passed as null; consumeRotation and onScale follow the same pattern.
        canvasPanel.setPanelFlags(null, null, true, null)
        return getGestureListener()?.consumeFloatGesture(value) == true
    }

    override fun consumeMotionEvent(event: MotionEvent?): Boolean {
        // Pauses playback without the time-in-slot gate, as onSingleTapConfirmed also does.
        editorContext?.player?.pause(false)
        return getGestureListener()?.consumeMotionEvent(event) == true
    }

    override fun consumeScaleFactor(factor: Float): Boolean {
        // Returns true whether or not a listener exists, so scale-factor events are always
        // claimed; consumeLongPressFloat behaves the same way.
        getGestureListener()?.consumeScaleFactor(factor)
        return true
    }

    override fun consumeRotation(gesture: GestureEvent?): Boolean {
        if (!isTimeInSlot()) return false
        canvasPanel.setPanelFlags(null, null, true, null)
        return getGestureListener()?.consumeRotation(gesture) == true
    }

    override fun onRotationEnd(gesture: GestureEvent?) {
        getGestureListener()?.onRotationEnd(gesture)
    }

    override fun onDown(event: MotionEvent?): Boolean {
        if (!isTimeInSlot()) return false
        return getGestureListener()?.onDown(event) == true
    }

    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        if (!isTimeInSlot()) return false
        canvasPanel.setPanelFlags(null, null, true, null)
        return getGestureListener()?.onScale(detector) == true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        if (!isTimeInSlot()) return false
        editorContext?.player?.pause(false)
        return getGestureListener()?.onScaleBegin(detector) == true
    }

    override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
        editorContext?.player?.pause(false)
        return getGestureListener()?.onSingleTapConfirmed(event) == true
    }

    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        return getGestureListener()?.onSingleTapUp(event) == true
    }

    override fun onTouchEvent(event: MotionEvent?) {
        getGestureListener()?.onTouchEvent(event)
    }

    override fun onUp(event: MotionEvent?): Boolean {
        if (!isTimeInSlot()) return false
        return getGestureListener()?.onUp(event) == true
    }

    override fun consumeDoubleTap(t: RotationGestureDetector?): Boolean {
        if (!isTimeInSlot()) return false
        editorContext?.player?.pause(false)
        return getGestureListener()?.consumeDoubleTap(t) == true
    }

    override fun consumeLongPressFloat(value: Float): Boolean {
        getGestureListener()?.consumeLongPressFloat(value)
        return true
    }

    override fun onLongPressEvent(event: MotionEvent?) {
        // Recomputes the frame first. Only ACTION_UP or ACTION_CANCEL then sets the last three
        // flags to false; a null event gives a null actionMasked, which matches neither.
        refreshSlot()

        val actionMasked = event?.actionMasked
        // Отпускание или отмена жеста скрывают флаги панели.
        val releaseActions = listOf(MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP)
            .contains(actionMasked)
        if (releaseActions) {
            canvasPanel.setPanelFlags(null, false, false, false)
        }
    }

    override fun onGestureEnd(event: MotionEvent?) {
        getGestureListener()?.onGestureEnd(event)
    }

    override fun consumeGestureFromCoordinates(
        gesture: GestureEvent?,
        dx: Float,
        dy: Float
    ): Boolean {
        if (!isTimeInSlot()) return false
        editorContext?.player?.pause(false)
        return getGestureListener()?.consumeGestureFromCoordinates(gesture, dx, dy) == true
    }

    // ─── Track touch  ──────────────────────────────────────────

    override fun onTrackDown(
        track: NLETrack?,
        slot: NLETrackSlot,
        event: MotionEvent?
    ): Boolean {
        // Down and move events go through the same time, drag and hit checks.
        return dispatchTouch(track, slot, event)
    }

    override fun onTrackMove(
        track: NLETrack?,
        slot: NLETrackSlot,
        event: MotionEvent?
    ): Boolean {
        return dispatchTouch(track, slot, event)
    }

    fun dispatchTouch(
        track: NLETrack?,
        slot: NLETrackSlot,
        event: MotionEvent?
    ): Boolean {
        // The range is inclusive: a slot spanning 1000..3000 accepts time 3000 and rejects 3001.
        // While currentTime is still -1, any slot starting at 0 or later is rejected.
        if (slot.getStartTime() > currentTime || slot.getEndTime() < currentTime) return false
        if (!isSlotDraggable(track, slot)) return false
        // Runs last, after the cheaper time and draggability checks have passed.
        return hitTest(event, slot)
    }

    // ─── Изменения slot/model ───────────────────────────────────────────────

    override fun onModelChanged(model: NLEModel?) {
        // With no selection, model changes are ignored.
        val current = selectedSlot ?: return
        // A null model is handled like a slot that has disappeared.
        val updated = model?.let { NleSlotUtils.findSlotByUuid(it, current.getUUID()) }
        selectedSlot = updated

        if (updated == null) {
            canvasPanel.updateFrameBounds(null)
            canvasPanel.setPanelFlags(false, false, false, false)
            unbindSticker()
            return
        }

        // Rebinds because the presenter is looked up again by UUID for the re-resolved slot.
        bindSticker()
        refreshSlot(selectedSlot)
    }

    override fun onSlotSelected(slot: NLETrackSlot?) {
        // If editorContext is null, isSlotDraggable receives a null track.
        val track = editorContext?.let { EditorUtils.getModel(it).getTrackBySlot(slot) }
        val ok = isSlotDraggable(track, slot)
        if (!ok) {
            selectedSlot = null
            canvasPanel.updateFrameBounds(null)
            canvasPanel.setPanelFlags(false, false, false, false)
            unbindSticker()
            return
        }
        selectedSlot = slot
        bindSticker()
        refreshSlot(slot)
    }

    override fun onTimeChanged(time: Long) {
        // Stored even with no selection, so a later selection or gesture checks against the latest
        // time.
        currentTime = time
        val slot = selectedSlot ?: return
        val isInRange = slot.getStartTime() <= time && time <= slot.getEndTime()
        if (isInRange) {
            canvasPanel.setPanelFlags(true, null, null, null)
        } else {
            canvasPanel.setPanelFlags(false, null, null, null)
        }
    }

    // ─── Канва + фрейм ─────────────────────────────────────────────────────

    // Обновляет рамку стикера и показывает её, если текущее время внутри слота.
    fun refreshSlot(slot: NLETrackSlot? = selectedSlot) {
        slot ?: return
        val bounds = computeBounds(slot, /* useTrackSpace = */ false) ?: return
        canvasPanel.updateFrameBounds(bounds)
        // This only ever sets the first flag to true; onTimeChanged clears it when time leaves the
        // slot.
        if (slot.getStartTime() <= currentTime && currentTime <= slot.getEndTime()) {
            canvasPanel.setPanelFlags(true, null, null, null)
        }
    }

    /**
     * Собирает [RectInfo] для текущего стикера.
     *
     * useTrackSpace = true → координаты канвы без масштабирования,
     *                  false → экранные координаты с масштабом и отступом.
     */
    fun computeBounds(slot: NLETrackSlot?, useTrackSpace: Boolean): RectInfo? {
        slot ?: return null
        val slotId = slot.getUUID() ?: return null
        val sticker = stickerEngineApi?.findStickerById(slotId) ?: return null
        val model = sticker.getBaseModel()

        // Three canvas sizes are read; if any has no current value, no bounds are produced.
        val screenCanvas = canvasPanel.canvasSizeLive.currentValue() ?: return null
        val destCanvas = canvasPanel.canvasSizeLive2.currentValue() ?: return null
        val canvasContainer = canvasPanel.canvasSizeLive3.currentValue() ?: return null

        if (SizeUtils.hasEmptySize(destCanvas, screenCanvas, canvasContainer)) return null

        // Example: screen width 1080, dest width 540 and container width 720 give scale 0.5 and
        // leftMargin 90. A translateX of 100 then gives a screen centerX of 270 + 50 + 90 = 410. A
        // model width of 200 at scale 1.5 gives 150 before offsetX is added.
        val scale = destCanvas.getWidth().toFloat() / screenCanvas.getWidth()
        val leftMargin = (canvasContainer.getWidth() - destCanvas.getWidth()) / 2

        val centerX = if (useTrackSpace) {
            screenCanvas.getWidth() / 2 + model.getTranslateX()
        } else {
            destCanvas.getWidth() / 2 + model.getTranslateX() * scale + leftMargin
        }
        val centerY = if (useTrackSpace) {
            screenCanvas.getHeight() / 2 + model.getTranslateY()
        } else {
            destCanvas.getHeight() / 2 + model.getTranslateY() * scale
        }
        // В trackSpace размеры не масштабируются.
        val screenScale = if (useTrackSpace) 1f else scale
        val width = model.getWidth() * model.getScale() * screenScale
        val height = model.getHeight() * model.getScale() * screenScale

        return RectInfo(
            width + offsetX,
            height + offsetY,
            centerX,
            centerY,
            model.getRotation(),
            slot.getStartTime(),
            slot.getEndTime()
        )
    }

    /**
     * Uses canvas-space bounds, without the screen scale or left margin, before checking whether
     * the event is contained.
     */
    open fun hitTest(event: MotionEvent?, slot: NLETrackSlot): Boolean {
        // Hit-test выполняется в координатах канвы.
        val rect = computeBounds(slot, /* useTrackSpace = */ true) ?: return false
        return SizeUtils.containsEvent(rect, event)
    }

    // ─── Подписка на стор стикера ──────────────────────────────────────────

    fun bindSticker() {
        // Drops any previous observer first. If the slot, its UUID or the presenter is missing,
        // nothing stays bound.
        unbindSticker()
        val slot = selectedSlot ?: return
        val slotId = slot.getUUID() ?: return
        boundSticker = findStickerByUuid(slotId)
        boundSticker?.stickerStore?.stateLive?.observe(lifecycleOwner, removeObserverCallback)
    }

    fun unbindSticker() {
        boundSticker?.stickerStore?.stateLive?.removeObserver(removeObserverCallback)
        boundSticker = null
    }

    // ─── Хелперы ───────────────────────────────────────────────────────────

    fun isTimeInSlot(): Boolean {
        val slot = selectedSlot ?: return false
        // -1 marks that onTimeChanged has not run yet, so gestures are declined until a time
        // arrives.
        if (currentTime < 0L) return false
        return slot.getStartTime() <= currentTime && slot.getEndTime() >= currentTime
    }

    fun getGestureListener(): EffectParams.OnGestureListener? {
        return stickerEngineApi?.gestureListener
    }

    /**
     * Exposes the same container that the lazy injection and the editorContext lookup use.
     */
    override fun getDiContainer(): DiContainer = diContainer
}
