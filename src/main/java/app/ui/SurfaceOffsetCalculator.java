/*
 * Lays out the edit preview surface for a preview size and returns its {x, y} offset, choosing one
 * of three paths by the width-to-height ratio. A ratio of exactly 0.75 is handed to the service
 * from getNowUIService(), a ratio of 1.0 is clipped and sized to the screen width, and any other
 * ratio is laid out by the global EditLayoutHost and then centred horizontally or vertically.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import layouthost.AnalyticsHolder;

/**
 * 根据预览尺寸与屏幕约束计算预览视图偏移，并进行必要的布局修正。
 */
public final class SurfaceOffsetCalculator {
    public static final int[] computeSurfaceOffsets(int previewWidth, int previewHeight, View surfaceView) {
        // Exact float comparison: 720x960 gives 0.75 and matches, but a ratio only close to 0.75
        // takes the general path; a zero height yields infinity or NaN and matches neither test.
        if (((((float) previewWidth) * 1.0f) / ((float) previewHeight) == 0.75f)) {
            ServiceLocator30.getInstance().getServices().getNowUIService().resetSurface(surfaceView, ServiceLocator30.context);
            return new int[]{0, ServiceLocator30.getInstance().getServices().getNowUIService().getSurfaceTopMargin(ServiceLocator30.context)};
        } else if ((((float) previewWidth) * 1.0f) / ((float) previewHeight) == 1.0f) {
            surfaceView.setClipToOutline(true);
            surfaceView.setOutlineProvider(new ClipOutlineProvider());
            int screenWidth = ScreenUtils.getScreenWidth(surfaceView.getContext());
            AnalyticsHolder.INSTANCE.createLayoutParams(screenWidth, screenWidth);
            // The cast needs margin-based layout params on the view, otherwise a
            // ClassCastException is thrown; on a 1080-pixel-wide screen the view becomes
            // 1080x1080.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) surfaceView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
            ViewPaddingUtils.applyMargins(layoutParams, surfaceView.getContext(), 0, Integer.valueOf(computeTopInset(surfaceView.getContext())), 0, 0, true);
            ViewUtils5.applyLayoutParams(surfaceView, layoutParams);
            // Computed again from the same context, so the returned y equals the top margin just
            // applied.
            return new int[]{0, computeTopInset(surfaceView.getContext())};
        } else {
            EditLayoutHost editLayoutHost = GlobalHolder.layoutHost;
            if (editLayoutHost != null) {
                // Runs before the layout params are read, so the offsets below use the size the
                // host just set; with no host, the bar height and canvas top stay 0.
                editLayoutHost.layoutPreview(previewWidth, previewHeight, surfaceView);
            }
            ViewGroup.LayoutParams layoutParams2 = surfaceView.getLayoutParams();
            EditLayoutHost editLayoutHost2 = GlobalHolder.layoutHost;
            int canvasTop = 0;
            int bottomBarHeight = editLayoutHost2 != null ? editLayoutHost2.getBottomBarHeight() : 0;
            EditLayoutHost editLayoutHost3 = GlobalHolder.layoutHost;
            if (editLayoutHost3 != null) {
                canvasTop = editLayoutHost3.getCanvasTop();
            }
            // For an AnalyticsHolder host the preview is centred horizontally at canvasTop; >> 1
            // halves the spare width and floors when it is negative (-3 >> 1 = -2).
            if (GlobalHolder.layoutHost instanceof AnalyticsHolder) {
                return new int[]{(ScreenUtils.getScreenWidth(surfaceView.getContext()) - layoutParams2.width) >> 1, canvasTop};
            } else if (previewWidth * 16 > previewHeight * 9.01) {
                return new int[]{0, canvasTop + ((ScreenUtils.getFullScreenHeight(surfaceView.getContext()) - bottomBarHeight) - layoutParams2.height) / 2};
            } else {
                return new int[]{(ScreenUtils.getScreenWidth(surfaceView.getContext()) - layoutParams2.width) >> 1, canvasTop};
            }
        }
    }

    // 方形预览在状态栏下方的剩余空间中垂直居中
    public static final int computeTopInset(Context context) {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        int fullScreenHeight = ScreenUtils.getFullScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Example at density 3 with a full height of 2400, a status bar of 100, a width of 1080
        // and a fixed offset of 60: 2400-100-42-1080-60-360 leaves 758, so the result is
        // 100+42+379 = 521.
        int freeSpace = fullScreenHeight - statusBarHeight - DensityUtils2.dp2px(14.0d) - screenWidth - AnalyticsHolder.INSTANCE.getFixedOffset() - DensityUtils2.dp2px(120.0d);
        return statusBarHeight + DensityUtils2.dp2px(14.0d) + freeSpace / 2;
    }
}
