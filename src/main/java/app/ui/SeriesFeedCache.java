package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.arch.SeriesFeedResp;
import com.ss.android.ugc.aweme.series.feed.api.SeriesCenterListResponse;

/**
 * 追剧 Feed 数据的静态缓存。
 */
public final class SeriesFeedCache {
    /** 缓存的 Feed 响应数据 */
    public static SeriesFeedResp feedResp;

    /** 缓存的追剧列表响应数据 */
    public static SeriesCenterListResponse listResponse;
}
