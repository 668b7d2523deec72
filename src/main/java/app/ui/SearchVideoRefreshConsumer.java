/*
 * Handles a view holder for a refresh: when it is a SearchVideoHolder, the adapter's mmItems are
 * scanned for the feed whose aweme id matches preloadState, sibling views are hidden and a CLICK
 * click search is sent for the holder's aweme; other holders are ignored.
 */
package app.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class SearchVideoRefreshConsumer<T> implements ValueAcceptor {
   public final SearchMixFeedAdapter id;
   public final String preloadState;

   @Override
   public final void accept(Object it) {
      RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder)it;
      if(viewHolder instanceof SearchVideoHolder) {
         SearchVideoHolder searchVideoHolder = (SearchVideoHolder) viewHolder;
         String aidToFind = this.preloadState;
         List mmItems = this.id.mmItems;
         if (mmItems != null) {
            // Looks up the feed of the given aweme; the match is not used further
            for (SearchMixFeed feed : (List<SearchMixFeed>) mmItems) {
               if (feed.isAweme()) {
                  Aweme feedAweme = feed.getAweme();
                  // TextUtils.equals treats two nulls as equal, so a null preloadState matches a
                  // feed with no aweme or aid.
                  if (TextUtils.equals(aidToFind, feedAweme != null ? feedAweme.getAid() : null)) {
                     break;
                  }
               }
            }
         }

         searchVideoHolder.hideSiblingViews();
         ClickSearchMixFeedHolder detailHolder = searchVideoHolder.detailHolder;
         if(detailHolder != null) {
            // Copies the holder's itemMobParam onto the detail holder before sending, with a
            // missing aid sent as an empty string.
            detailHolder.itemMobParam = searchVideoHolder.cachedState;
            Aweme aweme = searchVideoHolder.aweme;
            String aid;
            if(aweme == null || (aid = aweme.getAid()) == null) {
               aid = "";
            }

            detailHolder.trySendClickSearch(aid, TriggerType.CLICK);
         }
      }

   }

   public SearchVideoRefreshConsumer(long time, SearchMixFeedAdapter id, String preloadState) {
      this.id = id;
      this.preloadState = preloadState;
   }
}
