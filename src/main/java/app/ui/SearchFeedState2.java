/*
 * Mutable holder for a search mix feed, an active flag and an autoplay helper, plus an edge
 * spacing of 10dp rounded to pixels when the object is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.searchbrand.autoplay.SearchAdBrandZoneNestedAutoplayCardHelper;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

public final class SearchFeedState2 {
  public final int edgeSpacing = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10));
  public SearchMixFeed feed;
  public boolean active;
  public SearchAdBrandZoneNestedAutoplayCardHelper autoplayHelper;
}
