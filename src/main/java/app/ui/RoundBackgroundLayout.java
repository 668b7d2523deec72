/*
 * Paints a rounded background shape behind a FrameLayout's children, optionally covered by an
 * overlay color. The constructor reads a corner radius and a view type. On each draw, onDraw
 * resolves the colors from the theme. It then fills the whole view as a rounded rectangle (view
 * type 1, the default) or draws a circle of that radius anchored at the top-left.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RoundBackgroundLayout extends FrameLayout {
  public final int viewType;

  public final float radius;

  public RoundBackgroundLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.ttlive_BulltinPlaceHolder, 0, 0);
    this.radius = obtainStyledAttributes.getDimensionPixelSize(R$styleable.ttlive_BulltinPlaceHolder_ttlive_radius, -1);
    this.viewType = obtainStyledAttributes.getInt(R$styleable.ttlive_BulltinPlaceHolder_ttlive_viewType, 1);
    // FrameLayout skips onDraw by default; without this call nothing would be painted.
    setWillNotDraw(false);
  }

    @Override
    public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // A zero-sized view draws nothing.
      if (getWidth() > 0 && getHeight() > 0) {
        canvas.save();
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        int fillColor = ThemeAttributeResolver.resolveColor(R.attr.c6z,getContext());
        Context context = getContext();
        Integer backgroundColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.eqy, ContextWrapper2.wrap(context, false));
        Context context2 = getContext();
        Integer overlayColor = ThemeAttrResolver2.resolveColorOrNull(R.attr.eqz, ContextWrapper2.wrap(context2, true));
        // A color resolved from the context wrapped with false overrides the base theme color. The
        // one resolved with true, if any, is painted over the same shape.
        if (backgroundColor != null) {
          fillColor = backgroundColor;
        }
        paint.setColor(fillColor);
        // For any type other than 1, the circle is centered at (radius, radius), so radius 20
        // fills a 40-pixel disc in the top-left corner. A radius of 0 or the default -1 draws
        // nothing.
        if (this.viewType != 1 || getWidth() <= 0 || getHeight() <= 0) {
          float f2 = this.radius;
          if (f2 > 0.0f) {
            canvas.drawCircle(f2, f2, f2, paint);
            if (overlayColor != null) {
              paint.setColor(overlayColor.intValue());
              canvas.drawCircle(this.radius, this.radius, this.radius, paint);
            }
          }
        } else {
          RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
          float f3 = this.radius;
          canvas.drawRoundRect(rectF, f3, f3, paint);
          if (overlayColor != null) {
            paint.setColor(overlayColor.intValue());
            RectF rectF2 = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            float f4 = this.radius;
            canvas.drawRoundRect(rectF2, f4, f4, paint);
          }
        }
        canvas.restore();
      }
    }
}
