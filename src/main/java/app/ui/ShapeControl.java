/*
 * Adapts a drawable to the shape and control interfaces so a ShapeControlHelper can run against a
 * drawable instead of a view. State queries and invalidation go straight to the drawable.
 * Gradient, radius and attribute reading are forwarded to the helper. requestShapeUpdate calls the
 * drawable's invoke and then reports false.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.app.R;

public final class ShapeControl<D extends Drawable & Callback28>
        extends StyleableHelperBase
        implements CornerRadiusView, ControlTarget {
    public final D drawable;

    @Override
    public final int[] getState() {
        return drawable.getState();
    }

    @Override
    public final void invalidate() {
        drawable.invalidateSelf();
    }

    public final ShapeControlHelper shapeHelper;

    @Override
    public final int[] getStyleableAttrs() {
        return R.styleable.ShapeControlHelper;
    }

    @Override
    public final boolean requestShapeUpdate() {
        drawable.invoke();
        return false;
    }

    @Override
    public final void setBorderWidth(float f) {
    }

    @Override
    public final float[] getGradientPositions() {
        return shapeHelper.getGradientPositions();
    }

    @Override
    public final int[] getGradientColors() {
        return shapeHelper.getGradientColors();
    }

    @Override
    public final void setGradient(float[] positions, int[] colors) {
        shapeHelper.setGradient(positions, colors);
    }

    @Override
    public final void setRadius(float amount) {
        shapeHelper.setRadius(amount);
    }


    public final void readAttributes(Context context, TypedArray typedArray) {
        shapeHelper.applyAttributes(context, typedArray);
    }

    /**
     * The drawable is stored before the helper is built, so it is already set when the helper is
     * handed this control as its owner.
     */
    public ShapeControl(final D d) {

        drawable = d;
        shapeHelper = new ShapeControlHelper(this, ViewType.DRAWABLE);
    }


}
