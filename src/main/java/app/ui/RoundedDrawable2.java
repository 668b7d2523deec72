/*
 * Draws a wrapped drawable and masks it to a rounded rectangle or circle by painting an overlay
 * color over everything outside that shape, then optionally strokes a border. Every setter stores
 * its value, rebuilds the mask and border paths through updatePath and invalidates, and a bounds
 * change rebuilds them too, so draw only reads precomputed paths. The mask path is the padded
 * bounds rectangle plus the inner shape, filled with the even-odd rule so only the area between
 * them is painted.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public final class RoundedDrawable2 extends WrapperDrawableBase implements RoundedDrawableSpec {
    /**
     * Final and set to OVERLAY_COLOR, so draw always takes the overlay branch.
     */
    public final ClipMode clipMode = ClipMode.OVERLAY_COLOR;
    public final RectF drawBounds = new RectF();
    /**
     * Eight values, an x and a y radius for each corner in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public final float[] cornerRadii = new float[8];
    /**
     * Derived from cornerRadii in updatePath so the border follows the mask's curve.
     */
    public final float[] borderRadii = new float[8];
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean circle = false;
    public float borderWidth = 0f;
    public int borderColor = 0;
    public int overlayColor = 0;
    public float padding;
    public boolean overlayScaled;
    public final Path clipPath = new Path();
    public final Path borderPath = new Path();
    /**
     * Scratch rectangle reused by updatePath; it is put back to the bounds at the end of each
     * rebuild.
     */
    public final RectF tempRect = new RectF();
    /**
     * Allocated on the first scaled draw and reused afterwards, together with overlayMatrix.
     */
    public RectF overlayRect;
    public Matrix overlayMatrix;

    public RoundedDrawable2(Drawable drawable) {
        super(drawable);
        padding = 0f;
        overlayScaled = false;
    }

    @Override
    public void setCornerRadii(float[] radii) {
        if (radii == null) {
            Arrays.fill(cornerRadii, 0f);
        } else {
            // Throws for any length other than 8; the values are copied, so later edits to the
            // caller's array do not change the shape.
            ArgChecks.checkArgument("radii should have exactly 8 values", radii.length == 8);
            System.arraycopy(radii, 0, cornerRadii, 0, 8);
        }
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setRadius(float radius) {
        // One value for all eight radii makes every corner circular with the same radius.
        Arrays.fill(cornerRadii, radius);
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setOverlayScaled(boolean overlayScaled) {
        this.overlayScaled = overlayScaled;
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setCircle(boolean circle) {
        this.circle = circle;
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setBorder(float borderWidth, int borderColor) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        updatePath();
        invalidateSelf();
    }

    @Override
    public void setPadding(float padding) {
        this.padding = padding;
        updatePath();
        invalidateSelf();
    }

    public void updatePath() {
        clipPath.reset();
        borderPath.reset();
        // Example: bounds 0,0,100,100 with padding 4 give a mask rectangle of 4,4,96,96, and the
        // inner shape uses that same rectangle.
        tempRect.set(getBounds());
        tempRect.inset(padding, padding);
        // Outer rectangle plus inner shape; with EVEN_ODD only the area outside the shape is filled.
        clipPath.addRect(tempRect, Path.Direction.CW);
        if (circle) {
            // The circle uses the smaller side, so in non-square bounds it touches only the
            // shorter edges.
            clipPath.addCircle(tempRect.centerX(), tempRect.centerY(), Math.min(tempRect.width(), tempRect.height()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(tempRect, cornerRadii, Path.Direction.CW);
        }
        // Undoes the padding so the border is placed from the full bounds, not the padded ones.
        tempRect.inset(-padding, -padding);
        // A stroke is centered on its path, so moving the path in by half the width keeps the
        // whole border inside the bounds; with bounds 0 to 100 and width 2 it runs along 1 to 99.
        tempRect.inset(borderWidth / 2f, borderWidth / 2f);
        if (circle) {
            float radius = Math.min(tempRect.width(), tempRect.height()) / 2f;
            borderPath.addCircle(tempRect.centerX(), tempRect.centerY(), radius, Path.Direction.CW);
        } else {
            for (int i = 0; i < borderRadii.length; i++) {
                // Example: corner radius 10, padding 4 and border width 2 give 10 + 4 - 1 = 13 for
                // each border radius.
                borderRadii[i] = cornerRadii[i] + padding - (borderWidth / 2f);
            }
            borderPath.addRoundRect(tempRect, borderRadii, Path.Direction.CW);
        }
        // Restores tempRect to the bounds.
        tempRect.inset(-borderWidth / 2f, -borderWidth / 2f);
    }

    @Override
    public void draw(Canvas canvas) {
        drawBounds.set(getBounds());
        switch (clipMode) {
            case CLIPPING:
                int saveCount = canvas.save();
                clipPath.setFillType(Path.FillType.EVEN_ODD);
                canvas.clipPath(clipPath);
                super.draw(canvas);
                canvas.restoreToCount(saveCount);
                break;
            case OVERLAY_COLOR:
                if (overlayScaled) {
                    if (overlayRect == null) {
                        overlayRect = new RectF(drawBounds);
                        overlayMatrix = new Matrix();
                    } else {
                        overlayRect.set(drawBounds);
                    }
                    // The child is shrunk to fit inside the border: bounds 0 to 100 with border
                    // width 4 give a target of 4 to 96, which the matrix reaches with a scale of
                    // 0.92 and a shift of 4.
                    overlayRect.inset(borderWidth, borderWidth);
                    overlayMatrix.setRectToRect(drawBounds, overlayRect, Matrix.ScaleToFit.FILL);
                    int childSaveCount = canvas.save();
                    canvas.clipRect(drawBounds);
                    canvas.concat(overlayMatrix);
                    super.draw(canvas);
                    // Restoring here means the overlay and border below are drawn in unscaled
                    // coordinates.
                    canvas.restoreToCount(childSaveCount);
                } else {
                    super.draw(canvas);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(overlayColor);
                paint.setStrokeWidth(0f);
                // Even-odd makes the inner shape a hole, so only the corners, or the area outside
                // the circle, get the overlay color.
                clipPath.setFillType(Path.FillType.EVEN_ODD);
                canvas.drawPath(clipPath, paint);

                if (circle) {
                    // Example: bounds 120 wide by 100 high with border width 0 give a horizontal
                    // value of 10 and a vertical value of -10, so only 10-pixel strips on the left
                    // and right are painted.
                    float horizontalPadding = (drawBounds.width() - drawBounds.height() + borderWidth) / 2f;
                    float verticalPadding = (drawBounds.height() - drawBounds.width() + borderWidth) / 2f;
                    if (horizontalPadding > 0) {
                        canvas.drawRect(drawBounds.left, drawBounds.top, drawBounds.left + horizontalPadding, drawBounds.bottom, paint);
                        canvas.drawRect(drawBounds.right - horizontalPadding, drawBounds.top, drawBounds.right, drawBounds.bottom, paint);
                    }
                    if (verticalPadding > 0) {
                        canvas.drawRect(drawBounds.left, drawBounds.top, drawBounds.right, drawBounds.top + verticalPadding, paint);
                        canvas.drawRect(drawBounds.left, drawBounds.bottom - verticalPadding, drawBounds.right, drawBounds.bottom, paint);
                    }
                }
                break;
        }
        // A border color of 0 means no border is stroked, whatever borderWidth is.
        if (borderColor != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth);
            clipPath.setFillType(Path.FillType.EVEN_ODD);
            canvas.drawPath(borderPath, paint);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The paths depend on the bounds, so they are rebuilt on every bounds change before the
        // next draw.
        updatePath();
    }
}
