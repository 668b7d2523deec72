/*
 * Draws outlined text by stacking two text views. An inner ScalableTextView2, painted
 * FILL_AND_STROKE in strokeColor, is drawn first, and this view's own text is drawn over it. The
 * setters for text, size, font, padding, gravity, lines, width and layout params are forwarded to
 * the inner view, so both place their glyphs the same way. onMeasure and onLayout hand the inner
 * view the same specs and coordinates. strokeWidth is a fixed pixel value that is applied to the
 * inner paint on each draw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R;

public final class StrokeTextView3 extends ScalableTextView2 {
    /**
     * Assigned after super returns, so overrides invoked during superclass construction find it
     * null. Each forwarding override checks for that.
     */
    public final ScalableTextView2 innerTextView;
    public int strokeColor;
    /**
     * Stored in pixels. It is read by onDraw, not by measurement or layout.
     */
    public int strokeWidth;

    public StrokeTextView3(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int strokeColor = 0;
        int strokeWidth = 0;
        if (attributeSet != null) {
            TypedArray attributes = context.obtainStyledAttributes(attributeSet,
                    R.styleable.TimeStickerTextView);
            // The colour is 0, fully transparent, when the attribute is absent.
            strokeColor = attributes.getColor(R.styleable.TimeStickerTextView_stroke_color, 0);
            // The default is the field's value at this point, which is still 0, so a missing
            // attribute gives a width of 0.
            strokeWidth = attributes.getDimensionPixelSize(R.styleable.TimeStickerTextView_sticker_stroke_width, this.strokeWidth);
            attributes.recycle();
        }
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.innerTextView = new ScalableTextView2(context, attributeSet, 0);
        this.innerTextView.setGravity(getGravity());
        ScalableTextView2 innerTextView = this.innerTextView;
        if (innerTextView != null) {
            // Round joins and caps keep the thickened outline from showing sharp spikes at glyph
            // corners.
            innerTextView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            innerTextView.getPaint().setStrokeJoin(Paint.Join.ROUND);
            innerTextView.getPaint().setStrokeCap(Paint.Cap.ROUND);
            innerTextView.setTextColor(this.strokeColor);
            innerTextView.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
            innerTextView.setMaxWidth(getMaxWidth());
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                ViewUtils5.copyLayoutParams(innerTextView, lp);
            }
            Typeface typeface = getTypeface();
            if (typeface != null) {
                innerTextView.setTypeface(typeface);
            }
            innerTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            innerTextView.setGravity(getGravity());
            innerTextView.getPaint().setTextSize(getTextSize());
            innerTextView.setText(getText());
            innerTextView.setMaxLines(getMaxLines());
            // The inner view copies each text property once, at construction. Later changes reach
            // it only through the overrides below.
            innerTextView.setEllipsize(getEllipsize());
        }
        // Both views get a radius 12 shadow layer in colour 0, which is fully transparent.
        setShadowLayer(12f, 0f, 0f, 0);
        this.innerTextView.setShadowLayer(12f, 0f, 0f, 0);
    }

    public final int getStrokeWidth() {
        return this.strokeWidth;
    }

    public final void setStrokeColor(int i) {
        // Recolours only the inner outline view; this view's own text colour stays the same.
        this.strokeColor = i;
        TextView textView = this.innerTextView;
        if (textView != null) {
            textView.setTextColor(this.strokeColor);
        }
    }

    public final void setStrokeWidth(int i) {
        // The value is only stored. onDraw applies it to the inner paint, and nothing here
        // invalidates the view, so the change shows at the next draw.
        this.strokeWidth = i;
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateAt) {
        super.setEllipsize(truncateAt);
        if (this.innerTextView != null) {
            this.innerTextView.setEllipsize(truncateAt);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (this.innerTextView != null) {
            // Same specs as this view, so both measure against identical constraints.
            this.innerTextView.measure(i, i2);
        }
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) {
        super.setPadding(i, i2, i3, i4);
        if (this.innerTextView != null) {
            this.innerTextView.setPadding(i, i2, i3, i4);
        }
    }

    @Override
    public final void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        if (this.innerTextView != null) {
            this.innerTextView.setText(charSequence, bufferType);
        }
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        if (this.innerTextView != null) {
            // The inner view gets the same four coordinates that this view received.
            this.innerTextView.layout(i, i2, i3, i4);
        }
    }

    @Override
    public void setGravity(int i) {
        super.setGravity(i);
        if (this.innerTextView != null) {
            this.innerTextView.setGravity(i);
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        if (this.innerTextView != null) {
            this.innerTextView.setTypeface(typeface);
        }
    }

    @Override
    public void setMaxLines(int i) {
        super.setMaxLines(i);
        if (this.innerTextView != null) {
            this.innerTextView.setMaxLines(i);
        }
    }

    @Override
    public void setMaxWidth(int i) {
        super.setMaxWidth(i);
        if (this.innerTextView != null) {
            this.innerTextView.setMaxWidth(i);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        if (this.innerTextView != null) {
            ViewUtils5.copyLayoutParams(this.innerTextView, layoutParams);
        }
    }

    @Override
    public final void setLineSpacing(float f, float f2) {
        super.setLineSpacing(f, f2);
        if (this.innerTextView != null) {
            this.innerTextView.setLineSpacing(f, f2);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.innerTextView != null) {
            Paint paint = this.innerTextView.getPaint();
            if (paint != null) {
                // Set on every draw, so a setStrokeWidth call is picked up without rebuilding the
                // paint.
                paint.setStrokeWidth((float) this.strokeWidth);
            }
        }
        if (this.innerTextView != null) {
            // Drawn before super.onDraw, so the stroked copy sits beneath this view's own text.
            ViewDrawer.draw(canvas, this.innerTextView);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void setTextSize(int i, float f) {
        super.setTextSize(i, f);
        if (this.innerTextView != null) {
            this.innerTextView.setTextSize(i, f);
        }
    }
}
