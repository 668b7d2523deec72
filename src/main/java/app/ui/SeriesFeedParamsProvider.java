/*
 * Builds series banner tracking params from the view model's aweme and tag. Each of the three
 * getters creates a fresh ParamsBuilder and writes the same keys in the same order, except that
 * the extra params have no insertion step. Every value falls back to a default when the aweme or
 * its paid content info is absent, and the mini drama log extra is merged in last.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 剧集 Feed 参数提供者。
 */
public final class SeriesFeedParamsProvider extends BaseParamsProvider {

    public SeriesFeedParamsProvider(BannerViewModel context) {
        super(context);
    }

    /**
     * Click-event params; each call rebuilds the map from the current context, so a changed aweme
     * or tag shows up on the next call.
     */
    @Override
    public final Map<String, String> getEventParams() {
        ParamsBuilder builder = new ParamsBuilder();
        Aweme aweme = this.context.aweme;
        // series_category stays "0" when there is no aweme or no paid content info; otherwise it
        // is the category as text, so 3 gives "3".
        String category = "0";
        if (aweme != null) {
            PaidContentInfo info = aweme.mPaidContentInfo;
            if (info != null) {
                long value = info.getCategory();
                category = String.valueOf(value);
            }
        }
        builder.putSanitized("series_category", category);
        Aweme aweme2 = this.context.aweme;
        // The conditional boxes the id, so with no aweme or no paid info String.valueOf receives
        // null and writes the text "null" rather than an empty string.
        builder.putSanitized("series_collection_id", String.valueOf(aweme2 != null && aweme2.mPaidContentInfo != null ? aweme2.mPaidContentInfo.getPaidCollectionId() : null));
        // Starts true and stays true when the paid info flags a limited-free short drama;
        // otherwise isLimitedFreeMiniDrama decides, and a null aweme yields false and so
        // paid_series.
        boolean isLimitedFree = true;
        Aweme aweme3 = this.context.aweme;
        if (!(aweme3 != null && aweme3.mPaidContentInfo != null && aweme3.mPaidContentInfo.isLimitedFreeShortDrama())) {
            Aweme aweme4 = this.context.aweme;
            isLimitedFree = aweme4 != null && LimitedFreeBannerChecker.isLimitedFreeMiniDrama(aweme4);
        }
        SeriesStateParams.applyStateParam(builder, isLimitedFree);
        SeriesFeedServiceProvider.applyServiceParams(builder);
        // Unlike the other lookups, getFeedType is called even when aweme is null, together with
        // the tag.
        builder.putSanitized("series_feed_type", PaidSeriesUtils.getFeedType(this.context.aweme, this.context.tag));
        Aweme aweme5 = this.context.aweme;
        builder.putSanitized("series_video_type", aweme5 != null ? PaidSeriesUtils.getVideoType(aweme5) : null);
        Aweme aweme6 = this.context.aweme;
        // With no aweme the component type is an empty string, whereas series_video_type above
        // gets null.
        builder.putSanitized("series_component_type", aweme6 != null ? PaidSeriesUtils.getComponentType(aweme6, this.context.tag) : "");
        // Reads is_from_series_dnu_insertion from the aweme's mob params, using an empty string
        // when the aweme, the map or the entry is missing.
        String insertionParam = "";
        Aweme aweme7 = this.context.aweme;
        if (aweme7 != null) {
            HashMap<String, String> mobParams = aweme7.getMobParams();
            if (mobParams != null) {
                String param = mobParams.get("is_from_series_dnu_insertion");
                if (param != null) {
                    insertionParam = param;
                }
            }
        }
        builder.putSanitized("is_from_series_dnu_insertion", insertionParam);
        // The mini drama log extra is parsed from the paid info and merged after every fixed key;
        // if any step returns null, the merge is skipped.
        Aweme aweme8 = this.context.aweme;
        if (aweme8 != null) {
            PaidContentInfo info2 = aweme8.mPaidContentInfo;
            if (info2 != null) {
                PaidContentMiniDramaInfo mini = PaidSeriesUtils.parseMiniDramaInfo(info2);
                if (mini != null) {
                    Map<String, String> params = mini.getLogExtra();
                    if (params != null) {
                        builder.putAllMap(params);
                    }
                }
            }
        }
        // Returns the builder's params field itself.
        return builder.params;
    }

    /**
     * Show-event params, built with the same steps and defaults as the click params, including the
     * insertion flag and the log extra.
     */
    @Override
    public final Map<String, String> getShowEventParams() {
        ParamsBuilder builder = new ParamsBuilder();
        Aweme aweme = this.context.aweme;
        String category = "0";
        if (aweme != null) {
            PaidContentInfo info = aweme.mPaidContentInfo;
            if (info != null) {
                long value = info.getCategory();
                category = String.valueOf(value);
            }
        }
        builder.putSanitized("series_category", category);
        Aweme aweme2 = this.context.aweme;
        // As in the click params, a missing aweme or paid info puts the text "null" here.
        builder.putSanitized("series_collection_id", String.valueOf(aweme2 != null && aweme2.mPaidContentInfo != null ? aweme2.mPaidContentInfo.getPaidCollectionId() : null));
        boolean isLimitedFree = true;
        Aweme aweme3 = this.context.aweme;
        // For example, if the paid info is not flagged and isLimitedFreeMiniDrama is false, the
        // result is paid_series; if either check is true, it is limited_free_series.
        if (!(aweme3 != null && aweme3.mPaidContentInfo != null && aweme3.mPaidContentInfo.isLimitedFreeShortDrama())) {
            Aweme aweme4 = this.context.aweme;
            isLimitedFree = aweme4 != null && LimitedFreeBannerChecker.isLimitedFreeMiniDrama(aweme4);
        }
        SeriesStateParams.applyStateParam(builder, isLimitedFree);
        SeriesFeedServiceProvider.applyServiceParams(builder);
        builder.putSanitized("series_feed_type", PaidSeriesUtils.getFeedType(this.context.aweme, this.context.tag));
        Aweme aweme5 = this.context.aweme;
        builder.putSanitized("series_video_type", aweme5 != null ? PaidSeriesUtils.getVideoType(aweme5) : null);
        Aweme aweme6 = this.context.aweme;
        builder.putSanitized("series_component_type", aweme6 != null ? PaidSeriesUtils.getComponentType(aweme6, this.context.tag) : "");
        // Stays empty unless the aweme's mob params carry the insertion flag.
        String insertionParam = "";
        Aweme aweme7 = this.context.aweme;
        if (aweme7 != null) {
            HashMap<String, String> mobParams = aweme7.getMobParams();
            if (mobParams != null) {
                String param = mobParams.get("is_from_series_dnu_insertion");
                if (param != null) {
                    insertionParam = param;
                }
            }
        }
        builder.putSanitized("is_from_series_dnu_insertion", insertionParam);
        Aweme aweme8 = this.context.aweme;
        if (aweme8 != null) {
            PaidContentInfo info2 = aweme8.mPaidContentInfo;
            if (info2 != null) {
                PaidContentMiniDramaInfo mini = PaidSeriesUtils.parseMiniDramaInfo(info2);
                if (mini != null) {
                    Map<String, String> params = mini.getLogExtra();
                    if (params != null) {
                        builder.putAllMap(params);
                    }
                }
            }
        }
        return builder.params;
    }

    /**
     * Extra params repeat the category, collection, state, service, feed, video and component keys
     * and then the log extra.
     */
    @Override
    public final Map<String, String> getExtraEventParams() {
        ParamsBuilder builder = new ParamsBuilder();
        Aweme aweme = this.context.aweme;
        // Defaults to "0" when the aweme or its paid info is absent.
        String category = "0";
        if (aweme != null) {
            PaidContentInfo info = aweme.mPaidContentInfo;
            if (info != null) {
                long value = info.getCategory();
                category = String.valueOf(value);
            }
        }
        builder.putSanitized("series_category", category);
        Aweme aweme2 = this.context.aweme;
        // Writes "null" when the aweme or its paid info is absent, because the boxed null reaches
        // String.valueOf.
        builder.putSanitized("series_collection_id", String.valueOf(aweme2 != null && aweme2.mPaidContentInfo != null ? aweme2.mPaidContentInfo.getPaidCollectionId() : null));
        boolean isLimitedFree = true;
        Aweme aweme3 = this.context.aweme;
        // The short drama flag is checked first and the mini drama check second; no aweme means
        // false.
        if (!(aweme3 != null && aweme3.mPaidContentInfo != null && aweme3.mPaidContentInfo.isLimitedFreeShortDrama())) {
            Aweme aweme4 = this.context.aweme;
            isLimitedFree = aweme4 != null && LimitedFreeBannerChecker.isLimitedFreeMiniDrama(aweme4);
        }
        SeriesStateParams.applyStateParam(builder, isLimitedFree);
        SeriesFeedServiceProvider.applyServiceParams(builder);
        builder.putSanitized("series_feed_type", PaidSeriesUtils.getFeedType(this.context.aweme, this.context.tag));
        Aweme aweme5 = this.context.aweme;
        builder.putSanitized("series_video_type", aweme5 != null ? PaidSeriesUtils.getVideoType(aweme5) : null);
        Aweme aweme6 = this.context.aweme;
        builder.putSanitized("series_component_type", aweme6 != null ? PaidSeriesUtils.getComponentType(aweme6, this.context.tag) : "");
        // Here the log extra merge comes straight after the component type, with no insertion flag
        // in between.
        Aweme aweme7 = this.context.aweme;
        if (aweme7 != null) {
            PaidContentInfo info2 = aweme7.mPaidContentInfo;
            if (info2 != null) {
                PaidContentMiniDramaInfo mini = PaidSeriesUtils.parseMiniDramaInfo(info2);
                if (mini != null) {
                    Map<String, String> params = mini.getLogExtra();
                    if (params != null) {
                        builder.putAllMap(params);
                    }
                }
            }
        }
        return builder.params;
    }
}
