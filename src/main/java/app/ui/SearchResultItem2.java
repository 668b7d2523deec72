/*
 * One keyed group of view cells in a search result, with its type, timestamp and paging flags.
 * Only cells can be reassigned after construction. SearchResultMerger matches groups by key and
 * flattens their cells.
 */
package app.ui;

import java.util.List;

public final class SearchResultItem2 {
   public final int type;
   public List<MixSearchItem> cells;
   public final String key;
   public final long timestamp;
   public final boolean hasMore;
   public final boolean isFirst;

   /**
    * The raw cells list is stored as given, without a copy.
    */
   public SearchResultItem2(int type, long timestamp, String key, List cells, boolean hasMore, boolean isFirst) {
      this.type = type;
      this.timestamp = timestamp;
      this.key = key;
      this.cells = cells;
      this.hasMore = hasMore;
      this.isFirst = isFirst;
   }
}
