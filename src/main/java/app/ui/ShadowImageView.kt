/*
 * An image view that can draw a shadow bitmap behind its image. Padding equal to the blur radius
 * insets the image. The shadow is stretched to the view size and shifted by the offsets, and the
 * image is drawn over it. Runtime errors during drawing go to BitmapCrashChecker and are then
 * rethrown.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.tiktok.lite.R

class ShadowImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.wr
) : SmartImageView(context, attrs, defStyleAttr) {

    var shadowBitmap: Bitmap? = null
    private val shadowPaint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    // The blur radius is also used as the padding around the image
    var shadowBlurRadius = 10
        set(value) {
            field = value
            setPadding(value, value, value, value)
            invalidate()
        }

    var offsetY = 1

    var offsetX = 0

    init {
        // The setter does not run for the initial value, so the default padding is applied here.
        setPadding(shadowBlurRadius, shadowBlurRadius, shadowBlurRadius, shadowBlurRadius)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCleaner.clean(this)
    }

    fun loadImage(image: ImageUrlModel) {
        with(ImageRequestFactory.create(image)) {
            bitmapConfig = Bitmap.Config.ARGB_8888
            target = this@ShadowImageView
            prefetchWithListener(
                ImageLoadListener31(this@ShadowImageView, this, 0)
            )
        }
    }

    fun drawShadow(canvas: Canvas) {
        shadowBitmap?.let {
            canvas.drawBitmap(
                it,
                null,
                Rect(offsetX, MathUtils.roundToInt(DimenUtils.dpToPx(offsetY)), width + offsetX, height + offsetY),
                shadowPaint
            )
        }
        // The image is drawn after the shadow so that it sits on top.
        super.onDraw(canvas)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            drawShadow(canvas)
        } catch (e: RuntimeException) {
            // Runs the check first and then rethrows, so the original exception still reaches the
            // caller.
            BitmapCrashChecker.doCheck(e, this)
            throw e
        }
    }
}
