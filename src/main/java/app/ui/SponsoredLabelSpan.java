/*
 * Draws a fixed-text label, defaulting to "Sponsored", as an optional rounded background with an
 * optional bitmap icon before the text. The constructor turns dp arguments into pixels using the
 * display density, sets up the text paint and computes a pixel width once; draw and getSize both
 * use that width. draw picks one of three layouts from whether an icon was loaded and whether the
 * background colour is 0, matching the three width cases in the constructor. Colours of -1 are
 * resolved from theme attributes at draw time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.ss.android.ugc.tiktok.lite.R;

public final class SponsoredLabelSpan extends ReplacementSpan {

    public static final int DEFAULT_FLAG = 0;

    /**
     * -1, which as a colour int is opaque white, makes drawBackground use a theme attribute colour
     * instead.
     */
    public int backgroundColor;

    public final Paint backgroundPaint;

    public final String text;

    public int textColor;

    public final Paint textPaint;

    public final Paint iconPaint;

    public final RectF bounds;

    public float cornerRadius;

    public float height;

    public final float density;

    public Bitmap icon;

    public int width;

    public final Context context;
    public final boolean rightAligned;

    public SponsoredLabelSpan(final Context ctx,
                              final boolean rightAligned,
                              final int bg,
                              final String text,
                              final int textColor,
                              final int heightDp,
                              final int textSizeDp,
                              final int iconRes) {


        this.backgroundColor = -1;
        this.textColor = -1;

        this.textPaint = new Paint();
        this.backgroundPaint = new Paint();
        this.iconPaint = new Paint();

        this.cornerRadius = 2.0f;
        this.height = 16.0f;

        this.bounds = new RectF();

        this.context = ctx != null ? ViewUtils2.getAppContext(ctx) : null;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this gives pixels per dp; without a context a
        // fixed 3.0 is used.
        this.density = ctx != null ? TypedValue.applyDimension(
                1,
                1.0f,
                ctx.getResources().getDisplayMetrics()
        ) : 3.0f;

        // Null and empty text both fall back to the default label.
        this.text = (text == null || text.length() == 0) ? "Sponsored" : text;
        this.backgroundColor = bg;
        this.textColor = textColor;

        this.height = heightDp > 0 ? heightDp * this.density : 16.0f * this.density;

        float textSizePx = this.density * 10.0f;
        if (textSizeDp > 0) textSizePx = textSizeDp * this.density;

        // Only the value 1 loads the bitmap; any other value leaves icon null, which selects an
        // iconless layout.
        if (iconRes == 1) {
            this.icon = ctx != null
                    ? BitmapFactory.decodeResource(
                    ctx.getResources(),
                    R.drawable.b_o
            )
                    : null;
        }

        this.cornerRadius = 2.0f * this.density;
        this.rightAligned = rightAligned;

        Rect measured = new Rect();
        this.textPaint.setTextSize(textSizePx);
        TypefaceHelper tf = new TypefaceHelper();
        tf.setWeight(82);
        this.textPaint.setTypeface(tf.getTypeface());
        this.textPaint.setAntiAlias(true);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), measured);

        double rawW;
        float padding = 4 * this.density;

        // With density 3 and text 60 wide, padding is 12: text only gives 72, background only
        // gives 84, and with an icon 60+24+34.5+6 = 124.5.
        if (this.icon == null && bg == 0) {
            rawW = measured.width() + padding;
        } else if (this.icon == null) {
            rawW = measured.width() + padding * 2;
        } else {
            rawW = measured.width()
                    + (padding * 2)
                    + (11.5f * this.density)
                    + (2 * this.density);
        }

        // Adds 0.5dp and truncates, so 124.5 + 1.5 becomes 126.
        this.width = (int) (rawW + 0.5 * this.density);
    }

    public final void drawBackground(Canvas c, RectF r) {
        if (this.backgroundColor != -1) {
            this.backgroundPaint.setColor(this.backgroundColor);
        } else {
            this.backgroundPaint.setColor(
                    ThemeAttrResolver.resolveColor(R.attr.e9, this.context)
            );
        }
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        c.drawRoundRect(r, this.cornerRadius, this.cornerRadius, this.backgroundPaint);
    }

    public final void drawLabelText(Canvas c, float left, RectF bb) {
        if (this.textColor != -1) {
            this.textPaint.setColor(this.textColor);
        } else {
            this.textPaint.setColor(
                    ThemeAttrResolver.resolveColor(R.attr.bw, this.context)
            );
        }

        Paint.FontMetricsInt fm = this.textPaint.getFontMetricsInt();
        // bottom minus half the height is the rectangle's centre; the remaining terms centre the
        // ascent..descent box on it.
        float baseline = bb.bottom - (bb.bottom - bb.top) / 2 + (fm.descent - fm.ascent) / 2f
                - fm.descent;
        c.drawText(this.text, left, baseline, this.textPaint);
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        RectF rect = this.bounds;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float padDp = this.density * 0.5f;
        // Centres the label on the layout's font box y+ascent..y+descent; y 40, ascent -16,
        // descent 4 and height 48 give top 10 and bottom 58, both boxes centred at 34.
        float top2 = y + (fm.descent - fm.ascent - this.height) / 2f + fm.ascent;
        float right = this.width + x + padDp;
        rect.set(new RectF(x + padDp, top2, right, top2 + this.height));

        // With a transparent background and no icon, only the text is drawn, starting at x with no
        // padding.
        if (this.icon == null && this.backgroundColor == 0) {
            drawLabelText(canvas, x, this.bounds);
            return;
        }

        if (this.icon == null) {
            drawBackground(canvas, this.bounds);
            drawLabelText(canvas, x + 4 * this.density, this.bounds);
            return;
        }

        drawBackground(canvas, this.bounds);
        float padding = 4 * this.density;
        float padvTotal = 2 * this.density;

        // Vertical inset that centres the icon inside the label
        float pt = (bounds.bottom - bounds.top - padvTotal * 2 - 8.0f * this.density) / 2.0f;
        // The icon box is 12dp tall (twice 2dp plus 8dp) and centred; at density 3 on a 48px
        // label, pt is 6.
        float tTop = bounds.top + pt;
        float tBot = bounds.bottom - pt;

        // Right-aligned labels inset the icon 2dp from the left edge and others 4dp; the text
        // start below does not depend on this.
        float iconLeft = this.rightAligned
                ? bounds.left + padvTotal
                : bounds.left + padding;

        RectF ir = new RectF(iconLeft, tTop, iconLeft + 11.5f * this.density, tBot);

        if (this.icon != null) {
            canvas.drawBitmap(this.icon, null, ir, this.iconPaint);
        }

        // The text starts after the 4dp padding, the 11.5dp icon and a 2dp gap, matching the icon
        // case of the width sum.
        drawLabelText(canvas, x + (4f * this.density) + 11.5f * this.density + (2f * this.density), this.bounds);
    }

    @Override
    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm
    ) {
        // Reserves 4dp more than the label width, leaving space after the drawn rectangle.
        return (int) (this.width + (this.density * 4f));
    }
}
