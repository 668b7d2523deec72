/*
 * Builds and sends one tracking event for a series bottom banner button, gathering the collection,
 * video type, category, group and free-or-paid state from the aweme and its paid content info.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesBottomBannerButtonType;

import java.util.Locale;
import java.util.Map;

/**
 * 剧集底部横幅埋点上报。
 */
public final class SeriesBottomBannerLogger {
    public static final SeriesBottomBannerLogger INSTANCE = new SeriesBottomBannerLogger();

    public static void sendBottomBannerEvent(String eventName, Aweme aweme, SeriesBottomBannerButtonType type, String enterFrom) {
        String collectionId;
        // type must be non-null; its constant name is lowercased for button_content, so PLAY_NEXT
        // becomes play_next.
        String lowerCase = type.name().toLowerCase(Locale.ROOT);
        String buttonName = lowerCase;
        String str = "";
        // With no aweme or no paid info, collection_id falls back to an empty string.
        PaidContentInfo info = aweme != null ? aweme.mPaidContentInfo : null;
        if (info != null) {
            long value = info.getPaidCollectionId();
            collectionId = String.valueOf(value);
        } else {
            collectionId = str;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", enterFrom);
        builder.putSanitized("collection_id", collectionId);
        builder.putSanitized("button_content", buttonName);
        builder.putSanitized("series_video_type", aweme != null ? PaidSeriesUtils.getVideoType(aweme) : null);
        builder.putObject(info != null ? info.getCategory() : null, "series_category");
        String aid = aweme != null ? aweme.getAid() : null;
        builder.putSanitized("group_id", aid != null ? aid : str);
        // True only when there is an aweme that is either flagged as a limited-free short drama in
        // its paid info or passes isLimitedFreeMiniDrama; a null aweme gives paid_series.
        boolean isLimitedFree = aweme != null && !((info == null || !info.isLimitedFreeShortDrama()) && !LimitedFreeBannerChecker.isLimitedFreeMiniDrama(aweme));
        SeriesStateParams.applyStateParam(builder, isLimitedFree);
        // Adds the service-provided params last, just before sending.
        SeriesFeedServiceProvider.applyServiceParams(builder);
        Map<String, String> params = builder.params;
        EventTracker.trackEventAll(eventName, params);
    }
}
