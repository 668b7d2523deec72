/*
 * Keeps the screen size in pixels in shared static fields and converts it to dp with the
 * application context.
 */
package app.ui;

import android.content.Context;

public final class ScreenMetrics6 {

    public static int widthPx = 0;

    public static int heightPx = 0;

    public static boolean ready = false;

    public static boolean isSizeReady() {
        // True only when ready is set and both sizes are positive; ready with width 1080 and
        // height 0 gives false.
        if (ready) {
            if (widthPx > 0) {
                return heightPx > 0;
            }
            return false;
        }
        return false;
    }

    public static int getHeightDp() {
        Context context = AppContextHolder20.getContext();
        // The int cast drops any fraction of the dp value.
        return (int) ViewVisibility4.toDp(heightPx, context);
    }

    public static int getWidthDp() {
        Context context = AppContextHolder20.getContext();
        return (int) ViewVisibility4.toDp(widthPx, context);
    }
}
