/*
 * Outlines text by drawing a second ScalableTextView2 copy, painted with FILL_AND_STROKE in
 * strokeColor, underneath this view's text. The outline stays off until setStrokeColor turns on
 * strokeEnable and stores the color; strokeColor starts at 0, so an enabled stroke without that
 * call draws nothing visible. Layout, measure, text size, layout params and visibility are
 * forwarded to the copy, and text is synced in both onMeasure and onDraw. In a right-to-left
 * locale the copy gets a fixed text direction in init.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup

class StrokeTextView4 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
) : ScalableTextView2(context, attributeSet, 0) {
    var strokeEnable = false
    /**
     * 1.7dp truncated to whole pixels by toInt.
     */
    var strokeWidth = DisplayUtils3.dpToPx(1.7f).toInt().toFloat()
    private var strokeColor = 0

    // Stays null while the super constructor calls the overridden setters
    private val innerTextView: ScalableTextView2?

    init {
        this.innerTextView = ScalableTextView2(context, attributeSet, 0)
        val textView = this.innerTextView
        val paint = textView.getPaint()
        if (paint != null) {
            paint.setStrokeWidth(this.strokeWidth)
            // FILL_AND_STROKE widens each glyph by the stroke on both sides of its edge, so the
            // copy shows as a border around the fill drawn on top.
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
        }
        textView.setTextColor(this.strokeColor)
        textView.setGravity(getGravity())
        // Font padding must match this view or the copy's baseline would be shifted vertically.
        textView.setIncludeFontPadding(getIncludeFontPadding())
        if (DisplayUtils3.isRtl()) {
            textView.setTextDirection(4)
        }
    }

    /**
     * The only method that sets strokeEnable to true and the only setter for strokeColor; it also
     * reapplies the current strokeWidth, so a width assigned after construction takes effect here.
     */
    fun setStrokeColor(i: Int) {
        val f = this.strokeWidth
        this.strokeEnable = true
        this.strokeColor = i
        this.strokeWidth = f
        val textView = this.innerTextView
        if (textView != null) {
            val paint = textView.getPaint()
            if (paint != null) {
                paint.setStrokeWidth(this.strokeWidth)
                paint.setStyle(Paint.Style.FILL_AND_STROKE)
            }
        }
        val textView2 = this.innerTextView
        if (textView2 != null) {
            // Color and gravity are pushed to the copy on every call, taking this view's current
            // gravity.
            textView2.setTextColor(this.strokeColor)
        }
        val textView3 = this.innerTextView
        if (textView3 != null) {
            textView3.setGravity(getGravity())
        }
    }

    protected override fun onDraw(canvas: Canvas) {
        if (this.strokeEnable && this.innerTextView != null) {
            // Syncs text again at draw time, since text can change after the last measure; unlike
            // onMeasure, no redraw is posted.
            if (this.innerTextView.getText() != getText()) {
                this.innerTextView.setText(getText())
            }
            ViewDrawer.drawView(canvas, this.innerTextView)
        }
        super.onDraw(canvas)
    }

    protected override fun onLayout(
        z: Boolean,
        i: Int,
        i2: Int,
        i3: Int,
        i4: Int,
    ) {
        if (this.innerTextView != null) {
            // Same bounds as this view so both texts overlap exactly.
            this.innerTextView.layout(i, i2, i3, i4)
        }
        super.onLayout(z, i, i2, i3, i4)
    }

    protected override fun onMeasure(
        i: Int,
        i2: Int,
    ) {
        val textView = this.innerTextView
        if (textView != null) {
            // Text set on this view reaches the copy here, at the next measure, and in onDraw.
            // postInvalidate redraws the outline.
            if (textView.getText() != getText()) {
                textView.setText(getText())
                postInvalidate()
            }
            textView.measure(i, i2)
        }
        super.onMeasure(i, i2)
    }

    override fun setLayoutParams(layoutParams: ViewGroup.LayoutParams?) {
        if (this.innerTextView != null) {
            ViewUtils5.setLayoutParams(this.innerTextView, layoutParams)
        }
        super.setLayoutParams(layoutParams)
    }

    override fun setTextSize(i: Int, f: Float) {
        val textView = this.innerTextView
        if (textView != null) {
            // Copy first, then super, so both use the new size at the next measure.
            textView.setTextSize(i, f)
        }
        super.setTextSize(i, f)
    }

    override fun setVisibility(i: Int) {
        if (this.innerTextView != null) {
            ViewUtils5.setVisibility(this.innerTextView, i)
        }
        super.setVisibility(i)
    }
}
