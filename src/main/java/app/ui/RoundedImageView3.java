/*
 * An image view that clips its content to a rounded rectangle inside its padding and can stroke a
 * border along that same path. The path is rebuilt when the size, the configuration (and with it
 * the density) or the corner radii change, and onDraw uses it to clip the image and then to draw
 * the border. Outline clipping is disabled, so this path alone shapes the view. Runtime exceptions
 * during drawing are passed to BitmapCrashChecker and then rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class RoundedImageView3 extends AppCompatImageView {
  /**
   * One Path is reused: updateClipPath resets it instead of allocating a new one.
   */
  public final Path clipPath = new Path();
  public Paint border;
  public Density2 density;
  public CornerRadii roundCorners;

  public RoundedImageView3(Context context) {
    super(context);
    // The constructor never builds the clip path, so it stays empty until the first size change,
    // configuration change or setRoundCorners.
    this.roundCorners = CornerShapes.create(0);
    this.density = ViewUtils5.density(context);
  }

  // Rebuilds the rounded clip path; start and end corners swap in right-to-left layouts.
  public final void updateClipPath() {
    clipPath.reset();
    // addRoundRect takes eight radii, one x and y pair per corner, clockwise from top-left. Each
    // corner passes the same value twice, so every corner is circular. The bounds subtract
    // padding, so the image inside the padding is what gets clipped.
    clipPath.addRoundRect(
      getPaddingLeft(),
      getPaddingTop(),
      getWidth() - getPaddingRight(),
      getHeight() - getPaddingBottom(),
      getLayoutDirection() == 0
        ? new float[]{
          roundCorners.topStart.toPx(9205357640488583168L, density), roundCorners.topStart.toPx(9205357640488583168L, density),
          roundCorners.topEnd.toPx(9205357640488583168L, density), roundCorners.topEnd.toPx(9205357640488583168L, density),
          roundCorners.bottomEnd.toPx(9205357640488583168L, density), roundCorners.bottomEnd.toPx(9205357640488583168L, density),
          roundCorners.bottomStart.toPx(9205357640488583168L, density), roundCorners.bottomStart.toPx(9205357640488583168L, density)
        }
        : new float[]{
          roundCorners.topEnd.toPx(9205357640488583168L, density), roundCorners.topEnd.toPx(9205357640488583168L, density),
          roundCorners.topStart.toPx(9205357640488583168L, density), roundCorners.topStart.toPx(9205357640488583168L, density),
          roundCorners.bottomStart.toPx(9205357640488583168L, density), roundCorners.bottomStart.toPx(9205357640488583168L, density),
          roundCorners.bottomEnd.toPx(9205357640488583168L, density), roundCorners.bottomEnd.toPx(9205357640488583168L, density)
        },
      Path.Direction.CW
    );
    // Invalidating makes the next onDraw use the new path.
    invalidate();
  }

  public final Paint getBorder() { return border; }
  public final CornerRadii getRoundCorners() { return roundCorners; }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); density = ViewUtils5.density(getContext()); updateClipPath(); }
  @Override
  public final void onDetachedFromWindow() { super.onDetachedFromWindow(); ViewCleaner.release(this); }

  @Override
  public final void onDraw(Canvas canvas) {
    try {
      // The clip is undone in finally even if the image draw throws. The border is drawn after the
      // restore, so half of its centered stroke falls outside the rounded rectangle.
      int state = canvas.save();
      canvas.clipPath(clipPath);
      try {
        super.onDraw(canvas);
      } finally {
        canvas.restoreToCount(state);
      }
      if (border != null) canvas.drawPath(clipPath, border);
    } catch (RuntimeException e) {
      // Reporting happens first and the exception is rethrown, so the crash still propagates to
      // the caller.
      BitmapCrashChecker.doCheck(e, this);
      throw e;
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) { super.onSizeChanged(w, h, oldw, oldh); updateClipPath(); }

  /**
   * The Paint is changed in place: stroke style, round joins and anti-aliasing are forced on.
   * Passing null removes the border.
   */
  public final void setBorder(Paint paint) {
    if (paint != null) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeJoin(Paint.Join.ROUND);
      paint.setFlags(paint.getFlags() | Paint.ANTI_ALIAS_FLAG);
    }
    border = paint;
    invalidate();
  }

  // Outline clipping stays off; the view clips to its own rounded path instead.
  @Override
  public void setClipToOutline(boolean clip) { super.setClipToOutline(false); }
  @Override
  public void setOutlineProvider(ViewOutlineProvider provider) { }

  /**
   * The path is rebuilt at once with the current size and density.
   */
  public final void setRoundCorners(CornerRadii corners) { roundCorners = corners; updateClipPath(); }
}
