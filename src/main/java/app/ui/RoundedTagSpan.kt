/*
 * Replaces a run of text with a rounded square tag of side tagWidth, with horizontalPadding on
 * each side, and draws the covered characters centred inside it. The size ignores the text, so
 * layout reserves the same width for any content. The first draw builds and caches a code-font
 * paint from the line's paint. The highlight methods switch between the normal colors and copies
 * whose alpha is scaled by 0.34. A click is forwarded to the RenderOptions passed to bind.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import android.view.View

class RoundedTagSpan(
    private val textColor: Int,
    private val backgroundColor: Int,
    private val tagWidth: Int,
    private val horizontalPadding: Int,
    private val text: CharSequence,
) : ReplacementSpan(), ActionSpan, CardSpan, ClickTarget {

    /**
     * Null until bind runs; clicks before that do nothing.
     */
    private var clickListener: RenderOptions? = null

    /**
     * Built on the first draw from that call's paint and reused afterwards, so later changes to
     * the line paint never reach the tag text.
     */
    private var textPaint: TextPaint? = null
    /**
     * Overrides the copied paint's text size unless this is set to -1.
     */
    private var textSize: Int = DimensionUtils2.toPx(DpConverter2.dpInt(10))
    private val cornerRadius: Int = DimensionUtils2.toPx(DpConverter2.dp(2))
    /**
     * A shared scratch rect: after draw it holds the right padding strip, not the tag square.
     */
    val bounds: RectF by LazyFactory2.create { RectF() }
    private var highlighted: Boolean = false
    /**
     * Keeps the same RGB, with the alpha scaled by 0.34; any exception falls back to the plain
     * color.
     */
    private val highlightTextColor: Int = try {
        Color.argb(
            DimensionUtils2.toPx(Color.alpha(textColor) * 0.34f),
            Color.red(textColor),
            Color.green(textColor),
            Color.blue(textColor),
        )
    } catch (e: Exception) {
        textColor
    }
    private val highlightBackgroundColor: Int = try {
        Color.argb(
            DimensionUtils2.toPx(Color.alpha(backgroundColor) * 0.34f),
            Color.red(backgroundColor),
            Color.green(backgroundColor),
            Color.blue(backgroundColor),
        )
    } catch (e: Exception) {
        backgroundColor
    }

    override fun clearHighlight() {
        highlighted = false
    }

    override fun highlight() {
        highlighted = true
    }

    override fun resetHighlight() {
        highlighted = false
    }

    override fun bind(options: RenderOptions) {
        clickListener = options
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        if (textPaint == null) {
            val tempPaint = TextPaint(paint)
            if (this@RoundedTagSpan.textSize != -1) {
                tempPaint.textSize = this@RoundedTagSpan.textSize.toFloat()
                tempPaint.letterSpacing = 0f
            }
            tempPaint.typeface = MarkdownStyleProvider.instance.codeFont
            textPaint = tempPaint
        }
        val customTextPaint = requireNotNull(textPaint)
        val fullTextMetrics = paint.fontMetrics
        val fullTextBounds = customTextPaint.measureText(text, 0, text.length)
        val customTextMetrics = customTextPaint.fontMetrics
        val textWidth = customTextPaint.measureText(text, start, end).toInt()
        val topDistance = Math.abs(customTextMetrics.top)
        val bottomDistance = Math.abs(customTextMetrics.bottom)
        // Ascent is negative, so the tag's top sits at the line's ascent above the baseline, and
        // the tag extends tagWidth downward.
        val tagTop = y + fullTextMetrics.ascent
        bounds.top = tagTop
        val tagBottom = bounds.top + tagWidth
        bounds.bottom = tagBottom
        val tagLeft = x.toInt() + horizontalPadding
        bounds.left = tagLeft.toFloat()
        val tagRight = bounds.left + tagWidth
        bounds.right = tagRight
        val bgColor = if (highlighted) highlightBackgroundColor else backgroundColor
        paint.color = bgColor
        canvas.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
        val txtColor = if (highlighted) highlightTextColor else textColor
        customTextPaint.color = txtColor
        // Centres the text horizontally: a 40px tag with 20px of text gives textLeft = left + 10.
        val textLeft = bounds.left + (bounds.right - bounds.left - textWidth) / 2f
        val extraHeight = customTextMetrics.leading - customTextMetrics.top
        // With tagWidth 40, a top metric of -30 and leading 0, extraHeight is 30, so the baseline
        // sits 5px above the tag's bottom before the 2dp lift.
        val textTop = bounds.bottom - (bounds.bottom - bounds.top - extraHeight) / 2f
        canvas.drawText(text, start, end, textLeft, textTop - DimensionUtils2.toPx(DpConverter2.dp(2)), customTextPaint)
        // Color 0 is fully transparent. The two padding strips keep the tag's top and bottom, and
        // the passed paint is left holding this color.
        val transparent = 0
        paint.color = transparent
        bounds.left = x
        val leftPaddingRight = bounds.left + horizontalPadding
        bounds.right = leftPaddingRight
        canvas.drawRect(bounds, paint)
        val leftPaddingLeft = x + tagWidth + horizontalPadding
        bounds.left = leftPaddingLeft
        val leftPaddingR = bounds.left + horizontalPadding
        bounds.right = leftPaddingR
        canvas.drawRect(bounds, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        // Padding 4 and tagWidth 40 reserve 48px. fm is left untouched, so line height comes from
        // the surrounding text.
        return horizontalPadding * 2 + tagWidth
    }

    override fun onClick(view: View) {
        // Passes the constructor text, not the characters the span covers.
        clickListener?.dispatchClick(view, this@RoundedTagSpan, text, null)
    }
}
