/*
 * Draws the covered text with its own paint: a copy of the layout paint given a TypefaceHelper
 * weight and a text size from DpConverter. getSize also rewrites the line's font metrics to a
 * target height, and reports the width measured with that paint. draw stores the paint in
 * cachedPaint, and from then on getScaledPaint returns it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public final class ScaledTextSpan extends ReplacementSpan {

    public final int targetHeight;

    public final float defaultTextSize = 32.0f;

    /**
     * Null until the first draw, so getSize calls made before then build a fresh paint each time.
     */
    public Paint cachedPaint;

    public ScaledTextSpan(final int targetHeightDp) {
        this.targetHeight = targetHeightDp;
    }

    public final Paint getScaledPaint(final Paint paint) {

        Paint textPaint = this.cachedPaint;

        if (textPaint == null) {

            final TypefaceHelper fontTypeface;

            textPaint = new TextPaint(paint);

            fontTypeface = new TypefaceHelper();

            fontTypeface.setWeight(122);

            textPaint.setTypeface(fontTypeface.getTypeface());
            textPaint.setTextSize(DpConverter.toPxFloat(this.defaultTextSize));
        }

        return textPaint;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {

        if (text == null)
            return;

        Paint scaledPaint = getScaledPaint(paint);

        this.cachedPaint = scaledPaint;

        // Drawn at the layout's baseline y; the line's height comes from the metrics rewritten in
        // getSize.
        canvas.drawText(text, start, end, x, y, scaledPaint);
    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {

        // Rescale the line metrics so the line gets the target height
        if (fontMetricsInt != null) {
            final int currentHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // Guards the division; ascent -30, descent 10 and a converted target of 60 give a
            // factor of 1.5, descent 15 and ascent -45.
            if (currentHeight > 0) {
                final float scalingFactor = DpConverter.toPxFloat(this.targetHeight) / currentHeight;
                fontMetricsInt.descent = DimenUtils3.toPxInt(fontMetricsInt.descent * scalingFactor);
                fontMetricsInt.ascent = fontMetricsInt.descent - DimenUtils3.toPxInt(DpConverter.toPxFloat(this.targetHeight));
            }
        }

        return (int) getScaledPaint(paint).measureText(text, start, end);
    }
}
