/*
 * Contract for a paged story feed. It covers adding and replacing items, applying a story page
 * response, reading the current page or the items with a count, paging and refresh control, and
 * building cache data from the feed.
 */
package app.ui;

import com.ss.android.ugc.aweme.item.StoryCacheData;
import com.ss.android.ugc.aweme.story.inbox.StoryGetFeedByPageResponse;

import java.util.List;

import kotlin.Pair;

public interface StoryFeedDataSource {
    void addItems(List<? extends DiffItem2> list);

    void applyStoryResponse(StoryGetFeedByPageResponse storyGetFeedByPageResponse);

    StoryCacheData buildCacheData(boolean z, PoiDetailContext poiDetailContext);

    void clearFeed();

    Pair<PagedDataSource<DiffItem2>, Integer> getFeedPage();

    Pair<List<DiffItem2>, Integer> getItemsWithCount();

    boolean hasMore();

    void refreshFeed();

    void replaceItems(List<? extends DiffItem2> list);

    void resetDataCenterStatus();

    void resetPaging();

    void setSectionId(String str);
}
