/*
 * Helpers to clip a bitmap to a rectangle with a separate radius for each corner, and to measure
 * and lay out a view at full screen size.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

public final class RoundedBitmapUtil {
    public static final int DEFAULT = 0;

    /**
     * f is the top-left radius, f2 the top-right, f3 the bottom-right and f4 the bottom-left, all
     * in pixels, clockwise from the top left. A radius of 0 leaves that corner square.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float f, float f2, float f3, float f4) {
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        Path path = new Path();
        path.moveTo(0.0f, f);
        // Each corner is a quadratic curve with its control point at the true corner, which
        // approximates a round arc.
        path.quadTo(0.0f, 0.0f, f, 0.0f);
        path.lineTo(rectF.right - f2, 0.0f);
        path.quadTo(rectF.right, 0.0f, rectF.right, f2);
        path.lineTo(rectF.right, rectF.bottom - f3);
        path.quadTo(rectF.right, rectF.bottom, rectF.right - f3, rectF.bottom);
        path.lineTo(rectF.left + f4, rectF.bottom);
        path.quadTo(0.0f, rectF.bottom, 0.0f, rectF.bottom - f4);
        path.lineTo(0.0f, f);
        paint.setAntiAlias(true);
        // The path is drawn opaque with the default paint, so that it can act as a mask.
        canvas.drawPath(path, paint);
        // SRC_IN keeps the source bitmap only where the path was drawn, so everything outside the
        // rounded shape stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        return createBitmap;
    }

    public static void layoutFullScreen(View view) {
        // 1073741824 is the EXACTLY measure mode, so the view is forced to exactly the screen's
        // width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils4.getScreenWidth(view.getContext()), 1073741824), View.MeasureSpec.makeMeasureSpec(ScreenUtils4.getScreenHeight(view.getContext()), 1073741824));
        // The view is laid out at the origin with its measured size, so it can be drawn even
        // without being attached to a window.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
