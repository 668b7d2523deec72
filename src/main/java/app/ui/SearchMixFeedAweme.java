/*
 * Ad card data that pairs an aweme with the mixed feed it came from, passing the aweme to the base
 * class and returning it from getAweme.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchMixFeedAweme extends AdCardData {
   public final SearchMixFeed feed;
   public final Aweme aweme;

   @Override
   public final Aweme getAweme() {
      return this.aweme;
   }

   public SearchMixFeedAweme(Aweme aweme, SearchMixFeed feed) {
      super(aweme);
      this.feed = feed;
      this.aweme = aweme;
   }
}
