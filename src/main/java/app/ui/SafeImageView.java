/*
 * An image view that sets a fixed placeholder resource after the base hierarchy setup. If that
 * throws, it loads the same drawable through the application context from a shared holder.
 * Draw-time runtime errors are passed to a bitmap crash checker and rethrown.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public class SafeImageView extends AvatarView3 {
    public SafeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initHierarchy() {
        super.initHierarchy();
        try {
            getHierarchy().setPlaceholderResource(2130971891, ImageScaleTypes.PLACEHOLDER);
        } catch (Exception e) {
            try {
                // The fallback takes the application context from the holder rather than from this
                // view, then loads the drawable and sets it directly.
                Context context = AppContextHolder6.getContext().getApplicationContext();
                Drawable drawable = DrawableLoader3.getDrawable(context, 2130971891);
                // A null drawable leaves the placeholder unchanged, and errors in the fallback are
                // swallowed so initHierarchy does not throw from here.
                if (drawable != null) {
                    getHierarchy().setPlaceholderDrawable(drawable, ImageScaleTypes.PLACEHOLDER);
                }
            } catch (Exception ignored) {
                // Fallback loading failed; ignored
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (RuntimeException exception) {
            BitmapCrashChecker.doCheck(exception, this);
            throw exception;
        }
    }
}
