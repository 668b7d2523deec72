/*
 * Provides a horizontally scrolling timeline in which the scroll offset in pixels maps to time
 * through scale, measured in time units per pixel. The init block creates the level calculator,
 * the clip view store and the ruler attacher, and later calls in measure, layout, scaling and
 * scrolling read those objects. Pinch gestures and setMainEnd both pass through applyScale, which
 * caps the scale, pushes the new scale and level to the ruler and clip views, and scrolls back to
 * currentTime. The view derives currentTime from scrollX when a scroll is prepared and records
 * each child's offset and time when scrolling finishes.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

class RulerView(
    context: Context,
    attr: AttributeSet?
) : OverScrollContainer(context, attr) {


    private var mainEnd = 300000L

    private var currentTime: Long = 0L

    /**
     * Time units per pixel; init replaces the 1f with 1500 over the pixel size of 50 dp, e.g. 150
     * px at density 3 gives 10.
     */
    private var scale: Float = 1f

    val progressListener: RulerTag?
        get() = null

    val timeListener: RulerMarker?
        get() = null

    var clipListener: ClipListener? = null

    lateinit var rulerLevel: RulerScaleCalculator

    private var totalLength = 300000L

    val rangeProvider = RangeProvider(this)

    val trackApiHolder = LazyFactory.create { TrackApi(rangeProvider) }

    val trackApi: TrackApi
        get() = trackApiHolder.value

    lateinit var clipViewStore: ClipViewStore
    lateinit var rulerAttacher: RulerAttacher


    /**
     * Because childTotalWidth adds width, this works out to totalLength / scale, the timeline's
     * length in pixels.
     */
    override val scrollRange: Int
        get() = max(0, childTotalWidth - width)

    override fun onScrollPrepare() {
        // For example, scrollX 200 at scale 10 gives 2000.
        currentTime = (scrollX * scale).toLong()
        // At the right edge, currentTime is raised to at least mainEnd, so pixel truncation cannot
        // leave it short of the end.
        if (scrollX == childTotalWidth - width) {
            currentTime = if (mainEnd > currentTime) mainEnd else currentTime
        }
        touchBlockEvent
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onDragStateChanged(dragging: Boolean) {
        // Nudges the scroll 10 px left when a drag begins and 10 px right when it ends.
        if (dragging) scrollToX((scrollX-10f).toInt())
        else scrollToX((scrollX+10f).toInt())
        val uptimeMillis = SystemClock.uptimeMillis()
        MotionEvent.obtain(
            uptimeMillis,
            uptimeMillis,
            MotionEvent.ACTION_MOVE,
            trackX,
            trackY,
            0
        ).x
    }

    override fun onPointerMoved(event: MotionEvent) {
        val x = event.x
    }

    override fun onDragEnd() {
    }

    override fun onDragStart() {
    }

    override fun onSecondPointerUp() {
    }

    override fun onPointerReleased() {
    }

    override fun onPinchStart() {
    }

    override fun setTouchBlock(touchBlock: TouchBlock) {
        super.setTouchBlock(touchBlock)
        trackX
    }

    override fun onPinchScale(scale: Double, prevScale: Double) {
        rulerAttacher.container.rulerLevel
        // Multiplies by the ratio of the new pinch scale to the previous one, e.g. 10 with 2.0 /
        // 1.0 becomes 20, before applyScale caps it.
        val newValue = (this.scale * (scale / prevScale)).toFloat()
        applyScale(newValue)
        rulerAttacher.container.rulerLevel
    }

    override fun onScrollFinished() {
        // Stores each clip view's position relative to the scroll and the time it was left at.
        clipViewStore.apply {
            tags.forEach { tag ->
                val clipView = clipViews[tag]
                if (clipView != null) {
                    clipView.stack = clipView.x - container.scrollX
                    clipView.record = container.currentTime
                }
            }
        }
        rulerAttacher.apply {
            rulerView.stack = rulerView.x - container.scrollX
            rulerView.record = container.currentTime
            rulerView.setOver(false)
        }
    }

    init {
        DpUtils.dpToPx(50.0F, context)
        // rulerLevel is built while scale still holds 1f; scale receives its real value only at
        // the end of init.
        this.rulerLevel = RulerScaleCalculator(
            scale,
            context
        )
        clipViewStore = ClipViewStore(this)
        rulerAttacher = RulerAttacher(this)
        scale = 1500f / DpUtils.dpToPx(50.0F, context)
    }

    fun setProgressListener(progressListener: RulerTag) {

    }

    fun setTimeListener(timeListener: RulerMarker) {

    }

    fun setMainEnd(_mainEnd: Long) {
        // Returns early only when both stored lengths already match the new end.
        if (totalLength == mainEnd && mainEnd == _mainEnd) return
        mainEnd = _mainEnd
        totalLength = _mainEnd
        // Forced because the scale cap depends on totalLength even when the scale itself is
        // unchanged.
        applyScale(scale, true)
        rulerAttacher.apply {
            rulerView.setTotalProgress(container.totalLength)
            rulerView.recalculate()
            container.requestLayout()
        }
    }

    fun applyScale(_scale: Float, forceApply:Boolean = false) {
        if (scale == _scale && !forceApply) return
        // The cap lets the whole timeline shrink to no less than a third of the view width, e.g.
        // 300000 over 900 / 3 gives 1000.
        val limitScale = totalLength * 1.0f /(width/3)
        scale = min(_scale, limitScale)
        rulerLevel.selectLevel(scale)

        clipViewStore.run {
            tags.forEach {
                clipViews[it]?.updateScale(container.scale, container.rulerLevel.currentLevel)
            }
        }

        rulerAttacher.run {
            rulerView.scaleParam = container.scale
            rulerView.level = container.rulerLevel.currentLevel
            rulerView.recalculate()
            rulerView.invalidate()
        }
        // Converts the remembered time back to pixels at the new scale, so the same moment stays
        // at the scroll position.
        scrollToX((currentTime/scale).toInt())
        requestLayout()
    }


    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        rulerAttacher.apply {
        }
    }

    override val childTotalWidth: Int
        get() = ((totalLength / scale).toInt() + width)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        rulerAttacher.run {
            // The ruler starts at the horizontal center plus its own offset and spans its
            // preferred size.
            rulerView.layout(
                container.width / 2 +
                        rulerView.xOffset,
                0,
                (container.width / 2 +
                        rulerView.xOffset +
                        rulerView.hopeWidth).toInt(),
                rulerView.hopeHeight.toInt()
            )
        }
        clipViewStore.run {
            tags.forEach { tag ->
                clipViews[tag]?.run {
                    val left = xOffset
                    // Each track is stacked below trackTop, one clip height plus 2 px per track
                    // index.
                    val top = (trackTop + tag.trackIndex * (hopeHeight + 2)).toInt()
                    layout(
                        left,
                        top,
                        (xOffset + this.hopeWidth).toInt(),
                        (top + this.hopeHeight).toInt()
                    )
                }
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var childWidth = 0
        clipViewStore.run {
            tags.forEach { tag ->
                val clipView = clipViews[tag]
                // The clip views' measured heights are summed into childWidth to give the stacked
                // track height.
                childWidth += if (clipView != null) {
                    clipView.measure(widthMeasureSpec, heightMeasureSpec)
                    clipView.measuredHeight
                } else {
                    0
                }
            }
            container.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), childWidth)
        }
        var otherChildHeight = 0
        rulerAttacher.run {
            rulerView.measure(widthMeasureSpec, heightMeasureSpec)
            otherChildHeight += rulerView.measuredHeight
        }
        // The total height is the tracks plus the ruler plus a 20 dp margin.
        val height = childWidth + otherChildHeight + UIUtils.dpToPxInt(20)
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each child gets the new container width, which it receives for its own sizing.
        clipViewStore.run {
            tags.forEach {
                clipViews[it]?.setParentWidth(container.width)
            }
        }
        rulerAttacher.run {
            rulerView.setParentWidth(container.width)
        }
    }

}
