/*
 * Reacts to play callbacks: onStart triggers the support object's dispatch helper, and Aweme
 * updates are ignored. The dispatchHelper field must be set when onStart runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionViewHolderAssemSupport;

public final class SearchLiveCollectionCallback implements AwemePlayListener {
   public final SearchLiveCollectionViewHolderAssemSupport support;

   public SearchLiveCollectionCallback(SearchLiveCollectionViewHolderAssemSupport support) {
      this.support = support;
   }

   @Override
   public final void onAwemeUpdated(Aweme aweme) {
   }

   @Override
   public final void onStart() {
      this.support.dispatchHelper.dispatch();
   }
}
