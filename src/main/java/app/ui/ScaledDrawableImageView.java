/*
 * Image view that fits a drawable to its width and anchors it to the bottom edge with an image
 * matrix. The drawable comes from setFixedDrawable or, failing that, the current image; scaling
 * runs when the fixed drawable is set and on size changes when both the bulletin feature check and
 * its resize setting allow it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class ScaledDrawableImageView extends AppCompatImageView {
    public Drawable fixedDrawable;

    public final Drawable getFixedDrawable() {
        return this.fixedDrawable;
    }

    public final void setFixedDrawable(Drawable drawable) {
        this.fixedDrawable = drawable;
        updateScale();
    }

    // Scales the drawable to the view width and aligns it to the bottom edge.
    public final void updateScale() {
        Drawable drawable = this.fixedDrawable;
        if (drawable == null) {
            drawable = getDrawable();
            if (drawable == null) {
                return;
            }
        }
        // Skipped when the drawable has no intrinsic width or the view has not been laid out yet.
        if (drawable.getIntrinsicWidth() > 0 && getWidth() > 0) {
            float intrinsicWidth = (float) drawable.getIntrinsicWidth();
            float intrinsicHeight = (float) drawable.getIntrinsicHeight();
            float width = (float) getWidth();
            float height = (float) getHeight();
            float f = width / intrinsicWidth;
            Matrix matrix = new Matrix();
            matrix.postScale(f, f);
            // Example: a 200x400 drawable in a 100x150 view scales by 0.5 to 100x200 and shifts up
            // by 50, cropping the top.
            matrix.postTranslate(0.0f, height - (intrinsicHeight * f));
            setImageMatrix(matrix);
            setScaleType(ImageView.ScaleType.MATRIX);
            // Only a different drawable is set, so the current image is not reset needlessly.
            if (drawable != getDrawable()) {
                setImageDrawable(drawable);
            }
        }
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewCleaner.release(this);
    }

    public final void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException e) {
            BitmapCrashChecker.doCheck(e, this);
            throw e;
        }
    }

    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (BulletinInteractionSettings.isEnabled() && SettingsManager.getInstance().getBoolean(31744, "bulletin_image_bg_resize_setting", true, true)) {
            updateScale();
        }
    }

    public ScaledDrawableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
