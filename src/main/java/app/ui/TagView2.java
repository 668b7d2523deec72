/*
 * Draws a tag with a small notch on each side edge: a filled oval centered on the edge with a
 * faint outline. The constructor inflates the icon-and-text layout, sets the background and
 * prepares both paints, and setTagText hides the icon and styles the text. onDraw paints the
 * notches, and a ViewGroup draws its children after onDraw, so the notches sit beneath them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TagView2 extends LinearLayout {
    public Paint circlePaint;
    public final Paint strokePaint;
    public SmartImageView tagIcon;
    public TuxTextView tagText;
    public int textFont;
    public final int circleWidth;
    public final int circleHeight;

    public TagView2(Context context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.bqi, this, true);
        setBackground(DrawableUtils3.getDrawable(context, R.drawable.bjs));
        // The notch is 4dp wide and 5dp tall, converted to whole pixels.
        this.circleWidth = DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 4));
        this.circleHeight = DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 5));
        this.textFont = 92;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the oval edges.
        Paint paint3 = new Paint(1);
        paint3.setDither(true);
        this.circlePaint = paint3;
        if (paint3 != null) {
            // The fill color is chosen once, from the dark-mode state at construction.
            paint3.setColor(ThemeUtils.resolveColor(ThemeUtils.isDarkMode(context) ? R.attr.bv : R.attr.bw, context));
        }
        Paint paint4 = this.circlePaint;
        if (paint4 != null) {
            paint4.setStyle(Paint.Style.FILL);
        }
        Paint paint5 = new Paint(1);
        paint5.setDither(true);
        Paint.Style style = Paint.Style.STROKE;
        Integer strokeColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.zd, context);
        // An unresolved attribute gives color 0. setAlpha then replaces only the alpha with 26 of
        // 255, about 10 percent opacity, whatever alpha the resolved color had.
        paint5.setColor(strokeColor != null ? strokeColor.intValue() : 0);
        paint5.setAlpha(26);
        // The stroke width stays at Paint's default of 0, which draws a one-pixel hairline.
        paint5.setStyle(style);
        this.strokePaint = paint5;
    }

    public final int getTextFont() {
        return this.textFont;
    }

    public final void setTextFont(int i) {
        this.textFont = i;
    }

    public final Paint getCirclePaint() {
        return this.circlePaint;
    }

    /**
     * Setting null turns off the fill; onDraw checks for it.
     */
    public final void setCirclePaint(Paint paint) {
        this.circlePaint = paint;
    }

    public final SmartImageView getTagIcFromXml() {
        SmartImageView smartImageView = this.tagIcon;
        if (smartImageView == null) {
            // The first call looks the view up in the inflated layout and caches it; a null result
            // is not cached and the lookup is tried again.
            View findViewById = findViewById(R.id.wdg);
            this.tagIcon = (SmartImageView) findViewById;
            return (SmartImageView) findViewById;
        }
        return smartImageView;
    }

    public final void setTagIcFromXml(SmartImageView smartImageView) {
        this.tagIcon = smartImageView;
    }

    public final TuxTextView getTagTextFromXml() {
        TuxTextView tuxTextView = this.tagText;
        if (tuxTextView == null) {
            View findViewById = findViewById(R.id.wed);
            this.tagText = (TuxTextView) findViewById;
            return (TuxTextView) findViewById;
        }
        return tuxTextView;
    }

    public final void setTagTextFromXml(TuxTextView tuxTextView) {
        this.tagText = tuxTextView;
    }

    public final void setTagText(String str) {
        // Visibility 8 is the value of View.GONE.
        ViewUtils5.setVisibility(8, getTagIcFromXml());
        getTagTextFromXml().setText(str);
        TextView tagTextFromXml = getTagTextFromXml();
        Integer resolveColorOrNull = ThemeAttrResolver2.resolveColorOrNull(R.attr.zd, getContext());
        // Color 0 is fully transparent, which applies when the attribute does not resolve.
        tagTextFromXml.setTextColor(resolveColorOrNull != null ? resolveColorOrNull.intValue() : 0);
        RtlUtils4.setPadding(getTagTextFromXml(), DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 6)), DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 1)), DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 6)), DimenUtils2.getPixelSize(DpConverter2.getPx((Number) 1)), false, 16);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // half circles cut into the left and right edges, filled and outlined
        float height = (float) ((getHeight() / 2.0d) - (this.circleHeight / 2.0d));
        // The height computed above is the notch's top edge, which centers it vertically. Example:
        // a 20px-tall view with a 15px notch height gives 10 - 7.5 = 2.5.
        Paint paint = this.circlePaint;
        if (paint != null) {
            // Each oval is centered on a side edge, at x = 0 or x = width, so half of it falls
            // outside the view and only a half oval shows. circleWidth / 2 is integer division, so
            // an odd width loses half a pixel on each side.
            canvas.drawOval(-(this.circleWidth / 2), height, this.circleWidth / 2, height + this.circleHeight, paint);
        }
        Paint paint2 = this.circlePaint;
        if (paint2 != null) {
            canvas.drawOval(getWidth() - (this.circleWidth / 2), height, getWidth() + (this.circleWidth / 2), height + this.circleHeight, paint2);
        }
        Paint paint3 = this.strokePaint;
        if (paint3 != null) {
            canvas.drawArc(-(this.circleWidth / 2), height, this.circleWidth / 2, height + this.circleHeight, 0.0f, 360.0f, false, paint3);
        }
        Paint paint4 = this.strokePaint;
        if (paint4 != null) {
            canvas.drawArc(getWidth() - (this.circleWidth / 2), height, getWidth() + (this.circleWidth / 2), height + this.circleHeight, 0.0f, 360.0f, false, paint4);
        }
    }
}
