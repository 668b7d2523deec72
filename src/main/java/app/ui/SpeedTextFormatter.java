/*
 * Speed-screen helpers: pixel sizes converted from dp, a media model for a path, duration text,
 * and the selectable duration limit. Long-video support changes the result of each of the last
 * three.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Locale;

public final class SpeedTextFormatter {

    public static final int WIDTH_56_DP = DensityUtils.dpToPx(56.0d);
    public static final int WIDTH_60_DP = DensityUtils.dpToPx(60.0d);
    public static final int WIDTH_30_DP = DensityUtils.dpToPx(30.0d);
    public static final int MAX_SHORT_SECONDS = DensityUtils.dpToPx(35.0d);
    /**
     * The setting is read in seconds (default 3600) and multiplied by 1000.
     */
    public static final long MAX_SELECTABLE_MILLIS = SettingsManager.LIZLLL().LJ("ttk_upload_video_selectable_max_seconds", 3600) * 1000L;

    public static final MediaModel buildMediaModel(String str, CutMultiVideoViewModel cutMultiVideoViewModel) {
        // Long videos get a synthetic model with id -1, a fixed 720×1280 size and the view model's
        // duration instead of the factory's result.
        if (cutMultiVideoViewModel.isLongVideo) {
            MediaModel mediaModel = new MediaModel(-1L);
            mediaModel.setPath(str);
            mediaModel.width = 720;
            mediaModel.height = 1280;
            mediaModel.duration = cutMultiVideoViewModel.duration;
            return mediaModel;
        }
        return MediaModelFactory.fromPath(str);
    }

    public static String formatDuration(Activity activity, float f, boolean z) {
        // Only when z is false, long video is allowed and f exceeds 60 is mm:ss used: f = 125.7
        // gives i = 125, shown as "02:05".
        if (!z && LongVideoSetting.isLongVideoAllowed() && f > 60.0f) {
            int i = (int) f;
            return activity.getString(R.string.kok, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                            .append(CommonUtils.format(Locale.getDefault(), "%02d", new Object[]{Integer.valueOf(i / 60)}))
                            .append(':')
                            .append(CommonUtils.format(Locale.getDefault(), "%02d", new Object[]{Integer.valueOf(i % 60)}))));
        }
        // Every other case shows f with one decimal, for example 12.34 becomes "12.3".
        String format1 = CommonUtils.format(Locale.getDefault(), "%.1f", new Object[]{Float.valueOf(f)});
        return activity.getResources().getString(R.string.l7q, format1);
    }

    public static final long getSpeedLimitMillis() {
        if (LongVideoSetting.isLongVideoAllowed()) {
            // The smaller of CurrentTimeProvider.now() and the selectable maximum.
            return Math.min(CurrentTimeProvider.now(), MAX_SELECTABLE_MILLIS);
        }
        if (!FeatureToggle.isEnabled() && !ServiceLocator.get().getBridgeService().isEnabled()) {
            // With both switches off, the limit is 15000; if either is on, the long-video
            // threshold applies.
            return 15000L;
        }
        return LongVideoThresholdHelper.getLongVideoThreshold();
    }
}
