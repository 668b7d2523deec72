/*
 * On show, records the feed bubble display. It stores the current time in the search coin helper,
 * then saves the formatted date and an incremented show count both in the helper's status and in
 * the Keva cache. Last, it reports a feed_search_bubble module show. The stored count is never
 * reset here.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SearchFeedBubbleShowListener implements ShowListener5 {
    public final BaseBubble bubble;

    public SearchFeedBubbleShowListener(BaseBubble baseBubble) {
        this.bubble = baseBubble;
    }

    @Override
    public final void onShow() {
        SearchCoinHelper coinUtils = SearchCoinHelperProvider.get();
        coinUtils.getClass();
        coinUtils.lastFeedBubbleShowTime = System.currentTimeMillis();
        // The date is formatted as year-month-day using the default locale and is saved as the
        // last show time.
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The count starts from 0 when absent, so a first show stores 1; the same i + 1 is written
        // to both the status and the cache.
        int i = UserCacheKeys.getKeva().getInt("search_task_feed_bubble_last_show_num", 0);
        boolean z = coinUtils.getFeedBubbleConfig().enabled;
        coinUtils.feedBubbleShowStatus = new FeedBubbleShowStatus(format, i + 1, z);
        UserCacheKeys.getKeva().storeString("search_task_feed_bubble_last_show_time", format);
        UserCacheKeys.getKeva().storeInt("search_task_feed_bubble_last_show_num", i + 1);
        this.bubble.getClass();
        BaseBubble.reportModuleShow("feed_search_bubble");
    }
}
