/*
 * Turns a loaded page of feed items into a search result page and passes it to the pager's
 * callback. It takes a pair of item list and feed extra, clears the pager's loading flag and
 * stores the extra on the pager. Each room item becomes a recommended search card stamped with
 * this consumer's keyword, search id and search type. The page then goes to onResultLoaded with
 * cursor, has-more flag and log data from the extra; an empty input list goes to onLoadFailed
 * instead.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchAweme;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchStruct;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.google.gson.n;

import java.util.ArrayList;
import java.util.List;

public final class SearchLoadConsumer<T> implements Consumer2 {
    public final FeedPager2 pager;
    public final String keyword;
    public final String searchId;
    public final String searchType;
    /**
     * Forwarded to the callback so it can tell paging from a first load.
     */
    public final boolean isLoadMore;

    public SearchLoadConsumer(FeedPager2 pager, String keyword, String searchId, String searchType, boolean isLoadMore) {
        this.pager = pager;
        this.keyword = keyword;
        this.searchId = searchId;
        this.searchType = searchType;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LiveSearchFeedProvider@c4ae.load$1$1");
        Pair pair = (Pair) obj;
        FeedPager2 feedPager2 = this.pager;
        // Cleared before any check, so the pager is no longer loading even when the result is
        // dropped below.
        feedPager2.loading = false;
        // A null pair or a null list returns without calling the callback. An empty list goes on
        // and is reported as a failed load below.
        if (pair == null || pair.first == null) {
            TraceLogger.end("LiveSearchFeedProvider@c4ae.load$1$1");
            return;
        }
        FeedPager2 feedPager22 = this.pager;
        FeedExtra feedExtra = (FeedExtra) pair.second;
        // The extra is stored before the list is checked, so an empty page still updates it.
        feedPager22.feedExtra = feedExtra;
        List<FeedItem> list = (List<FeedItem>) pair.first;
        String str = this.keyword;
        String str2 = this.searchId;
        String str3 = this.searchType;
        FeedPager2 feedPager23 = this.pager;
        if (list.isEmpty()) {
            feedPager23.callback.onLoadFailed(this.isLoadMore);
        } else {
            ArrayList<LiveSearchStruct> arrayList2 = new ArrayList<>();
            for (FeedItem feedItem : list) {
                // An item with no card gets its room filled in and prepared; an exception is
                // logged rather than aborting the whole page.
                if (feedItem.item == null) {
                    try {
                        feedItem.item = feedItem.getRoom();
                        FeedPager2.prepareItem(feedItem);
                    } catch (Exception e) {
                        ViewUtils5.logError(e);
                    }
                }
                RoomCardData roomCardData = feedItem.item;
                // Only Room cards become search entries and other kinds are skipped. The page can
                // therefore be shorter than the input, even empty, and SearchFeedCallback then
                // treats an empty page like a missing one.
                if (roomCardData instanceof Room) {
                    Room room = (Room) roomCardData;
                    room.isFromRecommendCard = feedItem.isRecommendCard;
                    LiveSearchAweme liveSearchAweme = new LiveSearchAweme();
                    liveSearchAweme.room = room;
                    liveSearchAweme.requestId = room.getRequestId();
                    // The room read back through getRoom is marked as a recommend card whatever
                    // the item's own flag was.
                    Room room2 = liveSearchAweme.getRoom();
                    if (room2 != null) {
                        room2.isFromRecommendCard = true;
                    }
                    try {
                        n logPbJson = (n) AdService.gson.fromJson(room.getLog_pb(), n.class);
                    } catch (Exception unused) {
                    }
                    // Tagged as recommended, so fillSearchParams later reports is_success as "0"
                    // for these cards.
                    liveSearchAweme.source = RecommendSearchSource.INSTANCE;
                    liveSearchAweme.searchId = str2;
                    liveSearchAweme.keyword = str;
                    liveSearchAweme.extraInfo = str3;
                    LiveSearchStruct liveSearchStruct = new LiveSearchStruct();
                    liveSearchStruct.liveAweme = liveSearchAweme;
                    arrayList2.add(liveSearchStruct);
                } else {
                    continue;
                }
            }
            SearchResultPage searchResultPage = new SearchResultPage();
            searchResultPage.liveList = arrayList2;
            searchResultPage.logPb = feedExtra.getLogPb();
            // The extra's maxTime becomes the page cursor for the next load.
            searchResultPage.cursor = feedExtra.maxTime;
            searchResultPage.hasMore = feedExtra.hasMore;
            feedPager23.callback.onResultLoaded(searchResultPage, this.isLoadMore);
        }
        TraceLogger.end("LiveSearchFeedProvider@c4ae.load$1$1");
    }
}
