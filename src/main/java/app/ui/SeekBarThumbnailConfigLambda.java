/*
 * Lazy loader for the seek-bar thumbnail experiment: reads seekbar_show_thumbnail_when_drag_v2
 * from the primary settings provider, with FeedDurationUtils.defaultConfig as fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.experiment.SeekBarThumbnailExperimentV2Data;

import kotlin.jvm.functions.Function0;

public final class SeekBarThumbnailConfigLambda extends Lambda implements Function0 {
    public SeekBarThumbnailConfigLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        try {
            return (SeekBarThumbnailExperimentV2Data) SettingsProvider.getPrimaryProvider().getSetting(SeekBarThumbnailExperimentV2Data.class, FeedDurationUtils.defaultConfig, "seekbar_show_thumbnail_when_drag_v2", true);
        } catch (Exception e) {
            return FeedDurationUtils.defaultConfig;
        }
    }
}
