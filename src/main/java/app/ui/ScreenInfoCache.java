/*
 * Resolves screen info and caches it in two shared static slots. With an activity behind the
 * context it reads the activity's display metrics and landscape state, returns cachedInfo
 * untouched when hash, size and orientation all match, and otherwise rewrites that same object in
 * place, so holders of it see the new values. Without an activity it returns cachedInfo if set,
 * else a fallback built from the application context's screen size, or EMPTY when that size is
 * unavailable.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public final class ScreenInfoCache {
    /**
     * Last activity-derived info; once set, it also answers calls made without an activity.
     */
    public static volatile ScreenInfo3 cachedInfo;
    /**
     * Fallback built from the application screen size; entries built here carry windowHash -120.
     */
    public static volatile ScreenInfo3 secondaryInfo;

    public static ScreenInfo3 resolveScreenInfo(Context ctx) {
        Activity activity = null;
        if (ctx != null) {
            activity = TuxDialogHelper.findActivity(ctx);
        }

        ScreenInfo3 result;
        if (activity == null) {
            result = cachedInfo;
            if (result == null) {
                if (secondaryInfo != null) {
                    ScreenInfo3 sec = secondaryInfo;
                    // Only a secondaryInfo whose windowHash is not -120 is returned directly, so
                    // while cachedInfo is null each activity-less call measures again and replaces
                    // it.
                    if (sec == null || sec.windowHash != -120) {
                        return secondaryInfo;
                    }
                }
                ShareHost2 host = ShareGlobals.shareConfig;
                if (host == null) return ScreenInfo3.EMPTY;
                Context appCtx = host.getApplicationContext();
                if (appCtx == null) return ScreenInfo3.EMPTY;
                int[] screen = ScreenSizeHelper.getScreenSize(appCtx);
                int width = screen[0];
                int height = screen[1];
                if (width == -1 || height == -1) {
                    return ScreenInfo3.EMPTY;
                }
                host = ShareGlobals.shareConfig;
                Context ctx2 = host != null ? host.getApplicationContext() : null;
                // The size is read a second time through a fresh host lookup, and only this second
                // reading is stored.
                int[] info2 = ScreenSizeHelper.getScreenSize(ctx2);
                width = info2[0];
                int height2 = info2[1];
                if (width == -1 || height2 == -1) {
                    return ScreenInfo3.EMPTY;
                }
                secondaryInfo = new ScreenInfo3();
                ScreenInfo3 info = secondaryInfo;
                if (info != null) {
                    info.windowHash = -120;
                    info.width = width;
                    info.height = height2;
                    info.landscape = false;
                }
                return secondaryInfo;
            }
            return result;
        }

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        boolean isLandscape = false;
        // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE.
        if (activity.getResources().getConfiguration().orientation == 2) {
            isLandscape = true;
        } else {
            // Otherwise a near-square display counts as landscape: 1080x1920 gives 1.78 and stays
            // portrait, while 1600x1400 gives about 1.14, under 1.3, and counts as landscape.
            int max = width > height ? width : height;
            int min = width > height ? height : width;
            if ((float) max / min < 1.3) {
                isLandscape = true;
            }
        }

        if (cachedInfo != null) {
            result = cachedInfo;
            if (result == null) {
                return cachedInfo;
            }
            if (result.windowHash == activity.hashCode()
                    && result.width == width && result.height == height && result.landscape == isLandscape) {
                return cachedInfo;
            }
        }

        if (cachedInfo == null) {
            cachedInfo = new ScreenInfo3();
        }

        result = cachedInfo;
        if (result != null) {
            int hash = activity.hashCode();
            if (Build.VERSION.SDK_INT >= 24) {
                activity.isInMultiWindowMode();
                activity.isInPictureInPictureMode();
            }

            result.windowHash = hash;
            result.width = width;
            result.height = height;
            result.landscape = isLandscape;
        }

        return cachedInfo;
    }
}
