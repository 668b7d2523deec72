/*
 * Ranks a page of search mix feeds and reports deleted result cards. mergeFeeds may reserve a rank
 * slot for top bars, then splits the items using isVisibleFeed. Items it accepts get rank 0, and
 * the rest get consecutive ranks from a running counter whose next free value is returned.
 * isVisibleFeed also writes the weak-entity flag onto entity feeds as a side effect.
 * reportDeleteCard builds a search_result_delete event from the search context, preferring item
 * info bound to the card's view over fields on the feed.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchTopBarStruct;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.TopBarDisplay;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.util.ArrayList;
import java.util.List;

public final class SearchFeedMerger {

    public static final SearchFeedMerger INSTANCE = new SearchFeedMerger();

    /**
     * Only feed type 200 can return true. With the weak-entity setting off and no mixed entity
     * style, every type-200 feed returns true. Otherwise, a type-200 feed is marked weak when it
     * lacks a dynamic patch and it is past index 0, or nextUniversalRank is above 0, or it uses
     * mixed style. Weak feeds return false.
     */
    public static boolean isVisibleFeed(int nextUniversalRank, int index, SearchMixFeed feed) {
        if (!((Boolean) WeakEntitySetting.INSTANCE.getValue()).booleanValue() && !EntityCardUtils.isMixEntityStyle(feed.getEntityCard())) {
            if (feed.getFeedType() == 200) {
                return true;
            }
        } else if (feed.getFeedType() == 200) {
            // Example: the item at index 0 with nextUniversalRank 0, no mixed style and no patch
            // is not weak, so it returns true. The same card at index 1 is weak and returns false.
            boolean isWeakEntity = feed.getFeedType() == 200 && EntityCardUtils.lacksDynamicPatch(feed.getEntityCard()) && (index > 0 || nextUniversalRank > 0 || EntityCardUtils.isMixEntityStyle(feed.getEntityCard()));
            feed.setIsWeakEntity(isWeakEntity);
            if (!isWeakEntity) {
                return true;
            }
        }
        return false;
    }

    public static final void applyInsertType(SearchMixFeed feed, int rank, InsertType insertType) {
        // OUT_SOURCE_REPLACE keeps the feed's existing rank. Every other insert type overwrites it
        // with the given rank, and the type is stored in both cases.
        if (insertType != InsertType.OUT_SOURCE_REPLACE) {
            SearchFeedUtils.assignRank(feed, rank);
        }
        feed.insertType = insertType;
    }

    public static final void reportDeleteCard(RecyclerView.ViewHolder holder, SearchMixFeed feed, CardDeleteType deleteType) {
        SearchItemInfo searchItemInfo = null;
        View view;
        ISearchContextAbility searchContext;
        // When the holder's view yields a search context, item info comes from its binder.
        // Otherwise the current context is used and item info stays null, so every field falls
        // back to the feed.
        if (holder != null && (view = holder.itemView) != null && (searchContext = SearchContextAbilityKt.fromView(view)) != null) {
            BaseCardBinder<SearchItemInfo> id2 = searchContext.getItemInfoBinder();
            if (id2 != null) {
                searchItemInfo = id2.getItemInfo();
            }
        } else {
            searchContext = SearchContextAbilityKt.getCurrent();
        }
        SearchContext value = (SearchContext) searchContext.getSearchContextState().getValue();
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("search_id", value.searchId);
        builder.putSanitized("search_keyword", value.keyword);
        Object objectValue;
        // The result id prefers the bound item's resultId, then the feed's provider doc id string,
        // then its doc id.
        if (searchItemInfo == null || (objectValue = searchItemInfo.resultId) == null) {
            objectValue = feed.getProviderDocIdStr();
            if (objectValue == null) {
                objectValue = feed.getDocId();
            }
        }
        builder.putObject(objectValue, "search_result_id");
        // Rank and universal rank likewise prefer the bound item info over the feed's own values.
        int rank = searchItemInfo != null ? searchItemInfo.rank : feed.getRank();
        builder.putInt(rank, "rank");
        Integer value3;
        if (searchItemInfo == null || (value3 = searchItemInfo.universalRank) == null) {
            value3 = feed.universalRank;
        }
        builder.putObject(value3, "universal_rank");
        builder.putSanitized("delete_card_type", deleteType.getValue());
        EventLogger.trackEventAll("search_result_delete", builder.params);
    }

    /**
     * Returns startRank, plus one if a top bar slot is counted, plus the number of items rejected
     * by isVisibleFeed. The counter is raised to at least 1 when any item was accepted.
     */
    public static int mergeFeeds(SearchMixFeedList feedList, int startRank, boolean includeTopBar) {
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ack:").append(feedList != null ? Integer.valueOf(feedList.ack) : null));
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("resultStatus:").append(feedList != null ? Integer.valueOf(feedList.resultStatus) : null));
        StringBuilder sizeBuilder = StringBuilderUtils.newBuilder().append("size:");
        List<SearchMixFeed> list;
        Integer intObj;
        if (feedList != null && (list = feedList.mItems) != null) {
            intObj = list.size();
        } else {
            intObj = null;
        }
        StringBuilderUtils.buildString(sizeBuilder.append(intObj));
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("nextUniversalRank:").append(startRank));
        StringBuilder sb = StringBuilderUtils.newBuilder().append("hasTopBars:");
        Boolean boolNonEmpty;
        List<SearchTopBarStruct> topBarList;
        if (feedList != null && (topBarList = feedList.topBars) != null) {
            boolNonEmpty = !(topBarList.isEmpty());
        } else {
            boolNonEmpty = null;
        }
        StringBuilderUtils.buildString(sb.append(boolNonEmpty));
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("considerTopBars:").append(includeTopBar));
        System.nanoTime();
        List<SearchTopBarStruct> feedListMItems;
        List<SearchTopBarStruct> visibleItems = null;
        // With no list, no ranks are consumed and the caller's starting rank passes through
        // unchanged.
        if (feedList == null) {
            // early return
            return startRank;
        }
        int currentRank = startRank;
        if (includeTopBar) {
            feedListMItems = feedList.topBars;
            if (!(feedListMItems == null || feedListMItems.isEmpty())) {
                List<SearchTopBarStruct> topBars = feedList.topBars;
                if (topBars != null) {
                    ArrayList arrayList = new ArrayList();
                    // Collects top bars whose display reports both fixedHeight and totalHeight
                    // equal to 0. A missing display or height excludes the bar.
                    for (Object element$iv : topBars) {
                        SearchTopBarStruct it = (SearchTopBarStruct) element$iv;
                        TopBarDisplay display = it.topBarDisplay;
                        if (display != null) {
                            Integer fixedHeight = display.fixedHeight;
                            if (fixedHeight != null && fixedHeight.intValue() == 0) {
                                TopBarDisplay totalDisplay = it.topBarDisplay;
                                if (totalDisplay != null) {
                                    Integer totalHeight = totalDisplay.totalHeight;
                                    if (totalHeight != null && totalHeight.intValue() == 0) {
                                        arrayList.add(element$iv);
                                    }
                                }
                            }
                        }
                    }
                    visibleItems = (List) arrayList;
                }
                // The top bars take one rank slot unless the feature flag is on and at least one
                // zero-height bar exists.
                if (!FeatureFlags.isFeatureEnabled() || visibleItems == null || !(visibleItems.isEmpty() ^ true)) {
                    currentRank++;
                }
            }
        }
        List<SearchMixFeed> mItems = feedList.mItems;
        if (mItems == null) {
            return currentRank;
        }
        ArrayList arrayList2 = new ArrayList();
        int idx = 0;
        for (Object element$iv2 : mItems) {
            int i = idx + 1;
            // The index can only go negative after int overflow; that case aborts through
            // throwOverflow.
            if (idx < 0) {
                ListUtils.throwOverflow();
                throw null;
            }
            SearchMixFeed feed = (SearchMixFeed) element$iv2;
            SearchFeedMerger.INSTANCE.getClass();
            // Passes startRank, not currentRank, so the weak-entity test sees the rank before any
            // top bar slot was added.
            if (isVisibleFeed(startRank, idx, feed)) {
                arrayList2.add(element$iv2);
            }
            idx = i;
        }
        for (Object element2$iv : arrayList2) {
            SearchMixFeed feed2 = (SearchMixFeed) element2$iv;
            SearchFeedUtils.assignRank(feed2, 0);
            // Accepted items hold rank 0. If the counter is still 0, it moves to 1 so the rejected
            // items do not also get 0.
            if (currentRank == 0) {
                currentRank = 1;
            }
        }
        ArrayList arrayList3 = new ArrayList();
        int idx3 = 0;
        for (Object element$iv3 : mItems) {
            int i3 = idx3 + 1;
            if (idx3 < 0) {
                ListUtils.throwOverflow();
                throw null;
            }
            SearchMixFeed feed3 = (SearchMixFeed) element$iv3;
            SearchFeedMerger.INSTANCE.getClass();
            // A second pass runs the same test to collect the rejected items in their original
            // order.
            if (!isVisibleFeed(startRank, idx3, feed3)) {
                arrayList3.add(element$iv3);
            }
            idx3 = i3;
        }
        int idx2 = 0;
        for (Object element2$iv2 : arrayList3) {
            int i2 = idx2 + 1;
            if (idx2 < 0) {
                ListUtils.throwOverflow();
                throw null;
            }
            SearchMixFeed feed4 = (SearchMixFeed) element2$iv2;
            // Rejected items get consecutive ranks starting at currentRank.
            SearchFeedUtils.assignRank(feed4, idx2 + currentRank);
            idx2 = i2;
        }
        arrayList3.size();
        System.nanoTime();
        // Example: startRank 0, no top bar, and items made of a type-200 entity at index 0 with
        // the setting off, followed by two ordinary feeds. The entity gets rank 0, the counter
        // moves to 1, the other two get ranks 1 and 2, and 3 is returned.
        return currentRank + arrayList3.size();
    }
}
