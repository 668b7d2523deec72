/*
 * Draws a horizontal speed slider and turns touches into playback speeds. Ticks and labels come
 * from the values in speedRange. Each gap between two adjacent values covers 100 progress units.
 * currentProgress holds the handle position in those units, and currentSpeed holds the speed times
 * 100. onMeasure sets the track ends and pixelsPerUnit, and onDraw and the touch mapping both
 * depend on them. onTouchEvent moves the handle through updateProgress, reports to a
 * SliderChangeListener2, and fades out the speed label when the finger lifts.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Interpolator
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * All positions run from handleStartX toward trackEndX. In right-to-left layouts that direction is
 * mirrored, so x decreases as progress grows.
 */
class SpeedSliderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Set on ACTION_DOWN inside the track band. MOVE and UP are handled only while it is true.
     */
    private var isTouchingHandle = false
    /**
     * Gates drawing of the live speed label in onDraw. ACTION_UP leaves it true so the fading
     * label stays visible. Only ACTION_CANCEL clears it.
     */
    private var isDragging = false

    private var sliderChangeListener: SliderChangeListener2? = null

    /**
     * Records whether an accepted move happened during the gesture. Together with slideAble, it
     * decides whether onSlideEnd fires.
     */
    private var hasMoved = false
    /**
     * Holds the label fade animation. The next ACTION_DOWN cancels it, and its cancel listener
     * restores full alpha.
     */
    private var runningAnimator: Animator? = null
    /**
     * Set by updateProgress from the listener's canSlide(). A null value counts as true in
     * updateProgress's return.
     */
    var slideAble: Boolean? = true

    private var needHapticFeedBack: Boolean = true

    /**
     * handleStartX is the x of the first speed and trackEndX the x of the last. In right-to-left
     * layouts handleStartX is the right end. onMeasure computes both.
     */
    private var handleStartX: Float = 0f
    private var trackEndX: Float = 0f
    /**
     * Widens the vertical hit band above and below the handle on ACTION_DOWN.
     */
    private val touchSlop: Int = DensityUtils5.dp(10f)

    private var dividerTextMargin = DensityUtils5.dp(25f)
    private var smallDividerHeight = DensityUtils5.dp(4.6f) // 定义刻度长度
    private var smallDividerWidth = DensityUtils5.dp(1f)
    private var bigDividerWidth = DensityUtils5.dp(1f)

    private val textGap = DensityUtils5.dp(12.5f)

    /**
     * Vertical center of the track and handle, set to half the measured height in onMeasure.
     */
    var handleCenterRelativeY = 0f
        private set

    /**
     * One paint serves both big and small ticks. onDraw restyles it at the start of every tick
     * group and again after that group's first line.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        setShadowLayer(
            DensityUtils5.dp(1f).toFloat(), 0f, 0f, 0x40000000.toInt()
        )
    }

    /**
     * Destination rectangle for the handle bitmap, reused every frame.
     */
    private val handleRect = RectF()
    private var handleBoundsSrc: Rect
    private var needText: Boolean = true

    /**
     * Builds a new cubic-bezier interpolator on every read. It is used only for the label fade.
     */
    private val easeOut: Interpolator
        get() = InterpolatorFactory.cubicBezier(0.54f, 0f, 0.94f, 0.74f)

    // 当前速度文本的画笔
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 刻度文本的画笔
     */
    private val tickLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorProtector.parseColor("#CCFFFFFF")
        isAntiAlias = true
        textSize = DensityUtils5.dp(11f).toFloat()
    }
    /**
     * Pixels per progress unit: track length divided by (size - 1) * 100. For example, 6 speeds
     * over a 600 px track give 600 / 500 = 1.2.
     */
    private var pixelsPerUnit = 1f
    /**
     * Handle position in progress units, from leftOffset * 100 up to (size - 1) * 100.
     */
    private var currentProgress = 10
    /**
     * Speed times 100. For example, 1.5x is stored as 150, and onDraw formats it back.
     */
    private var currentSpeed = 10

    /**
     * Scratch bounds shared by onDraw and onMeasure. Every use overwrites it before reading.
     */
    private val textBounds = Rect()
    var enableSliding = true

    private var isTextDown: Boolean = true

    private var handleBitmap: Bitmap

    private var bigDividerHeight: Int
    private var bigDividerColor: Int

    private var dividerTextColor: Int

    private var speedHandleStrokeColor: Int
    private var speedHandleStrokeWidth: Int

    private var speedHandleColor: Int
    private var speedHandleMaskedColor: Int
    /**
     * The bitmap size depends only on radius and stroke width, not color. So handleBoundsSrc stays
     * valid after the rebuild.
     */
    var handleMasked: Boolean = false
        set(value) {
            if (value == field) return
            field = value
            handleBitmap = getSelectBitmap()
            invalidate()
        }

    private var smallDividerColor: Int
    private val tickStrokeWidth = DensityUtils5.dp(1f)

    /**
     * Number of lines per tick group. The value 9 triggers special spacing in onDraw.
     */
    private var smallDividerUnitNum: Int

    private val layoutDirectionLazy = LazyFactory2.lazy {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    /**
     * Speeds at the big ticks. setCurrPosition matches values with left-until-right ranges, which
     * are empty unless entries ascend.
     */
    private val speedRange: ArrayList<Float> = ListUtils16.of(0.1f, 1f, 2f, 5f, 10f, 100f)

    /**
     * With 1, tick labels are truncated to one decimal. Any other value truncates them to two.
     */
    private var fractionLength: Int = 1 // 小数位数

    /**
     * Times 100, this gives the lowest reachable progress (10 units by default). onDraw also
     * shifts the first tick group by that many units.
     */
    private var leftOffset: Float = 0.1f

    private val hapticFeedbackLazy = LazyFactory2.lazy { HapticFeedback() }
    private val hapticFeedback: HapticFeedback
        get() = hapticFeedbackLazy.value

    /**
     * Half the drawn handle side: (width + height - 2) / 4. A 24 px bitmap gives 11.5.
     */
    private val handleHalfSize: Float

    /**
     * Only redraws. pixelsPerUnit is recomputed only in onMeasure and setCurrPosition, so it keeps
     * the old segment count until one of them runs.
     */
    fun setSpeedRange(speeds: ArrayList<Float>) {
        speedRange.clear()
        speedRange.addAll(speeds)
        invalidate()
    }

    private var speedHandleRadius: Int

    /**
     * The handle bitmap must be built after its colors, radius and stroke are read.
     * handleBoundsSrc and handleHalfSize are then taken from that bitmap.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, styleable.ChangeSpeedView)

        dividerTextColor =
            array.getColor(styleable.ChangeSpeedView_dividerTextColor, 0xCCFFFFFF.toInt())
        smallDividerWidth = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_smallDividerWidth,
            DensityUtils5.dp(1f)
        )
        smallDividerHeight = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_smallDividerHeight,
            DensityUtils5.dp(4.6f)
        )
        smallDividerColor = array.getColor(
            styleable.ChangeSpeedView_smallDividerColor,
            0xFFD8D8D8.toInt()
        )
        bigDividerWidth = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_bigDividerWidth,
            DensityUtils5.dp(1f)
        )
        bigDividerHeight = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_bigDividerHeight,
            DensityUtils5.dp(11f)
        )
        bigDividerColor = array.getColor(
            styleable.ChangeSpeedView_bigDividerColor,
            0xFFD8D8D8.toInt()
        )
        dividerTextMargin = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_dividerTextMargin,
            DensityUtils5.dp(25f)
        )
        smallDividerUnitNum =
            array.getInteger(styleable.ChangeSpeedView_smallDividerUnitNum, 9)
        speedHandleMaskedColor = array.getColor(
            styleable.ChangeSpeedView_speedHandleMaskedColor,
            0
        )
        speedHandleColor =
            array.getColor(styleable.ChangeSpeedView_speedHandleColor, 0xFF181718.toInt())
        speedHandleRadius =
            array.getDimensionPixelSize(
                styleable.ChangeSpeedView_speedHandleRadius,
                DensityUtils5.dp(9f)
            )
        speedHandleStrokeColor =
            array.getColor(styleable.ChangeSpeedView_speedHandleStrokeColor, 0xFFFFFFFF.toInt())
        speedHandleStrokeWidth = array.getDimensionPixelSize(
            styleable.ChangeSpeedView_speedHandleStrokeWidth,
            DensityUtils5.dp(3f)
        )
        needText = array.getBoolean(styleable.ChangeSpeedView_needText, true)
        needHapticFeedBack =
            array.getBoolean(styleable.ChangeSpeedView_needHapticFeedBack, true)
        isTextDown = array.getBoolean(styleable.ChangeSpeedView_isTextDown, true)
        fractionLength = array.getInteger(styleable.ChangeSpeedView_fractionLength, 1)
        leftOffset = array.getFloat(styleable.ChangeSpeedView_leftOffset, 0.1f)
        array.recycle()

        // Both paints take dividerTextColor, replacing the color set in tickLabelPaint's
        // initializer.
        labelPaint.apply {
            setColor(dividerTextColor)
        }.apply {
            isAntiAlias = true
            textSize = DensityUtils5.dp(11f).toFloat()
        }

        tickLabelPaint.apply {
            setColor(dividerTextColor)
        }.apply {
            isAntiAlias = true
            textSize = DensityUtils5.dp(11f).toFloat()
        }

        handleBitmap = getSelectBitmap()

        handleBoundsSrc = Rect(0, 0, handleBitmap.width, handleBitmap.height)

        handleHalfSize = (handleBitmap.width + handleBitmap.height - 2) / 4f
    }


    // 触摸坐标转换为进度值
    private fun touchToPosition(x: Float): Int {
        val position: Int
        val offset = (leftOffset * 100).toInt()
        if (isRtl()) {
            // In right-to-left layouts trackEndX is the lower bound, so the range runs from the
            // far end up to the minimum-offset point.
            if (x in trackEndX..(handleStartX - offset * pixelsPerUnit)) {
                position = ceil(abs(handleStartX - x) / pixelsPerUnit).toInt()
            } else {
                position = if (x > handleStartX - offset * pixelsPerUnit) {
                    offset
                } else {
                    (speedRange.size - 1) * 100
                }
            }
        } else {
            if (x in (handleStartX + offset * pixelsPerUnit)..trackEndX) {
                position = ceil((x - handleStartX) / pixelsPerUnit).toInt()
            } else {
                position = if (x < handleStartX + offset * pixelsPerUnit) {
                    offset
                } else {
                    (speedRange.size - 1) * 100
                }
            }
        }
        return position.toInt()
    }

    /**
     * Converts progress units to speed times 100 by linear interpolation inside the segment.
     * Despite its name, it returns a speed, not a progress value. Values below leftOffset * 100
     * clamp to it.
     */
    private fun convertPositionToProgress(position: Int): Int {
        val offset = (100f * leftOffset).toInt()
        val size = speedRange.size
        return when {
            position < offset -> offset
            // For progress below 201 (with a positive offset), progress is returned unchanged as
            // the speed. With the default range 0.1, 1, 2, this matches interpolation, since those
            // segments span 0.1–1x and 1–2x.
            offset > 0 && position < 201 && position in (0 + offset)..Int.MAX_VALUE -> position
            else -> {
                // Segment bounds are inclusive, so a boundary such as 300 matches two segments.
                // first() takes the lower one: 200 + 100 * 3 = 500.
                val filter = (0..size - 2).filter {
                    position in (it * 100)..((it + 1) * 100)
                }
                // No segment matches progress beyond (size - 1) * 100, so the largest speed is
                // returned.
                if (filter.isEmpty()) {
                    return (speedRange.max() * 100).toInt()
                }
                val i = filter.first()
                // Example with the default range: progress 450 falls in segment 4 (10x to 100x),
                // so unit = 90. The result is 1000 + 50 * 90 = 5500, which is 55x.
                val unit = speedRange[i + 1] - speedRange[i]

                (speedRange[i] * 100).toInt() + ((position - i * 100) * unit).toInt()
            }
        }
    }

    /**
     * Sets the slider from a speed times 100. It inverts convertPositionToProgress: it stores the
     * speed, then finds the segment holding it and interpolates back to progress units. If no
     * segment holds the speed (at or above the last value times 100), the handle goes to the far
     * end, (size - 1) * 100.
     */
    fun setCurrPosition(position: Int) {
        currentSpeed = position
        val leftOffset = (100f * leftOffset).toInt()
        val size = speedRange.size
        currentProgress = when {
            // Speeds below leftOffset * 100 are used directly as progress.
            leftOffset >= 0 && position < leftOffset -> position
            else -> {
                val indexFirst =
                    (0..size - 2).indexOfFirst {
                        val left = (speedRange[it] * 100).toInt()
                        val right = (speedRange[it + 1] * 100).toInt()
                        position in (left) until right
                    }
                if (indexFirst != -1) {
                    val leftValue = (speedRange[indexFirst] * 100).toInt()
                    // Example: 350 lies in 200 until 500. (350 - 200) / 3 = 50, plus 2 * 100 gives
                    // 250 units.
                    if (indexFirst != 0) {
                        val temp = (position - leftValue)
                        (temp /
                                (speedRange[indexFirst + 1] -
                                        speedRange[indexFirst]))
                            .toInt() + indexFirst * 100
                    }else {
                        // In the first segment, leftValue and leftOffset cancel when the first
                        // speed is 0.1, so 50 maps to (50 - 10) / 1 + 10 = 50.
                        val temp = (position - leftValue)
                        (temp /
                                (speedRange[indexFirst + 1] -
                                        0f))
                            .toInt() + leftOffset
                    }
                } else speedRange.size * 100 - 100
            }
        }
        // Recomputed here because this call can come before onMeasure has set the track ends.
        pixelsPerUnit = abs(trackEndX - handleStartX) / ((speedRange.size - 1) * 100)
        invalidate()
    }

    /**
     * The x reported to the listener. The left-to-right result matches the handle center drawn in
     * onDraw.
     */
    private fun handleX(): Float {
        return if (isRtl()) {
            handleStartX - pixelsPerUnit * currentProgress - measuredWidth
        } else {
            handleStartX + pixelsPerUnit * currentProgress
        }
    }

    fun isRtl(): Boolean {
        return layoutDirectionLazy.value
    }

    /**
     * Turns a touch x into progress and speed. currentSpeed is always updated. Progress is
     * committed only when it changed and the listener does not veto. Returns false only when
     * canSlide() has vetoed, now or earlier in the gesture.
     */
    private fun updateProgress(x: Float, eventState: Int): Boolean {
        val touchToPosition = touchToPosition(x)
        val convertPositionToProgress = convertPositionToProgress(touchToPosition)
        currentSpeed = convertPositionToProgress
        // Nothing else happens when the touch maps to the current progress. The previous slideAble
        // value is then returned.
        if (currentProgress != touchToPosition) {
            if (needHapticFeedBack) {
                // Vibrates only when the new speed equals a range value exactly, for example
                // landing on 200 for 2x.
                speedRange.firstOrNull {
                    (it * 100).toInt() == convertPositionToProgress
                }.let {
                    it ?: return@let
                    hapticFeedback.perform(this, HapticType.VIBRATE_IMPACT_LIGHT)
                }
            }
            // On a veto, the handle stays where it was, but currentSpeed has already taken the new
            // value.
            if (sliderChangeListener?.canSlide() == false) {
                slideAble = false
            } else {
                currentProgress = touchToPosition
                sliderChangeListener?.onSlideStart()
                // onProgressChanged fires here only for moves. ACTION_DOWN reports its own value
                // after this returns.
                if (eventState == MotionEvent.ACTION_MOVE) {
                    sliderChangeListener?.onProgressChanged(
                        handleX(),
                        currentSpeed,
                    )
                }
                slideAble = true
            }
        }
        return slideAble ?: true
    }

    /**
     * Renders the handle as an oval with fill and stroke into a square bitmap. The fill is the
     * masked color while handleMasked is set.
     */
    fun getSelectBitmap(): Bitmap {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.OVAL
        gradientDrawable.setColor(speedHandleColor)
        if (handleMasked) gradientDrawable.setColor(speedHandleMaskedColor)
        gradientDrawable.setStroke(speedHandleStrokeWidth, speedHandleStrokeColor)
        // Side = (radius + stroke) * 2. The defaults 9dp and 3dp give 24dp. A non-positive result
        // falls back to 15dp.
        val radius = (speedHandleRadius + speedHandleStrokeWidth) * 2
        gradientDrawable.setSize(
            if (radius <= 0) DensityUtils5.dp(15f) else radius,
            if (radius <= 0) DensityUtils5.dp(15f) else radius
        )
        val bitmap = Bitmap.createBitmap(
            if (radius <= 0) DensityUtils5.dp(15f) else radius,
            if (radius <= 0) DensityUtils5.dp(15f) else radius,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        gradientDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
        gradientDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Outer radius including the stroke, equal to half the bitmap side before any fallback.
     */
    val handleRadius: Float
        get() = (speedHandleRadius + speedHandleStrokeWidth).toFloat()

    /**
     * Draws in order: the live speed label, then each tick group and its label, then the handle on
     * top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentX = if (isRtl()) {
            handleStartX - pixelsPerUnit * currentProgress
        } else {
            handleStartX + pixelsPerUnit * currentProgress
        }
        // Truncates to one decimal through integer division. For example, 155 / 10 = 15, giving
        // "1.5x".
        val format =
            "%.1fx".format(Locale.ENGLISH, currentSpeed.div(10).toFloat().div(10))

        labelPaint.getTextBounds(format, 0, format.length, textBounds)
        val textX = currentX - textBounds.width() / 2f - DensityUtils5.dp(1f)
        // Places the label baseline textGap above the handle's top edge.
        val textY = handleCenterRelativeY - handleHalfSize - textGap

        if (isDragging && needText) canvas.drawText(format, textX, textY, labelPaint)

        val size = speedRange.size
        // One pass per speed value. Big ticks are evenly spaced, 100 units apart.
        repeat(size) {
            val itemX: Float
            itemX = if (isRtl()) {
                handleStartX - it * (abs(trackEndX - handleStartX) / (size - 1))
            } else {
                handleStartX + it * ((trackEndX - handleStartX) / (size - 1))
            }
            // sum is the total number of lines drawn across all groups. With 9 it is 10 * (size -
            // 1). For 6 speeds over 500 px that gives 50 lines, 10 px (10 units) apart.
            val sum =
                if (smallDividerUnitNum == 9) (smallDividerUnitNum * (size - 1) + (size - 1)) else (smallDividerUnitNum * (size - 1) + size)

            val smallDividerSpace =
                abs(trackEndX - handleStartX) / sum
            // The last value gets a single big tick. The others get a group of smallDividerUnitNum
            // + 1 lines.
            val smallDividerNum = if (it == 0) {
                smallDividerUnitNum + 1
            } else if (it == size - 1) 1 else smallDividerUnitNum + 1
            // With 9, the first group draws one line fewer. Together with the leftOffset shift (10
            // units), its lines cover 10 to 90 and stop before the next big tick at 100.
            val realSmallDividerUnitNum = if (it == 0 && smallDividerUnitNum == 9) 9 else smallDividerNum
            // Shifts only the first group so its big tick sits at the lowest reachable progress.
            val offset = if (it == 0) leftOffset * 100 * pixelsPerUnit else 0f
            val tickX = if (isRtl()) itemX - offset else itemX + offset
            var dividerX = tickX
            var dividerHeight: Int = bigDividerHeight
            dividerPaint.strokeWidth = bigDividerWidth.toFloat()
            dividerPaint.color = bigDividerColor
            repeat(realSmallDividerUnitNum) {
                when (it) {
                    0 -> {
                        // 绘制大刻度线
                    }

                    1 -> {
                        dividerHeight = smallDividerHeight
                        dividerPaint.strokeWidth = smallDividerWidth.toFloat()
                        dividerPaint.color = smallDividerColor
                    }
                }
                canvas?.drawLine(
                    (dividerX - tickStrokeWidth / 2), (handleCenterRelativeY - (dividerHeight / 2)),
                    (dividerX - tickStrokeWidth / 2), (handleCenterRelativeY + (dividerHeight / 2)),
                    dividerPaint
                )
                if (isRtl()) dividerX -= smallDividerSpace
                else dividerX += smallDividerSpace
            }
            // Whole values drop their decimals. 1.0 becomes "1x", while 0.1 stays "0.1x".
            val let = if (fractionLength == 1) {
                val div = (speedRange[it] * 10).toInt().toFloat().div(10f)
                div.let { if (it.toInt().toFloat() == it) it.toInt() else it }
            } else {
                val div = (speedRange[it] * 100).toInt().toFloat().div(100f)
                div.let { if (it.toInt().toFloat() == it) it.toInt() else it }
            }
            val tickText = "${let}x"
            tickLabelPaint.getTextBounds(tickText, 0, tickText.length, textBounds)
            val smallDividerTextX =
                tickX - textBounds.width() / 2f - DensityUtils5.dp(1f)
            // Puts the label below the track when isTextDown is set, else above. The gap is
            // dividerTextMargin plus half the big tick height.
            val smallDividerTextY = if (isTextDown) handleCenterRelativeY + dividerTextMargin + bigDividerHeight / 2 + textBounds.height() else handleCenterRelativeY - dividerTextMargin - bigDividerHeight / 2
            canvas?.drawText(
                tickText, smallDividerTextX, smallDividerTextY, tickLabelPaint
            )
        }

        // Scales the bitmap into a square of side 2 * handleHalfSize centered on the progress x.
        handleRect.set(
            currentX - handleHalfSize,
            handleCenterRelativeY - handleHalfSize,
            currentX + handleHalfSize,
            handleCenterRelativeY + handleHalfSize
        )
        canvas.drawBitmap(handleBitmap, handleBoundsSrc, handleRect, null)
    }


    /**
     * Width is the given size, or the screen width when unspecified. Height is enough for the
     * handle plus a label of the widest text, "100x", above and below, with padding. The track
     * ends are inset so the handle and that label fit inside the padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode: Int = MeasureSpec.getMode(widthMeasureSpec)
        var measuredWidth: Int
        measuredWidth = when (widthMode) {
            MeasureSpec.UNSPECIFIED -> DensityUtils5.screenWidth(context)
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.AT_MOST -> MeasureSpec.getSize(widthMeasureSpec)
            else -> 0
        }
        var measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        val maxText = "100x"
        labelPaint.getTextBounds(maxText, 0, maxText.length, textBounds)
        // Twice the handle half size, label height and gap, so the layout stays symmetric around
        // handleCenterRelativeY.
        val totalH =
            (2 * (handleHalfSize + textBounds.height() + textGap)).toInt() + paddingTop + paddingBottom
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        when (heightMode) {
            MeasureSpec.EXACTLY -> {}
            MeasureSpec.AT_MOST -> {
                measuredHeight = min(totalH, measuredHeight)
            }

            MeasureSpec.UNSPECIFIED -> measuredHeight = totalH
        }
        setMeasuredDimension(measuredWidth, measuredHeight)

        val leftRtl = ViewPaddingUtils.getLeftPadding(this)
        val rightRtl = ViewPaddingUtils.getRightPadding(this)

        // The inset is the larger of half the handle and half the "100x" label width.
        val rangeSegment = max(handleHalfSize, textBounds.width() / 2f)
        handleStartX = if (isRtl()) measuredWidth - rightRtl - rangeSegment else leftRtl + rangeSegment
        trackEndX = if (isRtl()) leftRtl + rangeSegment else measuredWidth - rightRtl - rangeSegment
        handleCenterRelativeY = measuredHeight / 2f
        // An empty speedRange would make the unit count negative, so pixelsPerUnit keeps its
        // previous value.
        if (speedRange.isEmpty()) return
        pixelsPerUnit =
            abs(trackEndX - handleStartX) / ((speedRange.size - 1) * 100)
    }

    /**
     * Handles one gesture: down picks up the handle, moves drag it, and up or cancel ends the
     * slide. Returning false on down or on a vetoed move stops this view from handling the rest of
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // While disabled, a down shows a toast and consumes the touch without moving the
                // handle.
                if (!enableSliding) {
                    ToastUtils2.showToast(R.string.i5g)
                    return true
                }
                hasMoved = false
                labelPaint.alpha = 255
                // Cancelling the fade triggers its cancel listener, which restores full alpha.
                runningAnimator?.cancel()
                // The speed is computed before updateProgress, so ACTION_DOWN reports the raw
                // touch speed even if canSlide() vetoes the move.
                val progress = convertPositionToProgress(touchToPosition(event.x))

                sliderChangeListener?.onTouchDown()
                // The hit test accepts any x along the track within the handle's height plus
                // touchSlop. A tap on the track jumps the handle there.
                val isTouchInHandle = if (isRtl()) {
                    event.x in trackEndX..handleStartX && event.y in (handleCenterRelativeY - handleHalfSize - touchSlop)..(handleCenterRelativeY + handleHalfSize + touchSlop)
                } else {
                    event.x in handleStartX..trackEndX && event.y in (handleCenterRelativeY - handleHalfSize - touchSlop)..(handleCenterRelativeY + handleHalfSize + touchSlop)
                }

                if (isTouchInHandle) {
                    if (!updateProgress(event.x, MotionEvent.ACTION_DOWN)) return false
                    isTouchingHandle = true
                    isDragging = true
                    sliderChangeListener?.onProgressChanged(
                        handleX(),
                        progress,
                    )
                }
            }

            // Moves are ignored unless the gesture started on the track. A veto clears hasMoved
            // and gives up the gesture.
            MotionEvent.ACTION_MOVE -> if (isTouchingHandle) {
                labelPaint.alpha = 255
                updateProgress(event.x, MotionEvent.ACTION_MOVE)
                if (slideAble == false) {
                    hasMoved = false
                    return false
                } else hasMoved = true
            }

            // onSlideEnd gets the last computed speed. The label then fades from full alpha to
            // zero over 2000 ms, redrawing each frame.
            MotionEvent.ACTION_UP -> if (isTouchingHandle) {
                isTouchingHandle = false
                val conditionDragging: Boolean =
                    (slideAble == true || hasMoved == true)
                if (conditionDragging) sliderChangeListener?.onSlideEnd(currentSpeed)
                runningAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                    addUpdateListener {
                        labelPaint.alpha = ((it.animatedValue as Float) * 255).toInt()
                        invalidate()
                    }
                    addListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) = Unit

                            // Restores alpha so a cancelled fade does not leave the label
                            // invisible for the next drag.
                            override fun onAnimationCancel(animation: Animator) {
                                labelPaint.alpha = 255
                                invalidate()
                            }
                        }
                    )
                    interpolator = easeOut
                    duration = 2000
                    start()
                }
            }

            // Unlike UP, cancel hides the label at once by clearing isDragging, with no fade.
            MotionEvent.ACTION_CANCEL -> {
                if (isTouchingHandle) {
                    isTouchingHandle = false
                    val conditionDragging: Boolean = slideAble == true || hasMoved
                    if (conditionDragging) sliderChangeListener?.onSlideEnd(currentSpeed)
                }
                isDragging = false
            }
        }
        // Every handled event redraws and is consumed, except the early false returns above.
        invalidate()
        return true
    }

    /**
     * Passing null removes the listener. All callbacks are null-safe, and a missing listener never
     * vetoes.
     */
    fun setOnSliderChangeListener(listener: SliderChangeListener2?) {
        sliderChangeListener = listener
    }

    /**
     * Applies only to the tick labels. The live speed label keeps its own typeface.
     */
    fun setTextTypeface(typeface: Typeface?) {
        tickLabelPaint.typeface = typeface
        invalidate()
    }
}
