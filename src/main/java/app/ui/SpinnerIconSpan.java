/*
 * Replaces a text run with a 13 dp spinner icon, read from the TuxSpinner styleable, and starts
 * its animation as soon as the span is built. getSize refreshes the cached icon size and grows the
 * line metrics to fit. draw places the icon by the fixed alignment 2, which centers it in the
 * line.
 */
package app.ui;

import app.listeners.RotationUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpinnerIconSpan extends ReplacementSpan {

  public SpinnerIconSpan(
      Context context,
      MentionTextView2 view
  ) {
    this.view = view;
    TypedArray attrs = context.obtainStyledAttributes(
        null,
        R$styleable.TuxSpinner,
        R.attr.y3,
        0
    );
    int iconId = attrs.getResourceId(R$styleable.TuxSpinner_tux_icon, 0);
    // Despite its name, colorId holds a color value, not a resource id, and is 0 when the
    // attribute is absent.
    int colorId = attrs.getColor(R$styleable.TuxSpinner_tux_tintColor, 0);
    SpinnerIconDrawable drawable = new SpinnerIconDrawable(context, iconId);
    drawable.setTintColor(colorId);
    drawable.setBounds(
        DimensionUtils2.dpToPx(DpConverter2.toDp(0)),
        DimensionUtils2.dpToPx(DpConverter2.toDp(0)),
        DimensionUtils2.dpToPx(DpConverter2.toDp(13)),
        DimensionUtils2.dpToPx(DpConverter2.toDp(13))
    );
    this.drawable = drawable;
    this.alignment = 2;
    updateBounds();
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, view.getPaint());
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    animator
        .setDuration(1000L)
        .setInterpolator(new LinearInterpolator());
    // One linear turn from 0 to 360 per second, repeating forever. Alpha is set to the full 255
    // before the first frame.
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(new RotationUpdateListener(this, 95));
    this.drawable.setAlpha(255);
    animator.start();
  }

  public final MentionTextView2 view;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  public final int alignment;
  public final SpinnerIconDrawable drawable;
  public Rect bounds;
  public int width;
  public int height;

  /**
   * Returns the icon's top relative to the baseline. Case 0 puts its bottom on the descent, case 2
   * centers it between ascent and descent, and any other value puts its bottom on the baseline.
   * Example: ascent -20, descent 6 and height 13 give -20 + 13 / 2 = -14 in case 2.
   */
  public final int computeOffset(Paint.FontMetricsInt fm) {
    switch (alignment) {
      case 0:
        return fm.descent - height;
      case 2:
        return fm.ascent + (fm.descent - fm.ascent - height) / 2;
      case 1:
      default:
        return -height;
    }
  }

  public final void updateBounds() {
    SpinnerIconDrawable drawable = this.drawable;
    bounds = drawable != null ? drawable.getBounds() : null;
    width = bounds != null ? bounds.width() : 0;
    height = bounds != null ? bounds.height() : 0;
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
    paint.getFontMetricsInt(fontMetrics);
    // Alignment 2 centers the icon in the whole line box rather than in the font metrics. For
    // example, top 0, bottom 40 and height 13 give (40 - 13) / 2 = 13.
    int top2 = alignment == 2
        ? (top + bottom - height) / 2
        : y + computeOffset(fontMetrics);
    float left = x + 0;
    canvas.translate(left, top2);
    SpinnerIconDrawable drawable = this.drawable;
    if (drawable != null) {
      drawable.draw(canvas);
    }
    canvas.translate(-left, -top2);
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      Paint.FontMetricsInt fm
  ) {
    updateBounds();
    // Only the icon width is returned, with or without metrics, so the replaced text takes no
    // space of its own.
    if (fm == null) {
      return width;
    }
    int offset = computeOffset(fm);
    int offset2 = offset + height;
    if (offset < fm.ascent) fm.ascent = offset;
    if (offset < fm.top) fm.top = offset;
    if (offset2 > fm.descent) fm.descent = offset2;
    if (offset2 > fm.bottom) fm.bottom = offset2;
    return width;
  }
}
