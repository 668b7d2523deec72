/*
 * Keeps a slanted three-stop highlight gradient for a text view and shifts it across the view
 * while an animator runs. onSizeChanged builds the gradient once from lazily loaded colors and a
 * band width. onDraw translates it by lightOffset times the view width before the superclass
 * draws. The paint, colors, animators and band width all come from lazy factories.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS418S0200000_24
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS559S0100000_32

class ShimmerTextView2(context: Context, attrs: AttributeSet?) : TuxTextView(context, attrs, R.attr.yd) {
    private val paintLazy = lazy(AwS559S0100000_32(this, 933))
    val shimmerPaint: Paint
        get() = paintLazy.value as Paint
    private val gradientMatrix: Matrix by lazy { Matrix() }
    private val startTextColorLazy = lazy(AwS530S0100000_3(context, 252))
    private val startTextColor: Int?
        get() = startTextColorLazy.value as Int?
    private val hightLightColorLazy = lazy(AwS530S0100000_3(context, 251))
    private val hightLightColor: Int?
        get() = hightLightColorLazy.value as Int?
    private val highlightAnimLazy = lazy(AwS559S0100000_32(this, 931))
    private val highlightAnim: ValueAnimator
        get() = highlightAnimLazy.value as ValueAnimator
    /**
     * Stays null until onSizeChanged runs with both colors available.
     */
    var highlightGradient: LinearGradient? = null
    private val resetGrayAnimLazy = lazy(AwS418S0200000_24(context, this, 127))
    private val resetGrayAnim: ValueAnimator
        get() = resetGrayAnimLazy.value as ValueAnimator
    private val lightWidthLazy = lazy(AwS559S0100000_32(this, 932))
    private val lightWidth: Float
        get() = (lightWidthLazy.value as Number).toFloat()
    /**
     * Read in onDraw as a fraction of the view width.
     */
    var lightOffset: Float = 0.0f

    override fun onDraw(canvas: Canvas) {
        // At lightOffset 0.5 on a 200 px view the gradient moves 100 px right. When the animator
        // is idle, the last matrix is kept.
        if (highlightAnim.isRunning) {
            gradientMatrix.setTranslate(lightOffset * width, 0.0f)
            highlightGradient?.setLocalMatrix(gradientMatrix)
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Built only once, so later size changes keep the first size's geometry.
        if (highlightGradient == null) {
            // Gradient slanted by 30 degrees across the view width
            val slant = Math.tan(Math.toRadians(30.0).toFloat().toDouble()).toFloat() * w
            val startColor = startTextColor
            val highlightColor = hightLightColor
            // Reusing the start color as the end lets the band fade back to the base color.
            val endColor = startTextColor
            // When a color is missing no gradient exists, and onDraw's safe call skips
            // setLocalMatrix.
            if (startColor != null && highlightColor != null && endColor != null) {
                // Stops center the band at half width: w = 200 and lightWidth = 40 give 0.4, 0.5,
                // 0.6.
                highlightGradient = LinearGradient(
                    0.0f, 0.0f, w.toFloat(), slant,
                    intArrayOf(startColor, highlightColor, endColor),
                    floatArrayOf(0.5f - (lightWidth / 2.0f) / w, 0.5f, (lightWidth / 2.0f) / w + 0.5f),
                    Shader.TileMode.CLAMP
                )
            }
        }
    }
}
