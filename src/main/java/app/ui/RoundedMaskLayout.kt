package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * A custom ConstraintLayout that draws a background behind its children and clears
 * a rounded area over them. Indicator sizes and offsets depend on a feature flag.
 */
class RoundedMaskLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With SRC and a transparent colour, whatever this paint covers is replaced by transparent
     * pixels rather than blended.
     */
    private val maskPaint = Paint()          // Paint that clears the area it is drawn over
    private val backgroundPaint = Paint()   // Paint for drawing background behind the children

    private val clipRect = Rect(0, 0, 0, 0)        // Rounded area cleared over the content
    private val backgroundRect = Rect(0, 0, 0, 0)  // Rectangle used to fill the background

    /**
     * Used as both the x and y corner radius.
     */
    private val cornerRadius =
        if (FeatureFlags.isEnabled()) 6.dpToPx() else 4.dpToPx() // Corner radius based on feature flag

    private val indicatorSize = if (FeatureFlags.isEnabled()) 28.dpToPx()
        .dimensionPixelSize() else 22.dpToPx().dimensionPixelSize() // Indicator size

    private val baseOffset = 2.dpToPx().dimensionPixelSize() // Base offset for indicator position
    private val borderWidth =
        if (FeatureFlags.isEnabled()) 4.dpToPx()
            .dimensionPixelSize() else 2.dpToPx().dimensionPixelSize() // Border width

    private val indicatorView: View
    private val indicatorContainer: ConstraintLayout
    private val rtlFlag = deferredValue {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    } // Lazy RTL flag
    private val indicatorOffset: Int

    init {
        // Inflate the indicator layout
        val view = context.layoutInflater.inflateView(R.layout.c49, this, true)

        // With the flag on, the offset is 2dp + 1.5dp in LTR and 2dp - 1.5dp in RTL, rounded to
        // pixels. With the flag off it is 2dp regardless of direction.
        indicatorOffset =
            if (FeatureFlags.isEnabled()) { // Compute offset based on RTL and feature flag
                // Reading rtlFlag.value here resolves the direction during construction.
                if (rtlFlag.value) baseOffset - 1.5.dpToPx()
                    .dimensionPixelSize() else baseOffset + 1.5.dpToPx().dimensionPixelSize()
            } else 2.dpToPx().dimensionPixelSize()

        // These lookups only work after the inflate above has attached the layout to this view.
        indicatorView = view.findViewById(R.id.xsl)
        indicatorContainer = view.findViewById(R.id.xsk)

        // Adjust indicator size if the feature is enabled
        if (FeatureFlags.isEnabled()) {
            (indicatorView.layoutParams as ViewGroup.LayoutParams).apply {
                // This 25dp size is set on the view itself and is separate from indicatorSize.
                width = 25.dpToPx().dimensionPixelSize()
                height = 25.dpToPx().dimensionPixelSize()
                indicatorView.applyLayoutParams(this)
            }
        }

        // Enable software layer to support XFERMODE operations
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // Configure maskPaint to clear the area it is drawn over
        maskPaint.apply {
            isAntiAlias = true
            color = Color.TRANSPARENT
            // Clearing only works on this view's own software layer. On the window surface the
            // cleared area would show as black, not see-through.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        }

        // Configure backgroundPaint to draw the background color behind children
        backgroundPaint.apply {
            isAntiAlias = true
            // set color
            resolveAttr(R.attr.bl, context)?.let {
                color = it
            }
            // 255 * 0.6 truncates to 153.
            alpha = (255 * 0.6).toInt() // semi-transparent
        }
    }

    /**
     * The order matters: background first, then children, then the mask last, so the rounded area
     * is cleared over the children too.
     */
    override fun dispatchDraw(canvas: Canvas) {
        backgroundRect.set(0, 0, width, height)             // Fill the whole view
        canvas.drawRect(backgroundRect, backgroundPaint)    // Draw background behind children
        super.dispatchDraw(canvas)                          // Draw the actual children
        canvas.drawRoundRect(
            clipRect.left.toFloat(), clipRect.top.toFloat(),
            clipRect.right.toFloat(), clipRect.bottom.toFloat(),
            cornerRadius, cornerRadius, maskPaint
        )                                                   // Clear a rounded area over the children
    }
}
