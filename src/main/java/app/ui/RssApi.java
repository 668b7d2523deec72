/*
 * Declares the RSS endpoints as suspend calls: a feed page by feed url with optional page size and
 * token, the user's RSS data, and an update that sends a url field. Companion exposes
 * RssServiceHolder.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.rss.api.models.GetRssFeedResponse;
import com.ss.android.ugc.aweme.rss.api.models.GetRssUserResponse;
import com.ss.android.ugc.aweme.rss.api.models.UpdateRssResponse;

public interface RssApi {
    public static final RssServiceHolder Companion = RssServiceHolder.INSTANCE;

    @GetPath("/tiktok/v1/rss/feed")
    Object fetchRssFeed(@QueryParam("rss_feed_url") String str, @QueryParam("page_size") Integer num, @QueryParam("page_token") String str2, Continuation<? super GetRssFeedResponse> continuation);

    @GetPath("/tiktok/v1/rss/user")
    Object fetchRssUser(Continuation<? super GetRssUserResponse> continuation);

    @EmptyMarkerAnnotation8
    @RequestPath("/tiktok/v1/rss")
    Object updateRss(@FieldName("url") String str, Continuation<? super UpdateRssResponse> continuation);
}
