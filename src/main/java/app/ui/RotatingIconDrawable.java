/*
 * An icon drawable that draws itself rotated by its rotation field around the center of its
 * bounds. A ValueAnimator drives a repeating 0 to 360 spin that can be started and stopped from a
 * thread with a Looper.
 */
package app.ui;

import app.listeners.RotationUpdateListener;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class RotatingIconDrawable extends TuxIconDrawable {
  public final ValueAnimator animator = new ValueAnimator();

  public RotatingIconDrawable(Context context, int iconRes) {
    super(context, iconRes);
  }

  public float rotation;

  public final void startSpin() {
    // ValueAnimator needs a Looper on the calling thread, so without one the call does nothing.
    if (Looper.myLooper() == null) {
      return;
    }
    PropertyValuesHolder holder = PropertyValuesHolder.ofInt("ROTATE", 0, 360);
    animator.setValues(holder);
    animator.setInterpolator(new LinearInterpolator());
    animator.setDuration(1000L);
    animator.setRepeatMode(ValueAnimator.RESTART);
    // A repeat count of -1 is ValueAnimator.INFINITE, so one linear turn per second repeats until
    // stopSpin. Each call to startSpin adds one more update listener, and stopSpin removes them
    // all.
    animator.setRepeatCount(-1);
    animator.addUpdateListener(new RotationUpdateListener(this, 6));
    animator.start();
  }

  public final void stopSpin() {
    if (Looper.myLooper() == null) {
      return;
    }
    animator.removeAllUpdateListeners();
    animator.cancel();
  }

  @Override
  public final void draw(Canvas canvas) {
    int width = getBounds().width();
    int height = getBounds().height();
    canvas.save();
    canvas.rotate(rotation, getBounds().left + width / 2.0f, getBounds().top + height / 2.0f);
    super.draw(canvas);
    canvas.restore();
  }

  /**
   * Any filter passed in is discarded.
   */
  @Override
  public final void setColorFilter(ColorFilter filter) {
  }
}
