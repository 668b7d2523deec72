/*
 * Places a shortcut view just under a text sticker that is paired with an AI caption tag sticker
 * from the hit list. It keeps the view in place as the text sticker is selected, moved or rotated,
 * or as the caption tag's state changes. showShortCuts waits on the main thread until both
 * stickers are ready, then adds the view to the container or shows it again; clearMemeSticker
 * cancels that wait and removes the view. The view is created lazily on first access, and its
 * visibility follows the caption tag sticker.
 */
package app.ui

import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StickerShortCutsView(
    private val context: Context,
    private val container: FrameLayout,
    private val list: List<HitResult<StickerModel>>,
    private val lifecycleOwner: LifecycleOwner,
    private val onDismiss: () -> Unit
) : TextStickerGestureAdapter(),
    MemeStickerCallback,
    GestureAction {

    private val contentView: LazyValue<View> = LazyFactory2.create { DialogLazyAdapter(1397) }
    private val toast = ToastHelper2(context)
    private var readyJob: Job? = null

    override fun onSelected(id: Int) {
        refreshIfSelected(id)
    }

    override fun onMove(id: Int, x: Float, y: Float, center: RectF) {
        refreshIfSelected(id)
    }

    override fun onRotate(angle: Float, id: Int, center: RectF) {
        refreshIfSelected(id)
    }

    /**
     * Only the text sticker that shows shortcuts triggers a reposition; gestures on other stickers
     * are ignored.
     */
    fun refreshIfSelected(id: Int) {
        val textSticker = findTextStickerModel()
        if (textSticker != null && textSticker.stickerId == id) {
            updatePosition()
        }
    }

    /**
     * If either sticker or its bounding rect is missing, the view keeps its old position.
     */
    fun updatePosition() {
        val textStickerModel = findTextStickerModel()?.baseStickerModel() ?: return
        val textStickerRect = textStickerModel.stickerBoundingRect ?: return

        val captionTagModel = findCaptionTagModel()?.baseStickerModel() ?: return
        val captionRect = captionTagModel.stickerBoundingRect ?: return

        // The view sits under whichever sticker ends lower; for example, a text bottom of 400 and
        // a caption bottom of 460 gives y = 460.
        var y = textStickerRect.bottom
        if (captionRect.bottom > textStickerRect.bottom) {
            y = captionRect.bottom
        }
        // Before layout the width is zero, so the view is measured without constraints to get a
        // width for centering.
        val width = if (getContentView().width > 0) {
            getContentView().width
        } else {
            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            getContentView().measure(measureSpec, measureSpec)
            getContentView().measuredWidth
        }
        // Centers horizontally on the text sticker: a centerX of 300 and a width of 120 gives x =
        // 240.
        ViewUtils2.setViewX(getContentView(), textStickerRect.centerX() - width / 2f)
        ViewUtils2.setViewY(getContentView(), y)
    }

    override fun onVisibilityChanged(id: Int, isVisible: Boolean) {
        // No parent means the view has not been shown yet, so visibility changes are skipped.
        if (getContentView().parent == null) {
            return
        }
        val model = list.find { it.stickerModel() is AICaptionTagStickerModel } ?: return
        if (model.baseStickerModel()?.id == id) {
            ViewUtils2.setViewVisibility(if (isVisible) View.VISIBLE else View.GONE, getContentView())
        }
    }

    override fun showShortCuts() {
        val textStickerHR = findTextStickerModel() ?: return
        val captionTagHR = findCaptionTagModel() ?: return
        // The job runs in the lifecycle scope, so it is cancelled when the owner is destroyed as
        // well as by clearMemeSticker.
        readyJob = lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            textStickerHR.awaitReady(true)
            captionTagHR.awaitReady(true)
            if (getContentView().parent == null) {
                container.addView(getContentView())
                ViewUtils2.setViewVisibility(0, getContentView())
                // On the first add, no position is set here; a layout request is posted instead.
                MainThreadRunner.post {
                    getContentView().requestLayout()
                }
            } else {
                ViewUtils2.setViewVisibility(0, getContentView())
                updatePosition()
            }
        }
        (captionTagHR as? BaseStickerView<*>)?.let { stickerView ->
            val state = stickerView.stickerState().select(TextStickerDefaults.SELECTOR)
            state.observe(lifecycleOwner, Lifecycle.State.STARTED) {
                updatePosition()
            }
        }
    }

    fun findTextStickerModel(): HitResult<StickerModel>? = list.find {
        val stickerModel = it.stickerModel() as? TextStickerModel ?: return@find false
        StickerTextHelper.shouldShowShortCuts(stickerModel)
    }

    /**
     * Matches by sticker type rather than by model class, unlike the lookup in
     * onVisibilityChanged.
     */
    fun findCaptionTagModel(): HitResult<StickerModel>? = list.find {
        it.stickerType == StickerType4.AI_CAPTION_TAG
    }

    fun getContentView(): View {
        val getView = this.contentView
        return getView.value
    }

    override fun setTouchEnabled(enabled: Boolean) {
        getContentView().isClickable = enabled
    }

    override fun clearMemeSticker() {
        readyJob?.cancel()
        ViewUtils2.removeView(getContentView(), container)
    }

    override fun onDrag() {
    }

    override fun onTouchEvent(event: MotionEvent) {
    }

    override fun onEditEnd() {
    }

    override fun onRemove(id: Int) {
    }

    override fun onDelete(id: Int) {
    }

    override fun onTransform(id: Int, type: StickerType4, x: Float, y: Float, center: RectF, scale: Float) {
    }

    override fun onEdit(id: Int) {
    }

    override fun onReset() {
    }

    override fun onStyleChanged(id: Int, type: StickerType4) {
    }

    override fun onScaleEnd() {
    }

    override fun onFocusGained() {
    }

    override fun onAttach(id: Int, type: StickerType4, x: Float, y: Float) {
    }

    override fun onFocusLost() {
    }

    override fun onGestureCancel() {
    }

    override fun onDeselected(id: Int) {
    }

    override fun getPriority(): Int = 100
}
