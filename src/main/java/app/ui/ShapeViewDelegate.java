/*
 * Adapts an Android View into the ControlTarget a ShapeControlHelper needs, and exposes the
 * helper's settings as view-level setters. The helper is created with ViewType.VIEW, so uniform
 * radii are applied through the view outline. Geometry setters follow one order: return if
 * unchanged, write the helper field, rebuild the paths, then invalidate; setters that only affect
 * painting skip the rebuild.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

public final class ShapeViewDelegate<T extends View & CornerRadiusView> extends StyleableViewHelper<T> implements CornerRadiusView, ControlTarget {

	public final ShapeControlHelper helper;

	public ShapeViewDelegate(T view) {
		super(view);
		helper = new ShapeControlHelper(this, ViewType.VIEW);
		// A view flagged as not drawing skips onDraw, so the flag is cleared to let the shape fill
		// and stroke be painted.
		view.setWillNotDraw(false);
	}

	@Override
	public final boolean isRtl() {
		return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
	}

	@Override
	public final void setOutlineRadius(float radius) {
		// Clipping to the outline makes the rounded outline cut the view's content; the helper
		// calls this with 0 to reset a radius it set earlier.
		view.setOutlineProvider(new RoundOutlineProvider15(radius));
		view.setClipToOutline(true);
	}

	@Override
	public final int[] getStyleableIds() {
		return helper.getStyleableIds();
	}

	@Override
	public final void applyAttributes(TypedArray a) {
		helper.applyAttributes(view.getContext(), a);
	}

	/**
	 * Returns 0 when no gradient state exists, without creating one.
	 */
	public final int getAlpha() {
		GradientState state = helper.gradientState;
		return state == null ? 0 : state.alpha;
	}

	public final void setAlpha(final int alpha) {
		final GradientState state = helper.ensureGradientState();
		// Out-of-range values are clamped, for example 300 becomes 255 and -5 becomes 0; only the
		// gradient fill paint takes the alpha, not the stroke.
		final int i = MathUtils.clamp(alpha, 0, 255);
		if (state.alpha != i) {
			state.alpha = i;
			state.fillPaint.setAlpha(i);
			final Invalidatable invalidatable = state.invalidatable;
			if (invalidatable != null) {
				invalidatable.invalidate();
			}
		}
	}

	public final void setBottomEndCircular(boolean circular) {
		final ShapeControlHelper helper = this.helper;
		if (helper.bottomEndCircular != circular) {
			helper.bottomEndCircular = circular;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setBottomEndRadius(float bottomEndRadius) {
		final ShapeControlHelper helper = this.helper;
		if (helper.bottomEndRadius != bottomEndRadius) {
			helper.bottomEndRadius = bottomEndRadius;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setBottomStartCircular(boolean circular) {
		final ShapeControlHelper helper = this.helper;
		if (helper.bottomStartCircular != circular) {
			helper.bottomStartCircular = circular;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setBottomStartRadius(float bottomStartRadius) {
		final ShapeControlHelper helper = this.helper;
		if (helper.bottomStartRadius != bottomStartRadius) {
			helper.bottomStartRadius = bottomStartRadius;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	/**
	 * Always invalidates, even for the same color, and drops any stroke gradient; no rebuild is
	 * needed because draw reads the color each time.
	 */
	public final void setStrokeColor(int strokeColor) {
		final ShapeControlHelper helper = this.helper;
		helper.strokeColorList = ColorStateList.valueOf(strokeColor);
		helper.strokeColorStops = null;
		helper.host.invalidate();
	}

	public final void setStrokeColorList(ColorStateList strokeColorList) {
		final ShapeControlHelper helper = this.helper;
		// Lists are compared by reference, so an equal but distinct list still counts as a change.
		if (helper.strokeColorList != strokeColorList) {
			helper.strokeColorList = strokeColorList;
			helper.strokeColorStops = null;
			helper.host.invalidate();
		}
	}

	/**
	 * The array is stored as given; LinearGradient needs at least two colors when updatePath
	 * builds the shader. Passing null drops the gradient but leaves any color list as it was.
	 */
	public final void setStrokeGradientColors(int[] colors) {
		final ShapeControlHelper helper = this.helper;
		if (colors == null) {
			helper.strokeColorStops = null;
		} else {
			if (helper.strokeColorStops == null) {
				helper.strokeColorStops = new IntArrayHolder();
			}
			helper.strokeColorStops.values = colors;
			helper.strokeColorList = null;
		}
		helper.updatePath();
		helper.host.invalidate();
	}

	public final void setStrokeWidth(float strokeWidth) {
		final ShapeControlHelper helper = this.helper;
		// The width is read only in draw, so a repaint is enough.
		if (helper.strokeWidth != strokeWidth) {
			helper.strokeWidth = strokeWidth;
			helper.host.invalidate();
		}
	}

	public final void setTopEndCircular(boolean circular) {
		final ShapeControlHelper helper = this.helper;
		if (helper.topEndCircular != circular) {
			helper.topEndCircular = circular;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setTopEndRadius(float topEndRadius) {
		final ShapeControlHelper helper = this.helper;
		if (helper.topEndRadius != topEndRadius) {
			helper.topEndRadius = topEndRadius;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setTopStartCircular(boolean circular) {
		final ShapeControlHelper helper = this.helper;
		if (helper.topStartCircular != circular) {
			helper.topStartCircular = circular;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	public final void setTopStartRadius(float topStartRadius) {
		final ShapeControlHelper helper = this.helper;
		if (helper.topStartRadius != topStartRadius) {
			helper.topStartRadius = topStartRadius;
			helper.updatePath();
			helper.host.invalidate();
		}
	}

	@Override
	public final void setGradient(float[] positions, int[] colors) {
		helper.setGradient(positions, colors);
	}

	@Override
	public final int[] getGradientColors() {
		return helper.getGradientColors();
	}

	@Override
	public final float[] getGradientPositions() {
		return helper.getGradientPositions();
	}

	@Override
	public final int[] getState() {
		// The helper picks the stroke color for this state set.
		return view.getDrawableState();
	}

	@Override
	public final void invalidate() {
		view.invalidate();
	}

	@Override
	public final void setRadius(float radius) {
		helper.setRadius(radius);
	}
}
