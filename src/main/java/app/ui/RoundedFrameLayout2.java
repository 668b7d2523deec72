/*
 * Frame layout that clips its children to a rounded rectangle. onSizeChanged rebuilds clipPath
 * from the new size and the current radius, and dispatchDraw clips the canvas to that path before
 * the children draw. The radius value lives in a property delegate tied to a static descriptor. A
 * new radius is not applied to the path until the next size change.
 */
package app.ui;

import X._18of;
import X._18oo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class RoundedFrameLayout2 extends FrameLayout {

  public final Path clipPath = new Path();
  public final ViewPropertyDelegate radiusDelegate = ViewPropertyDelegates.of(this, 0.0F);

  public static final _18oo<Object>[] delegatedProperties;

  public final float getRadius() {
    return ((Number) this.radiusDelegate.value).floatValue();
  }

  public final void setRadius(float radius) {
    this.radiusDelegate.setValue(this, delegatedProperties[0], radius);
  }

  public RoundedFrameLayout2(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  static {
    _18oo[] properties = new _18oo[1];
    _18of property = new _18of(RoundedFrameLayout2.class, "radius", "getRadius()F", 0);
    ReflectionFactoryHolder.factory.getClass();
    properties[0] = property;
    delegatedProperties = properties;
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    this.clipPath.reset();
    // For example, w = 200, h = 100 and radius 16 give a 200 by 100 rectangle with 16 px corners,
    // traced clockwise.
    this.clipPath.addRoundRect(new RectF(0.0f, 0.0f, (float) w, (float) h), getRadius(), getRadius(), Path.Direction.CW);
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    canvas.clipPath(this.clipPath);
    super.dispatchDraw(canvas);
  }

}
