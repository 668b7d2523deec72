package app.ui;

import X._0o4L;

import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable snapshot of a search result page: backend response, flat view items, keyed groups,
 * paging values and trace data. The masked constructor works like default arguments.
 */
public final class SearchResultState3 {
   public final EComSearchBffResp resp;
   public final List<? extends MixSearchItem> items;
   public final List<SearchResultItem2> mixItems;
   public final int pageIndex;
   public final long lastUpdateTime;
   public final int totalCount;
   public final SearchTraceStats searchParams;
   public final LogPbBean logPb;

   public SearchResultState3() {
      // Mask 255 sets every bit, so both lists become new empty ArrayLists and pageIndex and
      // lastUpdateTime become -1, which SearchResultMerger reads as unset.
      this(null, null, 255);
   }

   // bits of the mask select the default value of the matching argument
   public SearchResultState3(_0o4L items, _0o4L mixItems, int mask) {
      // Example: mask 6 gives two new empty lists with pageIndex 0 and lastUpdateTime 0.
      // totalCount is 0 for every mask, and resp, searchParams and logPb always stay null.
      this(null, (mask & 2) != 0 ? new ArrayList() : items, (mask & 4) != 0 ? new ArrayList() : mixItems, (mask & 8) != 0 ? -1 : 0,
            (mask & 0x10) != 0 ? -1L : 0L, 0, null, null);
   }

   public SearchResultState3(EComSearchBffResp resp, List<? extends MixSearchItem> items, List<SearchResultItem2> mixItems, int pageIndex, long lastUpdateTime, int totalCount, SearchTraceStats searchParams, LogPbBean logPb) {
      this.resp = resp;
      this.items = items;
      this.mixItems = mixItems;
      this.pageIndex = pageIndex;
      this.lastUpdateTime = lastUpdateTime;
      this.totalCount = totalCount;
      this.searchParams = searchParams;
      this.logPb = logPb;
   }
}
