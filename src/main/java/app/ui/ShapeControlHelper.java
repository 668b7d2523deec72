/*
 * Turns corner, stroke and gradient settings into drawing geometry for a host that implements
 * ControlTarget. applyAttributes and the setters store values in fields, then updatePath turns
 * them into eight corner radii, a clip path and a stroke path sized to bounds, mirrored for RTL
 * hosts. A uniform radius on a VIEW-type host goes to the host outline instead of the path. draw
 * paints the gradient fill and then the stroke. The GradientState is created lazily and
 * invalidates through the host.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.ss.android.ugc.aweme.app.R;

import java.util.Arrays;

public final class ShapeControlHelper extends StyleableHelperBase implements CornerRadiusView {

	/**
	 * Radii in the x/y pair order Path.addRoundRect expects: 0-1 top-left, 2-3 top-right, 4-5
	 * bottom-right, 6-7 bottom-left; updatePath zeroes and refills it on every rebuild.
	 */
	public final float[] cornerRadii = new float[8];
	public final ControlTarget host;
	public final ViewType viewType;

	public final Path path = new Path();
	public final Path strokePath = new Path();
	public final Paint cutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final RectF boundsF = new RectF();
	public final Rect bounds = new Rect();
	public float radius;
	public boolean circular;
	public boolean topStartCircular;
	public boolean topEndCircular;
	public boolean bottomStartCircular;
	public boolean bottomEndCircular;
	public float topStartRadius;
	public float topEndRadius;
	public float bottomStartRadius;
	public float bottomEndRadius;
	public float strokeWidth;
	/**
	 * Each setter that fills strokeColorStops or strokeColorList clears the other, and draw
	 * prefers the stops if both are present.
	 */
	public IntArrayHolder strokeColorStops;
	public ColorStateList strokeColorList;
	public GradientState gradientState;
	/**
	 * Set by updatePath: true only when some corner is rounded and the radii are not uniform in
	 * the sense of isUniformRadius; it decides whether path gets the rounded rectangle.
	 */
	public boolean hasCornerRadius;
	/**
	 * Remembers that the host outline was given a radius, so updatePath can reset it to 0 once the
	 * radii stop being uniform.
	 */
	public boolean outlineRadiusSet;

	public ShapeControlHelper(ControlTarget controlTarget, ViewType type) {
		host = controlTarget;
		viewType = type;
		// Inverse fill makes path cover everything outside the rounded rectangle, and DST_OUT
		// erases destination pixels wherever cutPaint fills, so together they are set up to cut
		// away the corners.
		path.setFillType(Path.FillType.INVERSE_WINDING);
		cutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		cutPaint.setStyle(Paint.Style.FILL);
		cutPaint.setColor(0xFFFFFFFF);
		strokePath.setFillType(Path.FillType.WINDING);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public final int[] getStyleableIds() {
		return R.styleable.ShapeControlHelper;
	}

	/**
	 * Each dimension and boolean read falls back to the field's current value, so attributes
	 * missing from a leave fields unchanged; the gradient state, by contrast, is discarded and
	 * rebuilt on every call.
	 */
	public final void applyAttributes(Context context, TypedArray a) {
		// With applyRoundStyle on and a cornerAppearance style given, the radius comes from that
		// style; otherwise it comes from the radius attribute.
		if (a.getBoolean(R.styleable.ShapeControlHelper_applyRoundStyle, false)) {
			int appearanceId = a.getResourceId(R.styleable.ShapeControlHelper_cornerAppearance, 0);
			if (appearanceId != 0) {
				TypedArray appearance = context.obtainStyledAttributes(appearanceId, R.styleable.CornerAppearance);
				radius = appearance.getDimension(R.styleable.CornerAppearance_radius, radius);
				appearance.recycle();
			} else {
				radius = a.getDimension(R.styleable.ShapeControlHelper_radius, radius);
			}
		} else {
			radius = a.getDimension(R.styleable.ShapeControlHelper_radius, radius);
		}

		circular = a.getBoolean(R.styleable.ShapeControlHelper_circular, circular);
		topStartCircular = a.getBoolean(R.styleable.ShapeControlHelper_topStartCircular, topStartCircular);
		topEndCircular = a.getBoolean(R.styleable.ShapeControlHelper_topEndCircular, topEndCircular);
		bottomStartCircular = a.getBoolean(R.styleable.ShapeControlHelper_bottomStartCircular, bottomStartCircular);
		bottomEndCircular = a.getBoolean(R.styleable.ShapeControlHelper_bottomEndCircular, bottomEndCircular);
		topStartRadius = a.getDimension(R.styleable.ShapeControlHelper_topStartRadius, topStartRadius);
		topEndRadius = a.getDimension(R.styleable.ShapeControlHelper_topEndRadius, topEndRadius);
		bottomStartRadius = a.getDimension(R.styleable.ShapeControlHelper_bottomStartRadius, bottomStartRadius);
		bottomEndRadius = a.getDimension(R.styleable.ShapeControlHelper_bottomEndRadius, bottomEndRadius);

		// A resource reference is loaded through PermissionChecker8, an inline color is read
		// directly, and with neither any earlier list is kept.
		int strokeColorId = a.getResourceId(R.styleable.ShapeControlHelper_strokeColor, 0);
		if (strokeColorId != 0) {
			strokeColorList = PermissionChecker8.loadColorStateList(strokeColorId, context);
		} else if (a.hasValue(R.styleable.ShapeControlHelper_strokeColor)) {
			strokeColorList = a.getColorStateList(R.styleable.ShapeControlHelper_strokeColor);
		}

		boolean updated = false;
		// Both stops share one two-slot holder: a stop not given here stays 0 in a new holder, or
		// keeps its earlier value in an existing one.
		if (a.hasValue(R.styleable.ShapeControlHelper_strokeStartColor)) {
			updated = true;
			if (strokeColorStops == null) {
				strokeColorStops = new IntArrayHolder();
				strokeColorStops.values = new int[2];
			}
			strokeColorStops.values[0] = a.getColor(R.styleable.ShapeControlHelper_strokeStartColor, 0);
		}

		if (a.hasValue(R.styleable.ShapeControlHelper_strokeEndColor)) {
			updated = true;
			if (strokeColorStops == null) {
				strokeColorStops = new IntArrayHolder();
				strokeColorStops.values = new int[2];
			}
			strokeColorStops.values[1] = a.getColor(R.styleable.ShapeControlHelper_strokeEndColor, 0);
		}

		// A stroke gradient replaces the plain stroke color
		if (!updated) {
			// With no stop attribute, any earlier stroke gradient is dropped as well.
			strokeColorStops = null;
		} else {
			strokeColorList = null;
		}

		strokeWidth = a.getDimension(R.styleable.ShapeControlHelper_strokeWidth, strokeWidth);

		gradientState = null;
		// android start and end colors take precedence over a gradientColors array, and a center
		// color adds a middle stop: start, center, end.
		if (a.hasValue(R.styleable.ShapeControlHelper_android_startColor) && a.hasValue(R.styleable.ShapeControlHelper_android_endColor)) {
			int startColor = a.getColor(R.styleable.ShapeControlHelper_android_startColor, 0);
			int endColor = a.getColor(R.styleable.ShapeControlHelper_android_endColor, 0);
			if (a.hasValue(R.styleable.ShapeControlHelper_android_centerColor)) {
				int[] gradientColors = new int[]{startColor, a.getColor(R.styleable.ShapeControlHelper_android_centerColor, 0), endColor};
				ensureGradientState().setGradient(null, gradientColors);
			} else {
				int[] gradientColors = new int[]{startColor, endColor};
				ensureGradientState().setGradient(null, gradientColors);
			}
		} else if (a.hasValue(R.styleable.ShapeControlHelper_gradientColors)) {
			int colorsId = a.getResourceId(R.styleable.ShapeControlHelper_gradientColors, 0);
			Resources res = context.getResources();
			GradientState state = ensureGradientState();
			if (colorsId != 0) {
				TypedArray colorArray = res.obtainTypedArray(colorsId);
				int len = colorArray.length();
				int[] colors = new int[len];
				for (int i = 0; i < len; i++) {
					// Entries without a color value fall back to opaque black.
					colors[i] = colorArray.getColor(i, 0xff000000);
				}
				state.setGradient(null, colors);
				colorArray.recycle();
			} else {
				// A gradientColors value that is not a resource reference leaves the colors null,
				// so draw skips the fill.
				state.setGradient(null, null);
			}
		}

		// Positions are paired with whatever colors were set above; getGradientColors creates the
		// state if needed, so those colors may be null.
		if (a.hasValue(R.styleable.ShapeControlHelper_gradientPositions)) {
			int positionsId = a.getResourceId(R.styleable.ShapeControlHelper_gradientPositions, 0);
			Resources res = context.getResources();
			int[] colors = getGradientColors();
			GradientState state = ensureGradientState();
			if (positionsId != 0) {
				TypedArray positionArray = res.obtainTypedArray(positionsId);
				int len = positionArray.length();
				float[] positions = new float[len];
				for (int i = 0; i < len; i++) {
					positions[i] = positionArray.getFloat(i, 0f);
				}
				state.setGradient(positions, colors);
				positionArray.recycle();
			} else {
				state.setGradient(null, colors);
			}
		}

		// From here on the state exists even if no gradient was given; updateState runs before the
		// host is invalidated, and updatePath does nothing until bounds has a size.
		GradientState state = ensureGradientState();
		state.orientation = a.getInt(R.styleable.ShapeControlHelper_gradientOrientation, state.orientation);
		state.updateState();
		final Invalidatable invalidatable = state.invalidatable;
		if (invalidatable != null) {
			invalidatable.invalidate();
		}

		updatePath();
	}

	/**
	 * Creates the state on first use, wires the host as its invalidation target and runs
	 * updateState once; later calls return the same instance.
	 */
	public final GradientState ensureGradientState() {
		if (gradientState == null) {
			GradientState state = new GradientState();
			gradientState = state;
			final Invalidatable invalidatable = state.invalidatable = host;
			state.updateState();
			if (invalidatable != null) {
				invalidatable.invalidate();
			}
		}
		return gradientState;
	}

	/**
	 * The fill is drawn first so the stroke lies on top of it, and it spans the state's own bounds
	 * from the canvas origin.
	 */
	public final void draw(Canvas canvas) {
		final GradientState gradientState = this.gradientState;
		if (gradientState != null && gradientState.gradientColors != null) {
			canvas.drawRect(0, 0, gradientState.bounds.width(), gradientState.bounds.height(), gradientState.fillPaint);
		}
		if (strokeWidth > 0) {
			if (strokeColorStops != null) {
				// The stroke is centred on the edge of boundsF, so half of it lies outside the
				// bounds; doubling the width leaves strokeWidth of it inside. The shader comes
				// from the last updatePath.
				strokePaint.setStrokeWidth(strokeWidth * 2f);
				canvas.drawPath(strokePath, strokePaint);
			} else if (strokeColorList != null) {
				// The color is chosen for the host's current drawable state, and 0 (transparent or
				// unmatched) skips the stroke.
				int color = strokeColorList.getColorForState(host.getState(), 0);
				if (color != 0) {
					strokePaint.setStrokeWidth(strokeWidth * 2f);
					strokePaint.setColor(color);
					canvas.drawPath(strokePath, strokePaint);
				}
			}
		}
	}

	/**
	 * Radii are applied in rising priority, each step overwriting earlier ones: radius for all
	 * corners, then per-corner radii, then circular, then per-corner circular. Start and end map
	 * to left and right, swapped when the host is RTL.
	 */
	public final void updatePath() {
		// With empty bounds nothing is rebuilt and both paths keep their previous contents.
		if (bounds.width() <= 0 || bounds.height() <= 0) {
			return;
		}

		final boolean layoutRtl = host.isRtl();
		path.reset();
		strokePath.reset();

		hasCornerRadius = false;
		final float width = bounds.width();
		final float height = bounds.height();
		boundsF.set(0, 0, width, height);

		float[] cornerRadii = this.cornerRadii;
		Arrays.fill(cornerRadii, 0);
		// Half the shorter side is the largest radius that fits: bounds of 100 by 40 give 20.
		float maxRadius = Math.min(width, height) / 2f;

		if (radius > 0) {
			float cornerRadius = radius;
			cornerRadii[7] = cornerRadii[6] = cornerRadii[5] = cornerRadii[4]
					= cornerRadii[3] = cornerRadii[2] = cornerRadii[1] = cornerRadii[0] = cornerRadius;
			hasCornerRadius = true;
		}

		// Example, LTR, 100 by 40: radius 8 plus topStartRadius 12 give radii 12,12,8,8,8,8,8,8,
		// which are not uniform, so path is used; setting circular makes all eight 20.
		if (topStartRadius > 0) {
			if (!layoutRtl) {
				cornerRadii[0] = cornerRadii[1] = topStartRadius;
			} else {
				cornerRadii[2] = cornerRadii[3] = topStartRadius;
			}

			hasCornerRadius = true;
		}

		if (topEndRadius > 0) {
			if (!layoutRtl) {
				cornerRadii[2] = cornerRadii[3] = topEndRadius;
			} else {
				cornerRadii[0] = cornerRadii[1] = topEndRadius;
			}

			hasCornerRadius = true;
		}

		if (bottomStartRadius > 0) {
			if (!layoutRtl) {
				cornerRadii[6] = cornerRadii[7] = bottomStartRadius;
			} else {
				cornerRadii[4] = cornerRadii[5] = bottomStartRadius;
			}

			hasCornerRadius = true;
		}

		if (bottomEndRadius > 0) {
			if (!layoutRtl) {
				cornerRadii[4] = cornerRadii[5] = bottomEndRadius;
			} else {
				cornerRadii[6] = cornerRadii[7] = bottomEndRadius;
			}

			hasCornerRadius = true;
		}

		if (circular) {
			Arrays.fill(cornerRadii, maxRadius);
			hasCornerRadius = true;
		}

		if (topStartCircular) {
			if (!layoutRtl) {
				cornerRadii[0] = cornerRadii[1] = maxRadius;
			} else {
				cornerRadii[2] = cornerRadii[3] = maxRadius;
			}

			hasCornerRadius = true;
		}

		if (topEndCircular) {
			if (!layoutRtl) {
				cornerRadii[2] = cornerRadii[3] = maxRadius;
			} else {
				cornerRadii[0] = cornerRadii[1] = maxRadius;
			}

			hasCornerRadius = true;
		}

		if (bottomStartCircular) {
			if (!layoutRtl) {
				cornerRadii[6] = cornerRadii[7] = maxRadius;
			} else {
				cornerRadii[4] = cornerRadii[5] = maxRadius;
			}

			hasCornerRadius = true;
		}

		if (bottomEndCircular) {
			if (!layoutRtl) {
				cornerRadii[4] = cornerRadii[5] = maxRadius;
			} else {
				cornerRadii[6] = cornerRadii[7] = maxRadius;
			}

			hasCornerRadius = true;
		}

		// A uniform radius is clipped through the view outline instead of the path
		hasCornerRadius = hasCornerRadius && !isUniformRadius();

		// A non-uniform shape is clipped through path and a uniform one through the host outline;
		// all-zero radii do neither.
		if (hasCornerRadius) {
			path.addRoundRect(boundsF, cornerRadii, Path.Direction.CW);
		} else if (isUniformRadius()) {
			host.setOutlineRadius(cornerRadii[0]);
			outlineRadiusSet = true;
		}
		// An outline left by an earlier uniform radius is cleared once the radii stop being
		// uniform.
		if (outlineRadiusSet && !isUniformRadius()) {
			host.setOutlineRadius(0);
			outlineRadiusSet = false;
		}

		// The stroke path is built for every shape, including square corners, since the stroke
		// follows the edge either way.
		strokePath.addRoundRect(boundsF, cornerRadii, Path.Direction.CW);

		if (strokeColorStops != null) {
			final int[] colors = strokeColorStops.values;
			Shader gradient;
			float h = height / 2f;

			// A horizontal gradient along the vertical middle, running right to left in RTL so the
			// first color is always on the start side; null positions spread the colors evenly.
			gradient = new LinearGradient(
					layoutRtl ? width : 0, h,
					layoutRtl ? 0 : width, h,
					colors, null,
					Shader.TileMode.CLAMP
			);
			strokePaint.setShader(gradient);
		}
	}

	/**
	 * True only when the host environment is present, the host is VIEW type and all eight radii
	 * are equal and positive, so all zeros count as not uniform.
	 */
	public final boolean isUniformRadius() {
		if (StaticInstanceHolder.instance.hostEnvironment == null) {
			return false;
		}
		float[] cornerRadii = this.cornerRadii;
		return viewType == ViewType.VIEW
				&& cornerRadii[0] > 0 &&
				cornerRadii[0] == cornerRadii[1] &&
				cornerRadii[1] == cornerRadii[2] &&
				cornerRadii[2] == cornerRadii[3] &&
				cornerRadii[3] == cornerRadii[4] &&
				cornerRadii[4] == cornerRadii[5] &&
				cornerRadii[5] == cornerRadii[6] &&
				cornerRadii[6] == cornerRadii[7];
	}

	@Override
	public final void setRadius(float radius) {
		if (this.radius != radius) {
			this.radius = radius;
			updatePath();
			host.invalidate();
		}
	}

	@Override
	public final void setGradient(float[] pos, int[] color) {
		ensureGradientState().setGradient(pos, color);
	}

	@Override
	public final int[] getGradientColors() {
		return ensureGradientState().gradientColors;
	}

	@Override
	public final float[] getGradientPositions() {
		return ensureGradientState().gradientPositions;
	}
}
