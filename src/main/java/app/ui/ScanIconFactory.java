/*
 * Produces the scan icon drawable for the experiment value: values 1 and 3 build icon resources
 * through the icon builder, and values 2 and 4 decode bitmap resources scaled to a square and tint
 * them. A value of 0 or any other value gives null. Each drawable is sized to the requested pixel
 * size and tinted with the given color, and resources come from the application context.
 */
package app.ui;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

public final class ScanIconFactory {

    public static final int DEFAULT_STYLE = 0;

    public static TuxIconDrawable createIconDrawable(int size, int iconRes, int tintColor) {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = iconRes;
        builder.width  = size;
        builder.height = size;
        builder.tintColor = tintColor;
        builder.autoMirror = false;
        return builder.build(AppContextHolder.getApplication());
    }

    public static Drawable createScanIcon(int size, int tintColor) {
        // A value of 0 returns null before the switch; the value is read again below to pick the
        // style.
        boolean enabled = ((Number) ScanExperimentConfig.experimentValue.getValue()).intValue() != 0;
        if (!enabled) {
            return null;
        }

        int style = ((Number) ScanExperimentConfig.experimentValue.getValue()).intValue();
        switch (style) {
            case 1:
                return createIconDrawable(size, R.raw.icon_scan_magnifying_glass, tintColor);
            case 2:
                Drawable bitmapDrawable = decodeScaledBitmapDrawable(R.drawable.d9o, size);
                if (bitmapDrawable != null) {
                    Drawable tinted = bitmapDrawable.mutate();
                    DrawableTint.applyTint(tinted, tintColor);
                    return tinted;
                }
                return null;
            case 3:
                return createIconDrawable(size, R.raw.icon_camera, tintColor);
            case 4:
                Drawable originalDrawable = decodeScaledBitmapDrawable(R.drawable.d9p, size);
                if (originalDrawable != null) {
                    Drawable mutated = originalDrawable.mutate();
                    DrawableTint.applyTint(mutated, tintColor);
                    return mutated;
                }
                return null;
            default:
                return null;
        }
    }

    public static Drawable decodeScaledBitmapDrawable(int resId, int size) {
        ContextWrapper app = AppContextHolder.getApplication();
        Bitmap bitmap = BitmapFactory.decodeResource(app.getResources(), resId);
        // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
        // callers then return null.
        if (bitmap == null) {
            return null;
        }
        // Scaling ignores the aspect ratio; for example, a 96 by 64 bitmap at size 48 becomes 48
        // by 48, with filtering to smooth the result.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
        return new BitmapDrawable(app.getResources(), scaled);
    }
}
