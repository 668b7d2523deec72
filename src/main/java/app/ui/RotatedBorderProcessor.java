package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Draws a bitmap rotated and scaled such that its four corners
 * are tangent to a rounded-rect border with strokeWidth.
 */
public final class RotatedBorderProcessor extends BitmapProcessor2 {
    public final float radius;
    public final float strokeWidth;
    public final float angle;
    public final int strokeColor;

    /**
     * Constructs a {@link RotatedBorderProcessor}.
     * @param radius The radius of the rounded corners.
     * @param strokeWidth The width of the stroke.
     * @param angle The angle to rotate the bitmap.
     * @param strokeColor The color of the stroke.
     */
    public RotatedBorderProcessor(float radius, float strokeWidth, float angle, int strokeColor) {
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.angle = angle;
    }

    /**
     * Processes the transparent bitmap and the image bitmap.
     * @param transparent The transparent bitmap.
     * @param image The image bitmap.
     */
    @Override
    public final void process(Bitmap transparent, Bitmap image) {
        // 1) Canvas over the "transparent" target bitmap
        Canvas canvas = new Canvas(transparent);

        // Paint for drawing with anti-aliased scaling
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        // 2) Dimensions
        int w = transparent.getWidth();
        // Only the width is read, so the target bitmap is treated as square.
        int w2 = w;
        // Compute largest axis-aligned square (before rotation) whose rotated bounding box
        // exactly fits into w2×w2, then subtract strokeWidth from each side.
        double axisSquareSize = (w2 / (Math.abs(Math.cos(Math.toRadians(angle))) + Math.abs(Math.sin(Math.toRadians(angle)))));
        double contentSize = axisSquareSize - 2 * strokeWidth;
        double scaleRatio = contentSize / w2;

        // 3) Draw rotated & scaled content to fill the full canvas (minus stroke inside)
        canvas.save();

        // Rotate the canvas about the center
        canvas.rotate(angle, w / 2.0f, w / 2.0f);

        // Compute where to place the scaled bitmap so that the tangent-to-rrect maps to edges
        float offset = (float) (w2 - contentSize) / 2.0f;
        // The clip rect reaches half a stroke past the content. The centered stroke's inner edge
        // then lands exactly on the content edge.
        float left = offset - strokeWidth / 2.0f;
        float top = offset - strokeWidth / 2.0f;
        float right = (float) (w2 + contentSize) / 2.0f + strokeWidth / 2.0f;
        float bottom = (float) (w2 + contentSize) / 2.0f + strokeWidth / 2.0f;
        RectF clipRect = new RectF(left, top, right, bottom);
        Path clipPath = new Path();
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);

        // setup matrix for scale+translate
        Matrix m = new Matrix();
        // Scale first, then translate. An image as wide as the target becomes contentSize wide,
        // with its top-left corner moved to (offset, offset).
        m.setScale((float) scaleRatio, (float) scaleRatio);
        m.postTranslate(offset, offset);

        // draw the image scaled & filtered
        canvas.drawBitmap(image, m, paint);
        // Dropping the clip before stroking keeps the outer half of the stroke from being cut off.
        // The rotation stays in effect.
        canvas.restore();

        // 4) Draw the stroke on top of the rotated picture
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(strokeColor);
        borderPaint.setStrokeWidth(strokeWidth);

        canvas.drawRoundRect(clipRect, radius, radius, borderPaint);

        // Matches the first save and undoes the rotation.
        canvas.restore();
    }
}
