/*
 * Merges an incoming result page into the current one by group key and returns a new
 * SearchResultState3, leaving current's lists unchanged. Groups whose key already exists replace
 * the old group at its position, and new keys are appended. The list is then sorted and the flat
 * cell list is rebuilt from the groups. Scalar fields from incoming win unless negative, and
 * object fields win unless null.
 */
package app.ui;

import X._00x9;
import X._01ih;
import X._0Nkk;
import X._0mil;

import Y.AComparatorS25S0000000_9;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.ecommerce.arch.EComSearchBffResp;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;

public final class SearchResultMerger {
   public static final SearchResultState3 mergeResults(SearchResultState3 current, SearchResultState3 incoming) {
      // A null or empty incoming page returns current itself, not a copy.
      if (incoming == null) {
         return current;
      } else if (incoming.mixItems.isEmpty()) {
         return current;
      } else {
         ArrayList<SearchResultItem2> merged = new ArrayList<>(current.mixItems);
         // The capacity comes from the list size, or 10 when no size is available, and is then
         // raised to at least 16.
         int capacity = _0Nkk.LIZIZ(CollectionUtils2.collectionSizeOrDefault(merged, 10));
         LinkedHashMap<String, SearchResultItem2> itemsByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

         for (SearchResultItem2 item : merged) {
            // If current holds duplicate keys, the map keeps the last group for each key, so only
            // that group can be replaced later.
            itemsByKey.put(item.key, item);
         }

         // items with a known key replace the old one in place, new keys are appended
         for (SearchResultItem2 item : incoming.mixItems) {
            if (itemsByKey.containsKey(item.key)) {
               // Example: current keys [a, b] and incoming [b, c] give [a, new b, c] before
               // sorting. itemsByKey is never updated, so a key repeated within incoming replaces
               // only once, while a repeated new key is appended each time.
               int index = merged.indexOf(itemsByKey.get(item.key));
               if (index >= 0 && index < merged.size()) {
                  ListProtector.set(merged, index, item);
               }
               continue;
            }
            merged.add(item);
         }

         if (merged.size() > 1) {
            // a failing sort keeps the merged order
            try {
               // Sorts merged in place. The Unit or failure wrapper built after the sort is
               // discarded.
               _0mil.LJJ(merged, new AComparatorS25S0000000_9(2));
               _01ih.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
               _01ih.constructor_impl(new _00x9(e));
            }
         }

         ArrayList<MixSearchItem> cells = new ArrayList<>();
         for (SearchResultItem2 item : merged) {
            // Cells follow the sorted group order, so the flat list lines up with mixItems.
            cells.addAll(item.cells);
         }

         // Negative values mean unset; 0 counts as set. Example: incoming pageIndex -1 with
         // current pageIndex 3 keeps 3.
         int pageIndex = incoming.pageIndex < 0 ? current.pageIndex : incoming.pageIndex;
         long lastUpdateTime = incoming.lastUpdateTime < 0L ? current.lastUpdateTime : incoming.lastUpdateTime;
         int totalCount = incoming.totalCount < 0 ? current.totalCount : incoming.totalCount;
         EComSearchBffResp resp = incoming.resp;
         SearchTraceStats searchParams = incoming.searchParams;
         LogPbBean logPb = incoming.logPb;
         return new SearchResultState3(resp == null ? current.resp : resp, cells, merged, pageIndex, lastUpdateTime, totalCount, searchParams == null ? current.searchParams : searchParams, logPb == null ? current.logPb : logPb);
      }
   }
}
