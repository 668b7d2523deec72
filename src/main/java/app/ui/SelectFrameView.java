/*
 * Draws a rounded frame in the theme color and cuts a transparent rounded window into it where the
 * anchor view sits, the window's left edge offset by the outer scroll and a left margin. Callers
 * set anchor position, width, scroll and margin through the setters; each draw reads them fresh.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.ss.android.ugc.tiktok.lite.R;

public final class SelectFrameView extends TouchCallbackView {
    public float anchorViewLeft;
    public float anchorViewWidth;
    public final Paint borderPaint = new Paint();
    public final float cornerRadius = DensityUtils6.dpToPx(6.0f);
    public final Paint clearPaint = new Paint();
    /**
     * Subtracted from every window position; starts at 42 passed through DensityUtils6.dpToPx.
     */
    public float marginScrollLeft = DensityUtils6.dpToPx(42.0f);
    public final RectF rect = new RectF();
    public final RectF selectRect = new RectF();
    public final float smallCornerRadius = DensityUtils6.dpToPx(4.0f);
    public int outScrollX;

    public final float getAnchorViewLeft() {
        return this.anchorViewLeft;
    }

    public final float getAnchorViewWidth() {
        return this.anchorViewWidth;
    }

    public final float getMarginScrollLeft() {
        return this.marginScrollLeft;
    }

    public final int getOutScrollX() {
        return this.outScrollX;
    }

    public final void setAnchorViewLeft(float f) {
        this.anchorViewLeft = f;
    }

    public final void setAnchorViewWidth(float f) {
        this.anchorViewWidth = f;
    }

    public final void setMarginScrollLeft(float f) {
        this.marginScrollLeft = f;
    }

    public final void setOutScrollX(int i) {
        this.outScrollX = i;
    }

    public SelectFrameView(Context context) {
        super(context, null, 0);
        // Layer type 1 is a software layer, giving the SRC paint a bitmap of its own to write
        // transparent pixels into.
        setLayerType(1, null);
        this.clearPaint.setAntiAlias(true);
        this.clearPaint.setColor(0);
        this.clearPaint.setStyle(Paint.Style.FILL);
        // SRC with color 0 replaces the border pixels under the window with transparency instead
        // of blending over them.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        this.borderPaint.setAntiAlias(true);
        Integer valueOf = Integer.valueOf(R.attr.du);
        if (valueOf != null) {
            Integer resolveColor = ThemeAttrResolver2.resolveColor(valueOf, context);
            if (resolveColor != null) {
                // If the attribute does not resolve, the border keeps Paint's default color.
                this.borderPaint.setColor(resolveColor.intValue());
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        this.rect.set(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        RectF rectF = this.rect;
        float f = this.cornerRadius;
        canvas.drawRoundRect(rectF, f, f, this.borderPaint);
        // Punch a transparent window at the anchor position, shifted by the outer scroll.
        float f2 = (this.outScrollX + this.anchorViewLeft) - this.marginScrollLeft;
        // Example: scroll 0, anchor left 100, margin 42 gives a window from 58 to 58 plus the
        // anchor width, spanning the full height.
        this.selectRect.set(f2, 0.0f, f2 + this.anchorViewWidth, (float) getHeight());
        RectF rectF2 = this.selectRect;
        float f3 = this.smallCornerRadius;
        canvas.drawRoundRect(rectF2, f3, f3, this.clearPaint);
    }
}
