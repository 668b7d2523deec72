/*
 * Shows a floating action bubble next to a tapped text sticker and hides it on a blank tap,
 * through hideIfVisible or after a timeout. onStickerClick builds the items, picks an anchor point
 * and writes items, anchor and visibility into the shared ObservableState. StickerBubbleHost
 * observes that same state and dismisses its popup once visible turns false. Apart from taps and
 * hideIfVisible, the gesture callbacks leave the state alone.
 */
package app.ui

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.WindowManager

import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.tiktok.lite.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 贴纸气泡管理器
 *
 * 职责：
 * 1. 继承 TextStickerGestureAdapter，监听贴纸的点击事件
 * 2. 在贴纸旁显示浮动操作气泡
 * 3. 管理气泡的显示和隐藏
 */
class StickerBubble(
    private val context: Context,
    private val config: StickerConfig,
    private val lifecycleOwner: LifecycleOwner,
    dependencies: StickerDependencies,
    private val stickerHost: StickerSession,
    private val hintController: StickerHelpBox
) : TextStickerGestureAdapter(), StickerGestureCallback {

    companion object {
        /**
         * Milliseconds before a shown bubble hides itself; each accepted sticker click restarts
         * the countdown.
         */
        private const val AUTO_HIDE_DELAY = 3000L
    }

    private val stickerService by lazy<StickerService> { dependencies.get() }

    /**
     * Bubble UI state shared with StickerBubbleHost; every change here goes through update with a
     * copy of the model.
     */
    val state: ObservableState<StickerBubbleModel> by lazy { ObservableState(StickerBubbleModel()) }

    private var currentType: StickerType = StickerType.NONE

    private val textList by lazy<StickerTextList> { dependencies.get() }

    /**
     * Index of the sticker whose bubble was last opened; only onStickerClick sets it, and hiding
     * does not clear it.
     */
    var selectedType  = 0

    private var isShowing = false


    val animator:StickerDurationRefresher?
        get() = _animator.value

    /**
     * Lazy, so the dependency is resolved on first access; it may resolve to null, and every call
     * on animator is null-safe.
     */
    private val _animator = lazy<StickerDurationRefresher?> {
        dependencies.get()
    }

    /**
     * For a sticker type, the first provider whose stickerType matches takes precedence over the
     * configured bubble list.
     */
    private val customMenuProviders = mutableListOf<StickerMenuProvider>()

    // 管理自动隐藏的协程Job
    private var hideJob: Job? = null

    /**
     * Returns whether the bubble was visible, so a caller can tell whether anything was closed;
     * the animator is stopped either way.
     */
    fun hideIfVisible(): Boolean {
        animator?.stop()
        isShowing = false
        return if (state.value.visible) {
            animator?.stop()
            isShowing = false
            state.update({ copy(visible = false) }, true)
            true
        } else false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        animator?.stop()
        isShowing = false
        state.update({ copy(visible = false) }, true)
        return this is TouchBlankClickListener
    }

    override fun onGestureStart() {
    }

    override fun onGestureMove(event: MotionEvent) {
    }

    override fun onGestureCancel() {
    }

    override fun onSelected(index: Int) {

    }

    override fun onDeselected(index: Int) {
    }

    override fun onRemove(index: Int) {
    }

    override fun onEdit(index: Int) {
    }

    override fun onEditEnd() {
    }

    override fun onVisibilityChanged(index: Int, visible: Boolean) {
    }

    override fun onRotate(rotation: Float, index: Int, rect: RectF) {
    }


    override fun onStyleChanged(index: Int, newStyle: StickerType) {
    }

    override fun onReset() {
    }

    override val priority: Int
        get() = 100

    override fun onMove(
        index: Int,
        x: Float,
        y: Float,
        stickerViewRect: RectF
    ) {
    }

    override fun onScaleEnd() {
    }

    override fun onAttach(index: Int, type: StickerType, x: Float, y: Float) {
    }

    override fun onFocusLost() {
    }

    override fun onFocusGained() {
    }

    override fun onDelete(index: Int) {
    }

    /**
     * The bubble height is estimated as 41dp per item plus 12dp and 60dp, e.g. three items give
     * 123 + 12 + 60 = 195dp. With top set, the anchor must be at least that far below the screen
     * top; otherwise it must be that far above the bottom. Horizontally, x only has to lie within
     * 0..width.
     */
    fun isOutOfBounds(point: PointF, top: Boolean): Boolean {
        val padding = 41f.dpToPx(context)
        val yOff = 12f.dpToPx(context)
        val dB = 60f.dpToPx(context)
        val itemHeight = padding * state.value.items.size + yOff + dB
        val wm = context.applicationContext.getSystemService("window") as WindowManager
        val d = DisplayApiProxy.getDefaultDisplay(
            wm,
            ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUsFwR7edYsye2ry7uL", null)
        )
        val width = d.getWidth()
        val height = d.getHeight()
        if (top) {
            return point.x < 0 || point.y < itemHeight || point.x > width
        }
        return point.x < 0 || point.x > width || point.y > height - itemHeight
    }

    /**
     * Rotates the corners about the rect's center, then takes the midpoint of the upper pair
     * (first two points) or the lower pair, plus config.containerYOffset. The upper pair is used
     * only when top is false and its summed y is smaller. E.g. rect 0,0,100,50 at rotation 0 gives
     * (50, 0) for top = false and (50, 50) for top = true, before the offset.
     */
    fun computeAnchorPoint(rect: RectF, rotation: Float, top: Boolean): PointF {
        val m1 = PointF()
        val arr = floatArrayOf(
            rect.left, rect.top,
            rect.right, rect.top,
            rect.left, rect.bottom,
            rect.right, rect.bottom)
        val matrix = Matrix()
        matrix.postRotate(rotation, (arr[2] - arr[0]) / 2 + arr[0], (arr[5] - arr[3]) / 2 + arr[3])
        matrix.mapPoints(arr)
        val y5 = arr[1] + arr[3]
        val y6 = arr[5] + arr[7]
        if (y5 < y6 && !top) {
            m1.set((arr[0] + arr[2]) / 2, y5 / 2)
        } else {
            m1.set((arr[4] + arr[6]) / 2, y6 / 2)
        }
        m1.y += config.containerYOffset.toFloat()
        return m1
    }

    /**
     * Null iconRes or text falls back to a per-type default; any unknown type becomes a type 1
     * item.
     */
    fun createItem(
        type: Int,
        iconRes: Int?,
        tintColorRes: Int?,
        text: String?
    ): StickerBubbleItem {
        return when (type) {
            1 -> StickerBubbleItem(
                type = 1,
                iconRes = iconRes ?: R.drawable.bz4,
                text = text ?: context.getString(R.string.djx),
                tintColorRes = tintColorRes
            )
            2 -> StickerBubbleItem(
                type = 2,
                iconRes = iconRes?: R.drawable.a9v,
                text = text ?: context.getString(R.string.fox),
                tintColorRes = tintColorRes
            )
            3 -> StickerBubbleItem(
                type = 3,
                iconRes = iconRes ?: R.drawable.a9y,
                text = text?: context.getString(
                    if (VETLConstants.ReaderConstants.ANIMATION
                    ) R.string.fob else R.string.foa),
                tintColorRes = tintColorRes
            )
            else -> StickerBubbleItem(
                type = 1,
                iconRes = iconRes ?: R.drawable.bz4,
                text = text ?: context.getString(R.string.djx),
                tintColorRes = tintColorRes
            )
        }
    }
    var selectionCallback:SelectionCallback? = null

    private val dialogAction by lazy {
        StickerBubbleHost(context, state, lifecycleOwner)
    }


    /**
     * Stickers missing from textList or not selectable are ignored; nothing is shown for them.
     */
    override fun onStickerClick(
        index: Int,
        type: StickerType,
        x: Float,
        y: Float,
        stickerViewRect: RectF,
        rotation: Float
    ) {
        val current = StickerFinder.findStickerById(
            index,
            textList
        ) ?: return
        if (current.isSelectable().not())
            return
        // Reading the lazy property constructs StickerBubbleHost on the first click, so its state
        // observer exists before the updates below.
        dialogAction
        selectedType = index
        currentType = type
        val r2 = config.items.firstOrNull{ it.stickerType == type }
        val u=r2?.bubbleList?.map {
            createItem(it, null, null, null)
        } ?: ArrayList()
        val res = customMenuProviders.firstOrNull { it.stickerType == type }
        // A matching custom provider wins; otherwise the config's bubble list is used, or an empty
        // list when the type has no config entry.
        val icons = res?.itemsFor(index) ?: u
        state.update({
            val model = copy(items = icons)
            model
        }, true)
        // Copying stickerViewRect keeps the caller's rect unchanged, but a rect supplied by
        // hintController is widened in place by 10dp on every side.
        val highlightRect = hintController.highlightRect ?: RectF(stickerViewRect)
        highlightRect.left -= 10f.dpToPxSystem()
        highlightRect.right += 10f.dpToPxSystem()
        highlightRect.top -= 10f.dpToPxSystem()
        highlightRect.bottom += 10f.dpToPxSystem()
        val realX = x.toInt()
        val realY = y.toInt()
        val rel = RectF(highlightRect)
        this.stickerHost.currentBubble()?.dismiss()
        // Placement falls back in three steps: upper edge with the bubble above; if out of bounds,
        // lower edge with the bubble below; if that is out of bounds too, the tap point with the
        // bubble above.
        val n1 = computeAnchorPoint(rel, rotation, false)
        var top = BubbleGravity.TOP
        var para = n1
        var isTop = true
        if (isOutOfBounds(para, isTop)) {
            para = computeAnchorPoint(rel, rotation, true)
            top = BubbleGravity.BOTTOM
            isTop = false
            if (isOutOfBounds(para, isTop)) {
                para.set((realX).toFloat(), (realY).toFloat())
                top = BubbleGravity.TOP
            }
        }
        state.update({ copy(anchorPoint = para, topShow = top == BubbleGravity.TOP) }, true)
        state.update({ copy(visible = true) }, true)
        isShowing = true
        // The refresher is restarted on every click; its callback does nothing when no custom
        // provider matched.
        animator?.stop()
        animator?.startAutoRefresh {
            res?.resetConfig(customMenuProviders, index, currentType, state)
        }
        // Cancelling the previous job means an earlier tap's timer cannot hide this bubble early;
        // the timeout clears visible but leaves the animator running.
        hideJob?.cancel()
        hideJob = MainScope().launch {
            delay(AUTO_HIDE_DELAY)
            isShowing = false
            state.update({ copy(visible = false) }, false)
        }
    }
}
