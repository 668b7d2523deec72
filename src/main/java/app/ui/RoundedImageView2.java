/*
 * ImageView that clips its drawing to a rectangle with separately rounded corners. The constructor
 * reads four corner radii and one shared radius from ttlive_LiveRoundImageView attributes. onDraw
 * calls clipRoundRect, which builds a path of straight edges and quadratic curves, clips the
 * canvas and then performs the normal image draw. The clip is skipped when the radii do not fit
 * the view. A RuntimeException thrown while drawing is passed to BitmapCrashChecker and rethrown,
 * and detaching passes the view to ViewCleaner.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R$styleable;

public class RoundedImageView2 extends AppCompatImageView {
    /**
     * The radii are pixel offsets. All four stay 0 when the view is built without an AttributeSet.
     */
    public int bottomLeftRadius;
    public int bottomRightRadius;
    /**
     * One Path is reused for every clip and reset before each rebuild, so old contours do not
     * build up.
     */
    public final Path path = new Path();
    public int topLeftRadius;
    public int topRightRadius;

    public RoundedImageView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.ttlive_LiveRoundImageView);
            // Every radius defaults to 0, so an unset attribute and an explicit 0 are treated the
            // same.
            int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.ttlive_LiveRoundImageView_ttlive_radius, 0);
            this.topLeftRadius = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.ttlive_LiveRoundImageView_ttlive_radius_top_left, 0);
            this.topRightRadius = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.ttlive_LiveRoundImageView_ttlive_radius_top_right, 0);
            this.bottomLeftRadius = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.ttlive_LiveRoundImageView_ttlive_radius_bottom_left, 0);
            this.bottomRightRadius = obtainStyledAttributes.getDimensionPixelOffset(R$styleable.ttlive_LiveRoundImageView_ttlive_radius_bottom_right, 0);
            // Corners without their own radius fall back to the shared radius
            int topLeft = this.topLeftRadius;
            if (topLeft == 0) {
                topLeft = dimensionPixelOffset;
            }
            this.topLeftRadius = topLeft;
            int topRight = this.topRightRadius;
            if (topRight == 0) {
                topRight = dimensionPixelOffset;
            }
            this.topRightRadius = topRight;
            int bottomLeft = this.bottomLeftRadius;
            if (bottomLeft == 0) {
                bottomLeft = dimensionPixelOffset;
            }
            this.bottomLeftRadius = bottomLeft;
            // The shared-radius variable is reused to hold this corner's result, with the same
            // zero fallback as the other corners.
            int bottomRight = this.bottomRightRadius;
            if (bottomRight != 0) {
                dimensionPixelOffset = bottomRight;
            }
            this.bottomRightRadius = dimensionPixelOffset;
            // recycle comes after all reads, because the array must not be read once recycled.
            obtainStyledAttributes.recycle();
        }
    }

    public final void clipRoundRect(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float widthF = (float) width;
        float heightF = (float) height;
        // The width check uses <= but the height check uses <. Example: a 100x50 view with all
        // radii 25 passes 50 <= 100 but fails 50 < 50, so it is drawn unclipped.
        if (((float) (Math.max(this.topLeftRadius, this.bottomLeftRadius) + Math.max(this.topRightRadius, this.bottomRightRadius))) <= widthF && ((float) (Math.max(this.topLeftRadius, this.topRightRadius) + Math.max(this.bottomLeftRadius, this.bottomRightRadius))) < heightF) {
            this.path.reset();
            // The path runs clockwise from the end of the top-left curve. Each quadTo uses the
            // corner point as its control, so each curve ends one radius along the next edge.
            this.path.moveTo((float) this.topLeftRadius, 0.0f);
            this.path.lineTo((float) (width - this.topRightRadius), 0.0f);
            this.path.quadTo(widthF, 0.0f, widthF, (float) this.topRightRadius);
            this.path.lineTo(widthF, (float) (height - this.bottomRightRadius));
            this.path.quadTo(widthF, heightF, (float) (width - this.bottomRightRadius), heightF);
            this.path.lineTo((float) this.bottomLeftRadius, heightF);
            this.path.quadTo(0.0f, heightF, 0.0f, (float) (height - this.bottomLeftRadius));
            this.path.lineTo(0.0f, (float) this.topLeftRadius);
            this.path.quadTo(0.0f, 0.0f, (float) this.topLeftRadius, 0.0f);
            canvas.clipPath(this.path);
        }
        // super.onDraw runs whether or not the clip was applied, so calling clipRoundRect also
        // draws the image.
        super.onDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.clean(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        try {
            clipRoundRect(canvas);
        } catch (RuntimeException e) {
            // The exception is rethrown after the check, so the crash still propagates.
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }
}
