/*
 * Renders progress as circular arcs inside arcRect, using stroke paints from BaseProgressView that
 * the init block sets to a 6dp width and theme colors. onDraw has two modes. When
 * actualBitrateIndex is 2 it calls drawSegments, which splits the circle among avatarContainer
 * entries by mVideoLength and draws the entry at aiLabel in detail. In the other mode it draws one
 * arc from the top whose angle comes from getSweepAngle, optionally split at an extraSegment
 * boundary, and then adds ticks through drawSegmentMarkers. setCircleRadius positions arcRect
 * around the measured center, and onSizeChanged puts a gradient shader on the progress paint.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34

open class SegmentedProgressView2(
    context: Context,
    attrs: AttributeSet,
) : BaseProgressView(context, attrs, 0) {
    @JvmField
    var gradientColors: IntArray? = null

    @JvmField
    var gradientStops: FloatArray? = null

    @JvmField
    val arcRect = LazyFactory2.create(AwS561S0100000_34(this, 1647))

    /**
     * Half of capSweep. Subtracting it centers a tick on a boundary angle: a boundary at 90° gives
     * a tick from 88.5° to 91.5°.
     */
    @JvmField
    val capOffset = 3.0f / 2.0f

    /**
     * Degrees added to a tick's start so that the tick sits just past an arc's end instead of
     * straddling it.
     */
    @JvmField
    val startOffset = 2.0f

    /**
     * Half the stroke width. setCircleRadius pulls each side of arcRect in by this amount so that
     * the stroke's outer edge lands on the requested radius.
     */
    @JvmField
    val arcInset: Float

    /**
     * Width in degrees of every tick drawn with overlayPaint or boardsAbility.
     */
    @JvmField
    val capSweep = 3.0f

    /**
     * -1 means no countdown. Both drawing modes skip the countdown arc unless this value is
     * positive.
     */
    @JvmField
    var countDownStopTime = -1L

    @JvmField
    var circleRadius = 0.0f

    init {
        // One stroke width shared by every paint configured below; the same value also feeds
        // arcInset.
        val dp2px = (NoYzLongAdapter.dp2px(6.0f, context)).toFloat()
        arcInset = dp2px / 2.0f
        // Colors below are resolved against gc, and a fixed color int is used whenever resolution
        // returns null.
        val gc = TuxDialogHelper.createDialog(R.style.x4, getContext())

        val paint = progressPaint
        paint?.strokeWidth = dp2px
        paint?.style = Paint.Style.STROKE
        paint?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.zd, gc) ?: -65536

        trackPaint?.strokeWidth = dp2px
        trackPaint?.style = Paint.Style.STROKE
        trackPaint?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.dy, gc) ?: -1

        overlayPaint?.strokeWidth = dp2px
        overlayPaint?.style = Paint.Style.STROKE

        cutSameHelper?.strokeWidth = dp2px
        cutSameHelper?.style = Paint.Style.STROKE

        ghostPaint?.strokeWidth = dp2px
        ghostPaint?.style = Paint.Style.STROKE
        ghostPaint?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.zd, gc) ?: -65536
        // 86 out of 255 makes the ghost arcs, the non-current segments in drawSegments, roughly
        // one third opaque.
        ghostPaint?.alpha = 86

        boardsAbility?.strokeWidth = dp2px
        boardsAbility?.style = Paint.Style.STROKE

        bufferPercent?.strokeWidth = dp2px
        bufferPercent?.style = Paint.Style.STROKE
        bufferPercent?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.zd, gc) ?: -65536

        leadPaint?.strokeWidth = dp2px
        leadPaint?.style = Paint.Style.STROKE
        leadPaint?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.zd, gc) ?: -65536

        overflowPaint?.strokeWidth = dp2px
        overflowPaint?.style = Paint.Style.STROKE
        overflowPaint?.color = ThemeAttrResolver2.resolveThemeColorOrNull(R.attr.zi, gc) ?: -16776961

        // A radius of -1 makes the first setCircleRadius call with a real radius differ from it,
        // so that call lays out arcRect.
        circleRadius = -1.0f
    }

    private fun getMArcRectF(): RectF = arcRect.value as RectF

    @Override
    final override fun drawSegments(canvas: Canvas?) {
        cutSameHelper.strokeCap = Paint.Cap.BUTT
        var mapCounter = 0L
        // Sum of all segment lengths. 360 divided by it gives degrees per unit: segments of 2000
        // and 6000 get 0.045° per unit, so they span 90° and 270°. An empty list makes the
        // division infinite, but then neither loop runs.
        this.avatarContainer.forEach { mapCounter += it.mVideoLength }

        val mapLength = 360.0f / mapCounter
        var sweep = -90.0f
        for ((index, seg) in this.avatarContainer.withIndex()) {
            val segAngle = mapLength * seg.mVideoLength.toFloat()
            // Only the segment at aiLabel gets the countdown, progress, marker ticks and
            // highlight; every other segment is a plain ghostPaint arc.
            if (index == this.aiLabel) {
                // Countdown ring
                val countdownProgress = this.countDownStopTime
                if (countdownProgress > 0L) {
                    val countdownAngle = mapLength * 1000 * countdownProgress.toFloat()
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), sweep, countdownAngle, false, this.trackPaint)
                        // A tick marks the countdown's end, shifted forward by startOffset minus
                        // capOffset.
                        canvas.drawArc(getMArcRectF(), sweep + countdownAngle - this.capOffset + this.startOffset, this.capSweep, false, this.overlayPaint)
                    }
                }

                // Progress within the current segment
                val disposableRef = this.cacheIndex
                if (disposableRef != null && this.cameraOrientation >= 0L) {
                    this.progressPaint.strokeCap = Paint.Cap.BUTT
                    // Capped at segAngle so the progress arc never spills into the next segment's
                    // span.
                    val progressAngle = minOf(mapLength * 1000 * this.cameraOrientation.toFloat(), segAngle)
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), sweep, progressAngle, false, this.progressPaint)
                    }
                    var markerSweep = sweep
                    val ext = this.cacheIndex
                    val extList: List<TimeSpeedModelExtension>?
                    if (ext != null) {
                        extList = ext
                    } else {
                        extList = null
                    }
                    if (extList != null) {
                        extList.forEach { extension ->
                            markerSweep += TimeSpeedModelExtension.calculateRealTime(extension.duration, extension.speed).toLong() * (mapLength * 1000)
                            // Each extension advances markerSweep by its speed-adjusted duration.
                            // A tick is drawn only while it falls strictly inside the current
                            // segment, so a tick landing exactly on the segment end is left to the
                            // divider pass.
                            if (markerSweep < sweep + segAngle) {
                                if (canvas != null) {
                                    canvas.drawArc(getMArcRectF(), markerSweep - this.capOffset + this.startOffset, this.capSweep, false, this.overlayPaint)
                                }
                            }
                        }
                    }
                }

                // Highlight of the current segment
                if (this.cameraDelegateHolder) {
                    // bindTimeMillis is multiplied by 255 and truncated to an alpha, so 0.5 gives
                    // 127.
                    this.bufferPercent.setAlpha((this.bindTimeMillis * 255.0f).toInt())
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), sweep, segAngle, false, this.bufferPercent)
                    }
                }
            } else if (canvas != null) {
                canvas.drawArc(getMArcRectF(), sweep, segAngle, false, this.ghostPaint)
            }
            // Starting from -90° places the first segment at the top; each segment then begins
            // where the previous one ended.
            sweep = sweep + segAngle
        }

        mapCounter = 0L
        // This second pass runs after all arcs are drawn, so the divider ticks, centered on each
        // segment's start angle, sit on top. The current segment's divider uses boardsAbility with
        // its alpha taken from commentCid.
        this.avatarContainer.forEach { mapCounter += it.mVideoLength }

        val pieSize = 360.0f / mapCounter
        var dividerAngle = -90.0f
        for ((index, seg) in this.avatarContainer.withIndex()) {
            val segAngle = pieSize * seg.mVideoLength.toFloat()
            if (index == this.aiLabel) {
                this.boardsAbility.setAlpha((this.commentCid * 255.0f).toInt())
                if (canvas != null) {
                    canvas.drawArc(getMArcRectF(), dividerAngle - this.capOffset, this.capSweep, false, boardsAbility)
                }
            } else if (canvas != null) {
                canvas.drawArc(getMArcRectF(), dividerAngle - this.capOffset, this.capSweep, false, this.overlayPaint)
            }
            dividerAngle += segAngle
        }
    }

    /**
     * Maps a duration to degrees of the full circle relative to anchorId. When extraSegment
     * exists, its duration is added to the denominator, and the result is capped at 360. With
     * anchorId 15000, a duration of 5000 gives 120° with no extra segment, and 90° when the extra
     * segment is 5000.
     */
    fun getSweepAngle(duration: Long): Float {
        return when (val e = this.extraSegment) {
            null -> minOf((duration / this.anchorId.toFloat()) * 360, 360.0f)
            else -> minOf((duration.toFloat() / (this.anchorId + e.duration)) * 360, 360.0f)
        }
    }

    @Override
    final override fun onDraw(canvas: Canvas?) {
        // Mode 2 uses the multi-segment drawing and skips everything below, including
        // drawSegmentMarkers.
        if (this.actualBitrateIndex == 2) {
            drawSegments(canvas)
            return
        }
        var z = false

        this.cutSameHelper.strokeCap = Paint.Cap.ROUND
        // Round caps apply in this mode. drawSegments sets these paints to butt caps again when
        // mode 2 is active.
        this.progressPaint.strokeCap = Paint.Cap.ROUND

        val sweep = getSweepAngle(this.progressMillis)

        val countdownProgress = this.countDownStopTime
        if (countdownProgress > 0L) {
            // With an extra segment, its duration is added to both numerator and denominator. For
            // example, anchorId 10000, extra 2000 and countdown 4000 give 6000/12000·360 = 180°.
            val countdownAngle = when (val e = this.extraSegment) {
                null -> minOf(countdownProgress.toFloat() / this.anchorId * 360, 360.0f)
                else -> minOf((countdownProgress.toFloat() + e.duration) / (this.anchorId + e.duration) * 360, 360.0f)
            }
            if (canvas != null) {
                canvas.drawArc(getMArcRectF(), -90.0f, countdownAngle + this.startOffset, false, this.trackPaint)
                // Below a full circle the end tick sits just past the countdown arc. At the 360
                // cap it is pulled back by capOffset so that it ends before the top.
                if (countdownAngle < 360.0f) {
                    canvas.drawArc(getMArcRectF(), countdownAngle - 90.0f + this.startOffset, this.capSweep, false, this.overlayPaint)
                } else {
                    canvas.drawArc(getMArcRectF(), countdownAngle - 90.0f - this.capOffset, this.capSweep, false, this.overlayPaint)
                }
            }
        }

        when (val extraSegment = this.extraSegment) {
            null -> {
                if (canvas != null) {
                    canvas.drawArc(getMArcRectF(), -90.0f, sweep, false, this.progressPaint)
                }
            }
            else -> {
                // extraArc is the share of the circle covered by the extra segment, drawn from the
                // top with leadPaint. Any progress beyond it is drawn with overflowPaint, starting
                // at extraArc.
                val extraArc = getSweepAngle(extraSegment.duration)
                if (canvas != null) {
                    if (sweep > extraArc) {
                        // At 359° or more both arcs switch to butt caps, so their ends are flat
                        // where they meet near the top.
                        if (sweep >= 359.0f) {
                            z = true
                        }
                        if (z) {
                            this.overflowPaint.strokeCap = Paint.Cap.BUTT
                            this.leadPaint.strokeCap = Paint.Cap.BUTT
                        } else {
                            this.overflowPaint.strokeCap = Paint.Cap.ROUND
                            this.leadPaint.strokeCap = Paint.Cap.ROUND
                        }
                        canvas.drawArc(getMArcRectF(), extraArc - 90.0f, sweep - extraArc, false, this.overflowPaint)
                    } else {
                        this.overflowPaint.strokeCap = Paint.Cap.ROUND
                        this.leadPaint.strokeCap = Paint.Cap.ROUND
                    }
                    // Drawn after the overflow arc, so it paints over the spot where the two arcs
                    // meet.
                    canvas.drawArc(getMArcRectF(), -90.0f, extraArc, false, this.leadPaint)
                }
            }
        }

        // When avatarView is true, no marker ticks are drawn in this mode.
        if (this.avatarView) return
        drawSegmentMarkers(sweep, canvas)
    }

    /**
     * Centers arcRect on the measured size and insets each side by arcInset. A 200×200 view with
     * radius 100 and arcInset 9 gives a rect from 9 to 191. An unchanged radius does nothing, so a
     * later size change leaves the rect as it was until a different radius arrives.
     */
    fun setCircleRadius(radius: Float) {
        if (this.circleRadius != radius) {
            this.circleRadius = radius
            val centerX = (measuredWidth / 2.0f)
            val centerY = (measuredHeight / 2.0f)
            getMArcRectF().left = centerX - this.circleRadius + this.arcInset
            getMArcRectF().top = centerY - this.circleRadius + this.arcInset
            getMArcRectF().right = centerX + this.circleRadius - this.arcInset
            getMArcRectF().bottom = centerY + this.circleRadius - this.arcInset
            invalidate()
        }
    }

    fun setCountDownStopTime(countDownStopTimeMs: Long) {
        // Only stores the value without invalidating, so the change shows on the next redraw.
        this.countDownStopTime = countDownStopTimeMs
    }

    fun setProgressColor(color: Int) {
        // When onSizeChanged has set a shader on this paint, the shader decides the stroke's color
        // rather than this value.
        this.progressPaint?.color = color
    }

    @Override
    final override fun drawSegmentMarkers(sweep: Float, canvas: Canvas?) {
        // Running duration. It starts with the extra segment and then adds each marker's
        // speed-adjusted duration. Each sum is mapped through getSweepAngle to a tick angle
        // measured from the top.
        var accumulated = 0L
        val extension = this.extraSegment
        if (extension != null) {
            accumulated += extension.duration
            val separatorSweep = getSweepAngle(accumulated)
            // A separator below 360 is shifted forward by startOffset, except when progress is
            // nearly full, where it is drawn unshifted. At the 360 cap it is pulled back by
            // capOffset.
            if (separatorSweep < 360.0f) {
                if (sweep >= 359.0f) {
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), separatorSweep - 90.0f, this.capSweep, false, this.overlayPaint)
                    }
                } else if (canvas != null) {
                    canvas.drawArc(getMArcRectF(), separatorSweep - 90.0f + this.startOffset, this.capSweep, false, this.overlayPaint)
                }
            } else if (canvas != null) {
                canvas.drawArc(getMArcRectF(), separatorSweep - 90.0f - this.capOffset, this.capSweep, false, this.overlayPaint)
            }
        }

        val markers = this.markerExtensions
        if (markers != null) {
            for (i in 0 until markers.size) {
                val model = ListProtector.get(this.markerExtensions, i)
                accumulated = accumulated + TimeSpeedModelExtension.calculateRealTime(model.duration, model.speed).toLong()
                val markerSweep = getSweepAngle(accumulated)
                // Same placement rule as the separator, but without the nearly-full special case.
                if (markerSweep < 360.0f) {
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), markerSweep - 90.0f + this.startOffset, this.capSweep, false, this.overlayPaint)
                    }
                } else {
                    if (canvas != null) {
                        canvas.drawArc(getMArcRectF(), markerSweep - 90.0f - this.capOffset, this.capSweep, false, this.overlayPaint)
                    }
                }
            }
        }
    }

    @Override
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val colors = this.gradientColors
        val stops = this.gradientStops
        // A shader is built only when the view has a size and both gradient arrays are set. The
        // gradient runs diagonally from the top-left to the bottom-right corner, and
        // LinearGradient needs colors and stops of equal length.
        if (w > 0 && h > 0 && colors != null && stops != null) {
            this.progressPaint?.let { paint ->
                paint.shader = LinearGradient(
                    0.0f,
                    0.0f,
                    width.toFloat(),
                    height.toFloat(),
                    colors,
                    stops,
                    Shader.TileMode.CLAMP
                )
            }
        } else {
            this.progressPaint?.shader
        }
    }
}
