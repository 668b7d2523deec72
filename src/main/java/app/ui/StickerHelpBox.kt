/*
 * Shows and hides a helper frame around a sticker in response to gesture callbacks, and publishes
 * each change as a new HelpBoxState in a lazily created observable store. The init block
 * subscribes to that store and forwards each state's rects, type, rotation, scale, label and alpha
 * to context.updateHelpBoxState. onTransform shows the frame and schedules a delayed hide. Move,
 * rotate and remove events hide it, and so does a confirmed tap that follows a down on a visible
 * frame. highlightRect, hideJob and the refresher from getHelpBox are shared by the show, hide and
 * timer paths.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import kotlinx.coroutines.Job

class StickerHelpBox(
    val context: Context,
    val anchorLayout: FrameLayout,
    val parentLayout: FrameLayout,
    val lifecycleOwner: LifecycleOwner,
    val stickerSession: StickerSession,
    serviceLocator: ICutOut
) : TextStickerGestureAdapter(), StickerGestureCallback {

    // Services resolved lazily
    val settingsLazy = lazy { serviceLocator.getSilentErrorService() }
    /**
     * Resolved from the ICutOut locator on first use and reused afterwards; onTransform searches
     * this collection by index.
     */
    val stickersLazy = lazy { serviceLocator.getStickerDelegate().getStickers() }
    val configLazy = lazy { serviceLocator.getMediaSaveResult() }
    val editConfigLazy = lazy { serviceLocator.getCutOutVideoService() }
    val refresherLazy = lazy { serviceLocator.getBaseStickerModel() }
    /**
     * Starts in HelpBoxState.INIT; every show and hide path dispatches into this one store.
     */
    val stateStoreLazy = lazy {
        ObservableState3<HelpBoxState>(HelpBoxState.INIT)
    }

    /**
     * The auto-refresh callback redraws around this rect; every hide path and onTransform reset it
     * to null.
     */
    var highlightRect: RectF? = null
    /**
     * Pending delayed hide; cancelled before a new one is launched, so only the latest timer
     * fires.
     */
    var hideJob: Job? = null
    /**
     * Stays at -1 until onTransform records the index of an editable sticker.
     */
    var selectedIndex: Int = -1
    val containerLazy = lazy { stickerSession.getSessionStateFlow() }
    /**
     * Captured in onDown, so onSingleTapConfirmed acts on visibility at press time rather than
     * after the tap.
     */
    var dismissOnTap: Boolean = false

    init {
        getStateStore()
            .liveStateOf(HelpBoxStateAccessor.INSTANCE)
            .LJIIIZ(
                lifecycleOwner,
                Lifecycle.State.STARTED
            ) { state ->
                context.updateHelpBoxState(
                    currentRect = state.currentRect,
                    targetType = state.targetType,
                    visibleRect = state.visibleRect,
                    rotation = state.rotation,
                    scale = state.scale,
                    label = state.label,
                    alpha = state.alpha
                )
            }
    }

    override fun getPriority(): Int = 100

    override fun onDown(event: MotionEvent): Boolean {
        dismissOnTap = getStateStore().state.isVisible
        // Returns true only when this instance also implements TouchBlankClickListener.
        return ((this as Any) is TouchBlankClickListener)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (dismissOnTap) {
            // Same hide sequence as onRotate, onMove and onRemove: cancel the pending timer, clear
            // the highlight, stop refreshing, then publish a hidden state.
            hideJob?.cancel(null)
            highlightRect = null
            getHelpBox()?.stop()
            getStateStore().dispatch({ it.hide() }, true)
        }
        // The tap is consumed only when it closed a frame that was visible at press time.
        return dismissOnTap
    }

    override fun onLongPress() {}

    override fun onDoubleTap(event: MotionEvent) {}

    override fun onClickOutside() {}

    override fun onSelected(index: Int) {}

    override fun onDeselected(index: Int) {}

    override fun onRotate(rotation: Float, index: Int, bounds: RectF) {
        hideJob?.cancel(null)
        highlightRect = null
        getHelpBox()?.stop()
        getStateStore().dispatch({ it.hide() }, true)
    }

    override fun onTransform(
        index: Int,
        type: StickerType4,
        x: Float,
        y: Float,
        bounds: RectF,
        rotation: Float
    ) {
        val sticker = StickerFinder.findStickerById(index, stickersLazy.value)
        // Unknown or non-editable stickers get no frame.
        if (sticker == null || !sticker.isEditable()) return

        // Forces the lazy session state flow to be created; the value itself is discarded.
        containerLazy.value
        selectedIndex = index
        highlightRect = null

        // The sticker's scale, or 1 when there is no model, later multiplies the per-type padding
        // in showHelpBox.
        val model: BaseStickerModel? = StickerFinder.findStickerById(index, stickersLazy.value)?.getModel()
        val scale = model?.scale ?: 1f

        // showHelpBox edits bounds in place, so the caller's RectF comes back shifted and
        // enlarged.
        showHelpBox(bounds, type, 1f, scale, rotation, null)
        // The frame hides 3000 ms after the last transform, because each call replaces the
        // previous timer.
        scheduleHelpBoxHide(type, 3000L)
    }

    override fun onRemove(index: Int) {
        hideJob?.cancel(null)
        highlightRect = null
        getHelpBox()?.stop()
        getStateStore().dispatch({ it.hide() }, true)
    }

    override fun onEdit(index: Int) {}

    override fun onEditEnd() {}

    override fun onVisibilityChanged(index: Int, visible: Boolean) {}

    override fun onStyleChanged(index: Int, type: StickerType4) {}

    override fun onStyleChangeEnd() {}

    override fun onMove(index: Int, x: Float, y: Float, bounds: RectF) {
        hideJob?.cancel(null)
        highlightRect = null
        getHelpBox()?.stop()
        getStateStore().dispatch({ it.hide() }, true)
    }

    override fun onScaleEnd() {}

    override fun onAttach(index: Int, type: StickerType4, x: Float, y: Float) {}

    override fun onFocusLost() {}

    override fun onFocusGained() {}

    override fun onDelete(index: Int) {}

    fun getHelpBox(): StickerDurationRefresher? = refresherLazy.value

    fun getStateStore(): ObservableState3<HelpBoxState> = stateStoreLazy.value

    /**
     * Restarts the refresher with a callback that redraws around highlightRect at scale 1 and
     * rotation 0, and does nothing when that rect is null. It then replaces any pending hide with
     * a coroutine that waits delayMs and dispatches hide(type).
     */
    fun scheduleHelpBoxHide(type: StickerType4, delayMs: Long) {
        getHelpBox()?.stop()
        getHelpBox()?.startAutoRefresh {
            if (highlightRect != null) {
                getHelpBox()?.stop()
            }
            showHelpBox(highlightRect ?: return@startAutoRefresh, type, 1f, 1f, 0f, null)
        }

        hideJob?.cancel(null)
        hideJob = CoroutineLauncher6.launch(CoroutineScopeFactory2.defaultScope(), block = {
            TraceLogger.begin("StickerHelpBox@c89a.scheduleHelpBoxHide\$2")
            DelayHelper2.delay(delayMs)
            highlightRect = null
            getHelpBox()?.stop()
            getStateStore().dispatch({
                it.hide(type)
            }, true)
            TraceLogger.end("StickerHelpBox@c89a.scheduleHelpBoxHide\$2")
        })
    }

    /**
     * Unlike the tap hide, this leaves hideJob running, so a pending timer can still dispatch its
     * own hide later.
     */
    fun hideHelpBox(immediately: Boolean) {
        highlightRect = null
        getHelpBox()?.stop()
        getStateStore().dispatch({
            it.hide()
        }, true)
    }

    fun showHelpBox(
        bounds: RectF,
        type: StickerType4,
        alpha: Float,
        scale: Float,
        rotation: Float,
        label: String?
    ) {
        containerLazy.value

        // Both branches build insets of anchorLayout within parentLayout, not coordinates. For
        // example, a parent at screen y 100 with height 1000 and an anchor at y 300 with height
        // 500 give top 200 and bottom 300.
        val visibleRect = if (configLazy.value.useVisibleRectInContainer) {
            val anchorLoc = IntArray(2).also { anchorLayout.getLocationOnScreen(it) }
            val parentLoc = IntArray(2).also { parentLayout.getLocationOnScreen(it) }
            Rect(
                anchorLayout.left,
                anchorLoc[1] - parentLoc[1],
                parentLayout.right - anchorLayout.right,
                parentLoc[1] + parentLayout.height - anchorLoc[1] - anchorLayout.height
            )
        } else {
            Rect(
                anchorLayout.left,
                anchorLayout.top,
                parentLayout.right - anchorLayout.right,
                parentLayout.bottom - anchorLayout.bottom
            )
        }

        // Either the global setting or a new-style text border selects the highlight style.
        val showAdjusted = StickerHelpBoxSetting.enabled.value || isHelpBoxEnabledFor(type)

        if (showAdjusted) {
            // Moves bounds into anchor space and grows each side by 8 dp. For example, left 50,
            // right 150, anchor left 20 and 8 dp = 24 px give left 6 and right 154.
            bounds.left -= anchorLayout.left + DpConverter2.toPx(8f)
            bounds.right += DpConverter2.toPx(8f) - anchorLayout.left
            bounds.top -= anchorLayout.top + DpConverter2.toPx(8f)
            bounds.bottom += DpConverter2.toPx(8f) - anchorLayout.top

            // Any unlisted type gets 100. totalExtra = 8 + padding * scale, so TEXT at scale 2
            // gives 18.
            val extraPadding = when (type) {
                StickerType4.TEXT,
                StickerType4.POLL,
                StickerType4.DONATION,
                StickerType4.SOCIAL_AVATAR,
                StickerType4.COMMENT -> 5f

                StickerType4.LIVE_COUNTDOWN,
                StickerType4.DM_GROUP_CHAT,
                StickerType4.ARTICLE -> 12f

                StickerType4.LIVE_EVENT_COUNTDOWN -> 18f
                StickerType4.EMOJI_SLIDER -> 14f
                else -> 100f
            }

            val totalExtra = 8f + extraPadding * scale

            getStateStore().dispatch(
                {
                    it.highlight(
                        visibleRect,
                        type,
                        bounds,
                        rotation,
                        totalExtra,
                        label,
                        alpha
                    )
                },
                true
            )
        } else {
            // Plain style: the same shift into anchor space, but 10 dp per side via dpToPxSystem
            // and no extra padding.
            bounds.left -= anchorLayout.left + dpToPxSystem(10f)
            bounds.right += dpToPxSystem(10f) - anchorLayout.left
            bounds.top -= anchorLayout.top + dpToPxSystem(10f)
            bounds.bottom += dpToPxSystem(10f) - anchorLayout.top

            getStateStore().dispatch(
                {
                    it.show(
                        visibleRect,
                        type,
                        bounds,
                        rotation,
                        label,
                        alpha
                    )
                },
                true
            )
        }
    }

    /**
     * Only TEXT stickers whose edit config sets useNewStyleBorder qualify; a missing text view or
     * config gives false.
     */
    fun isHelpBoxEnabledFor(type: StickerType4): Boolean {
        if (type == StickerType4.TEXT) {
            val editConfig = stickerSession.getTextStickerView()?.getEditConfig()
            if (editConfig?.useNewStyleBorder == true) return true
        }
        return false
    }
}
