/*
 * Turns a loaded bitmap into a rounded-corner image sized to a target view and reports the outcome
 * to a result collector. onLoaded scales and center-crops the bitmap to the view's size, masks it
 * with a path whose four corners each have their own radius, shows the result on the view and
 * reports TRUE. A null bitmap, an unknown size or a load failure is reported as an error instead.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

public final class RoundedCornerBitmapCallback extends BitmapLoadCallback {
    public final DraweeImageView target;
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomRightRadius;
    public final float bottomLeftRadius;
    /**
     * Each call to onLoaded or onFailed reports one outcome here, either an error or the TRUE
     * value.
     */
    public final ValueErrorCollector<Boolean> resultCollector;

    public RoundedCornerBitmapCallback(CornerImageView imageView, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius, ResultDeferred resultDeferred) {
        this.target = imageView;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.resultCollector = resultDeferred;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            resultCollector.acceptError(new Throwable("bitmap is null"));
            return;
        }
        // The measured size comes first; before layout the layout params are used, and their
        // match_parent or wrap_content values are negative, so those cases fail the check below.
        int width = target.getWidth() > 0 ? target.getWidth() : target.getLayoutParams().width;
        int height = target.getHeight() > 0 ? target.getHeight() : target.getLayoutParams().height;
        if (width <= 0 || height <= 0) {
            resultCollector.acceptError(new Throwable("bitmap is null"));
            return;
        }
        // extractThumbnail scales and center-crops to exactly width by height, so the mask drawn
        // below covers the whole image.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, width, height);
        BitmapImageView target = this.target;
        float topLeftRadius = this.topLeftRadius;
        float topRightRadius = this.topRightRadius;
        float bottomRightRadius = this.bottomRightRadius;
        float bottomLeftRadius = this.bottomLeftRadius;
        Bitmap roundedBitmap = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        RectF rectF = new RectF(0f, 0f, thumbnail.getWidth(), thumbnail.getHeight());
        Path path = new Path();
        // Each corner is a quadratic curve with the corner point as control. For a 200 by 100
        // image with topLeftRadius 20, the path starts at (0, 20) and curves to (20, 0); a radius
        // of 0 gives a square corner.
        path.moveTo(0f, topLeftRadius);
        path.quadTo(0f, 0f, topLeftRadius, 0f);
        path.lineTo(rectF.right - topRightRadius, 0f);
        path.quadTo(rectF.right, 0f, rectF.right, topRightRadius);
        path.lineTo(rectF.right, rectF.bottom - bottomRightRadius);
        path.quadTo(rectF.right, rectF.bottom, rectF.right - bottomRightRadius, rectF.bottom);
        path.lineTo(rectF.left + bottomLeftRadius, rectF.bottom);
        path.quadTo(0f, rectF.bottom, 0f, rectF.bottom - bottomLeftRadius);
        path.lineTo(0f, topLeftRadius);
        paint.setAntiAlias(true);
        canvas.drawPath(path, paint);
        // SRC_IN keeps bitmap pixels only where the path was drawn, so everything outside the
        // rounded outline stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(thumbnail, 0f, 0f, paint);
        target.setImageBitmap(roundedBitmap);
        resultCollector.acceptValue(Boolean.TRUE);
    }

    @Override
    public final void onFailed(Throwable e) {
        // A null throwable is replaced so the collector always receives a non-null error.
        resultCollector.acceptError(e == null ? new Throwable("") : e);
    }
}
