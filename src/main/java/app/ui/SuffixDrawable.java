/*
 * Draws one text string with a translucent background span at the bottom-left or top-left of its
 * bounds. Each draw call builds a new StaticLayout wrapped to the bounds width and stores its
 * height in the height field. For LEFT_BOTTOM, that height is used to lift the text up from the
 * bottom edge. Null text draws nothing.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;

import com.bytedance.mt.protector.impl.color.ColorProtector;

public final class SuffixDrawable extends Drawable {
    public final TextPaint paint;

    /**
     * Boxed so that draw can skip the background span when the value is null.
     */
    public final Integer backgroundColor = ColorProtector.parseColor("#440066CC");

    public final TextAnchor anchor = TextAnchor.LEFT_BOTTOM;

    public String text;

    /**
     * Holds the height from the last layout that had lines; a layout with no lines leaves the
     * previous value.
     */
    public int height;

    public SuffixDrawable() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(24.0f);
        // The text is opaque red, 24 px, and left aligned.
        paint.setColor(-65536);
        paint.setTextAlign(Paint.Align.LEFT);
        this.paint = paint;
    }

    @Override
    @StrategyMarker()
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void setAlpha(final int alpha) {

    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {

    }

    @Override
    public final void draw(Canvas canvas) {
        String text = this.text;
        if (text == null) {
            return;
        }
        SpannableString sb = new SpannableString(text);
        if (backgroundColor != null) {
            Object span = new BackgroundColorSpan(backgroundColor);
            int start = 0;
            int end = text.length();
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failure here drops only the
                // background.
                sb.setSpan(span, start, end, 33);
            } catch (Throwable unused) {
            }
        }
        StaticLayout textLayout = new StaticLayout(
                sb,
                paint,
                getBounds().width(),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false);
        boolean needChangeY = textLayout.getLineCount() > 0;
        if (needChangeY) {
            int textHeight = textLayout.getHeight();
            this.height = textHeight;
        }
        float f;
        canvas.save();
        switch (anchor) {
            case LEFT_BOTTOM: {
                f = 0.0f;
                int boundHeight = getBounds().height();
                int textHeight = this.height;
                // With 200 px bounds and a 30 px text height, the text starts at y=170, so its
                // last line sits on the bottom edge.
                canvas.translate(f, (float) boundHeight - (float) textHeight);
                break;
            }
            case LEFT_TOP: {
                f = 0.0f;
                canvas.translate(f, 0.0f);
                break;
            }
            default:
                throw new NoWhenBranchException();

        }
        textLayout.draw(canvas);
        canvas.restore();
    }
}
