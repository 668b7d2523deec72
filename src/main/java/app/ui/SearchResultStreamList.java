/*
 * Keyed store that pages through e-commerce search mix feed results and flattens them into a list
 * of Aweme items. The constructor seeds the list with an optional first item and requests the
 * first page. Each response passes through handleData, which updates the inner search id and the
 * cursor, then appends and tags the feed's Aweme entries.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.api.EcomSearchMixFeed;
import com.ss.android.ugc.aweme.ecommerce.search.detail.productscard.api.EcomSearchMixFeedList;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class SearchResultStreamList extends BaseKeyedStore {

    public final String sessionId;

    public final String keyword;

    public final String requestId;

    public final String searchSource;

    public final String resultId;

    public final Map<String, Object> extraParams;

    public final String extraId;

    /**
     * Cursor for the next page. handleData copies it from each response, and requestNextPage uses
     * it as the duplicate-request key.
     */
    public int cursorIndex;

    public final List<Aweme> items = new ArrayList();

    /**
     * Next 1-based rank for fetched items. The seeded first item gets rank 0 instead and does not
     * advance this counter.
     */
    public int rankCounter = 1;

    public final CopyOnWriteArraySet<Integer> requestedPages = new CopyOnWriteArraySet<Integer>();

    public final BPEAHandler handler;

    /**
     * Starts empty and is replaced on each response, so the seeded first item never carries an
     * inner search id.
     */
    public String innerSearchId = "";

    /**
     * A request is skipped only when its cursor was requested before and the network is up. When
     * offline, the load is still launched but the cursor is not recorded, so a later online call
     * can send it again.
     */
    public final void requestNextPage() {
        // a cursor already requested is not requested again
        if (this.requestedPages.contains(Integer.valueOf(this.cursorIndex)) && NetworkStatus.isNetworkAvailable()) {
            return;
        }
        if (NetworkStatus.isNetworkAvailable()) {
            this.requestedPages.add(Integer.valueOf(this.cursorIndex));
        }
        CoroutineLauncher6.launch(EmptyCoroutineScope.INSTANCE, CoroutineDispatchers.mainDispatcher, null, new InflowLoadCoroutine(this,null),2);
    }

    @Override
    public final List<Aweme> getItems() {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("getItems, ")
                .append(this.items.size()));
        return this.items;
    }

    @Override
    public final boolean isHasMore() {
        EcomSearchMixFeedList mData = (EcomSearchMixFeedList) this.mData;
        // Before any data arrives, more pages are assumed to exist.
        return mData != null ? mData.hasMore : true;
    }

    @Override
    public final boolean checkParams(Object... params) {
        return true;
    }

    @Override
    public final void handleData(Object data) {
        EcomSearchMixFeedList mixFeedList = (EcomSearchMixFeedList) data;

        // Set before the superclass call. Both a null list and an empty item list count as empty.
        this.mIsNewDataEmpty = mixFeedList == null || ListUtils6.isEmpty(mixFeedList.mItems);
        super.handleData(mixFeedList);

        EcomSearchMixFeedList currentData = (EcomSearchMixFeedList) this.mData;

        Object innerIdResult;
        try {
            // Any failure, such as null data or malformed metaJson, becomes a failure result,
            // which leaves innerSearchId as an empty string.
            JSONObject extra = new JSONObject(currentData.metaJson).optJSONObject("extra");
            if (extra == null || (innerIdResult = extra.optString("inner_search_id")) == null) {
                innerIdResult = "";
            }
            ResultCompat.constructor_impl(innerIdResult);
        } catch (Throwable e) {
            innerIdResult = new ResultFailure(e);
            ResultCompat.constructor_impl(innerIdResult);
        }

        // On success the value is the id string. A failure maps to null and then to an empty
        // string.
        String innerId = (String) (!ResultCompat.isFailure_impl(innerIdResult) ? innerIdResult : null);
        this.innerSearchId = innerId != null ? innerId : "";

        EcomSearchMixFeedList feedList = (EcomSearchMixFeedList) this.mData;
        this.cursorIndex = feedList.cursor;
        // Feeds without an Aweme are skipped, so they take no rank.
        for (EcomSearchMixFeed feed : feedList.mItems) {
            Aweme record = feed.aweme;
            if (record != null) {
                this.items.add(record);
                this.appendAwemeParams(record, (EcomSearchMixFeedList) this.mData);
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("handleData add ").append(record.getAid()));
            }
        }
    }

    @Override
    public final void loadMoreList(Object... args) {
        this.requestNextPage();
    }

    @Override
    public final void refreshList(Object... args) {
        this.requestNextPage();
    }

    /**
     * A null feedList marks the seeded first item, which gets is_inner 0, rank 0 and the list's
     * resultId. A non-null feedList marks a fetched item, which gets is_inner 1, its own aid, the
     * current inner search id and the next rank. For example, three fetched items are ranked 1, 2
     * and 3.
     */
    public final void appendAwemeParams(Aweme aweme, EcomSearchMixFeedList feedList) {
        // 设置是否为内部数据
        AwemeExtKt.appendMobParam(aweme, "is_inner", feedList == null ? "0" : "1");

        if (feedList != null) {
            // 设置搜索结果 ID
            AwemeExtKt.appendExtraParamUseInSearch(aweme, "search_result_id", aweme.getAid());
            // 设置内部搜索结果 ID
            AwemeExtKt.appendMobParam(aweme, "inner_search_id", this.innerSearchId);
            // 设置内部排名
            AwemeExtKt.appendMobParam(aweme, "rank_inner", String.valueOf(this.rankCounter));
            rankCounter++;
        } else {
            // 设置内部排名为 0
            AwemeExtKt.appendMobParam(aweme, "rank_inner", "0");

            // 设置搜索结果 ID
            AwemeExtKt.appendExtraParamUseInSearch(aweme, "search_result_id", this.resultId);
        }
    }

    public SearchResultStreamList(Aweme firstItem, String sessionId, String keyword, String requestId, String searchSource, String resultId, String extraId, Map extraParams) {
        super();
        this.sessionId = sessionId;
        this.keyword = keyword;
        this.requestId = requestId;
        this.searchSource = searchSource;
        this.resultId = resultId;
        this.extraParams = extraParams;
        this.extraId = extraId;

        if (firstItem != null) {
            this.items.add(firstItem);
            this.appendAwemeParams(firstItem, null);
        }

        // handler is still null when this first request is launched.
        this.requestNextPage();

        this.handler = new BPEAHandler(Looper.getMainLooper());
    }
}
