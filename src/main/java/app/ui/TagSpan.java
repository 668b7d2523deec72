/*
 * Draws a fixed label as a tag: a rounded rectangle 16 dp high, colored from theme attribute
 * R.attr.c6z and centered in the line. The label is drawn in the R.attr.c76 color, inset by the
 * horizontal padding. getSize applies the text style, measures the label and stores tagWidth. draw
 * uses tagWidth for the rectangle, so it depends on getSize having run first.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.ss.android.ugc.tiktok.lite.R;

public final class TagSpan extends ReplacementSpan {
    public final Paint backgroundPaint;
    public final float cornerRadius;
    public final Context context;
    public final String label;
    public final float paddingHorizontal;
    public final float tagHeight;
    public int tagWidth;
    public final int textColor;

    public TagSpan(Context context, String label) {
        this.context = context;
        this.label = label;
        
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(ThemeAttributeResolver.resolveColor(R.attr.c6z, context));
        
        // Padding, radius and height are truncated to whole pixels before being stored as floats.
        this.paddingHorizontal = (int) DisplayUtils3.dpToPx(4.0f);
        this.cornerRadius = (int) DisplayUtils3.dpToPx(4.0f);
        this.tagHeight = (int) DisplayUtils3.dpToPx(16.0f);
        this.textColor = ThemeAttributeResolver.resolveColor(R.attr.c76, context);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2,
                     float f, int i3, int i4, int i5, Paint paint) {
        canvas.save();
        // Applying the same style here makes the drawn label match the measured one. Only the
        // canvas is restored afterwards, so the shared paint keeps this style and textColor after
        // draw.
        TextStyleHelper.applyTextStyle(this.context, paint, 10, 500);
        
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        
        // Integer division finds the line center. For example, top 0, bottom 40 and a 16 px tag
        // put the tag top at y 12.
        canvas.translate(f, ((i5 + i3) / 2) - (this.tagHeight / 2));
        canvas.drawRoundRect(0f, 0f, this.tagWidth, this.tagHeight, 
                           this.cornerRadius, this.cornerRadius, this.backgroundPaint);
        canvas.translate(this.paddingHorizontal, 0f);
        
        paint.setColor(this.textColor);
        // The baseline centers the ascent-to-descent box inside the tag. For example, height 16,
        // ascent -10 and descent 3 give (16 - 13) / 2 + 10 = 11.5.
        canvas.drawText(this.label, 0f, 
                       ((this.tagHeight - (fontMetrics.descent - fontMetrics.ascent)) / 2) - fontMetrics.ascent, 
                       paint);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2,
                       Paint.FontMetricsInt fontMetricsInt) {
        TextStyleHelper.applyTextStyle(this.context, paint, 10, 500);
        this.tagWidth = (int) (paint.measureText(this.label) + 2 * this.paddingHorizontal);
        return this.tagWidth;
    }
}
