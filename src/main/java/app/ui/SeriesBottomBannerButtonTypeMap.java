/*
 * Builds the ordinal lookup for switching on SeriesBottomBannerButtonType: PLAY_NEXT maps to 1,
 * WATCH to 2, and any other constant to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesBottomBannerButtonType;

/**
 * SeriesBottomBannerButtonType 的 switch 映射表。
 */
public final class SeriesBottomBannerButtonTypeMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$series$commonfeed$component$bottombanner$SeriesBottomBannerButtonType;

    static {
        int[] values = new int[SeriesBottomBannerButtonType.values().length];
        try {
            values[SeriesBottomBannerButtonType.PLAY_NEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each entry has its own try, so one missing constant does not stop the other from being
        // set.
        try {
            values[SeriesBottomBannerButtonType.WATCH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$series$commonfeed$component$bottombanner$SeriesBottomBannerButtonType = values;
    }
}
