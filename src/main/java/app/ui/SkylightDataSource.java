/*
 * Defines the feed data contract used by the skylight managers. It covers loading, requesting,
 * refreshing and clearing feed items; paging and count figures; refresh listener registration; and
 * per-source access to fetched or cached list responses.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;
import com.bytedance.android.livesdk.model.message.GuestApplyInfo;

import java.util.List;

import kotlin.Pair;

public interface SkylightDataSource {
   boolean hasCachedFeed();

   FeedItem getCurrentFeedItem();

   void loadFeed(LifecycleOwner owner, boolean force, FeedLoadListener listener);

   boolean hasFeedData();

   void refreshFeed();

   List<FeedItem> getFeedItems();

   /**
    * Listeners added here receive onRefresh with the triggering event and a success flag. The
    * refresh listeners in this package filter on both values.
    */
   void addRefreshListener(RefreshListener listener);

   boolean hasMoreFeed();

   boolean isRequesting();

   int getItemCount();

   int getOffset();

   void removeRefreshListener(RefreshListener listener);

   int getPageSize();

   int getTotalCount();

   void requestFeed(RequestParams params, SkylightEvent event);

   void requestFeedBySource(SkylightEvent event);

   void clearFeed();

   Pair<Integer, Pair<Integer, Integer>> computeGuestSlot(GuestApplyInfo guestApplyInfo, boolean isMultiLive);

   void setSourceType(DataHost source);

   BaseListResponse<FeedItem, FeedExtra> fetchFeedResponse(DataHost source, Boolean refresh);

   /**
    * LiveTabDataRefreshListener accepts a null return from this method and treats it as having no
    * cached items or extra.
    */
   BaseListResponse<FeedItem, FeedExtra> getCachedResponse(DataHost source);

   int getFollowingCount();
}
