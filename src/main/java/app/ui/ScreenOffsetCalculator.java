/*
 * Computes a vertical pixel offset for the screen top and a bottom offset that it depends on, and
 * caches both in static fields where -1 means not yet computed. Screens whose width divided by
 * (full height - nav bar height) is at least 0.5625 use the status bar height. Narrower screens
 * subtract the bottom offset and a 3:4 surface height (width / 0.75) from that available height.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import device.AnalyticsHolder;

public final class ScreenOffsetCalculator {
    public static int statusBarOffset = -1;
    public static int navBottomOffset = -1;

    public static int getStatusBarOffset(Context context) {
        int i = statusBarOffset;
        // A cached 0 is a valid value; only a negative value triggers computation.
        if (i >= 0) {
            return i;
        }
        updateStatusBarOffset(context);
        return statusBarOffset;
    }

    public static void updateStatusBarOffset(Context context) {
        int availableHeight = ScreenUtils.getFullScreenHeight(context) - AnalyticsHolder.INSTANCE.getNavBarHeight();
        int offset;
        // Screens at least as wide as 9:16 only need the status bar height
        if ((float) ScreenUtils.getScreenWidth(context) / availableHeight >= 0.5625F) {
            offset = ScreenUtils.getStatusBarHeight(context);
        } else {
            // Example: width 1080 and available height 2200 gives a ratio of 0.49, below 0.5625,
            // so surfaceHeight = 1080 / 0.75 = 1440. With a bottom offset of 300, the offset is
            // 2200 - 300 - 1440 = 460.
            float surfaceHeight = ScreenUtils.getScreenWidth(context) / 0.75F;
            int bottomOffset = navBottomOffset;
            if (bottomOffset < 0) {
                computeNavBottomOffset(context);
                bottomOffset = navBottomOffset;
            }
            offset = (int) (availableHeight - bottomOffset - surfaceHeight);
        }
        statusBarOffset = offset;
    }

    /**
     * Starts from the top inset plus 25 or 40 dp, chosen by the experiment flag. It adds 100 dp,
     * then either 5 dp minus 10 dp when the feature flag is on or -12.5 dp when it is off, and
     * finally 11 dp. The adaptation is prepared and refreshed first, before the inset is read.
     */
    public static void computeNavBottomOffset(Context context) {
        DefaultSceneAdaptation adaptation = DefaultSceneAdaptation.INSTANCE;
        adaptation.prepare();
        adaptation.refresh();
        int dpToPx = DimensionUtils.dpToPx(DpConverter.dp(ServiceLocator.getInstance().getServices().getABService().getButtonPositionGoDownExperiment() ? 25 : 40));
        int topOffset = SystemBarInsets.getTopInset() + dpToPx;
        navBottomOffset = (int) ((FeatureFlags.isEnabled()
                ? topOffset + (int) DisplayUtils.dpToPx(100.0f, context) + DimensionUtils.dpToPx(DpConverter.dp(Float.valueOf(5.0f)))
                        - DimensionUtils.dpToPx(DpConverter.dp(Integer.valueOf(10)))
                : topOffset + (int) DisplayUtils.dpToPx(100.0f, context) + (int) DisplayUtils.dpToPx(-12.5f, context))
                + DisplayUtils.dpToPx(11.0f));
    }
}
