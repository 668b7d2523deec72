/*
 * Sends one sticker search result event whose parameters are the caller's map plus any pending
 * sticker ids found in the result lists. The two static sets hold those pending ids between
 * reports; report reads them, adds a comma-joined list for each non-empty one, logs the event,
 * then clears both to null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.IndexedValue;

public final class StickerSearchReporter {
    /**
     * Public shared state read by report and cleared after it, so each assigned set serves at most
     * one event.
     */
    public static Set<String> stickerIds;
    public static Set<Long> intStickerIds;

    public static List sortByIndex(List items, Set matchSet) {
        // With no items to rank against, the whole set is returned unfiltered, in its own
        // iteration order.
        if (items.isEmpty()) {
            return ListUtils17.toList(matchSet);
        }

        IndexedIterable indexedItems = ListUtils17.withIndex(items);
        int capacity = MapSizing.mapCapacity(CollectionUtils2.sizeOrDefault(indexedItems, 10));
        Map indexMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedItems.iterator();
        while (true) {
            IndexedIterator idxIterator = (IndexedIterator) iterator;
            if (idxIterator.hasNext()) {
                IndexedValue indexedValue = (IndexedValue) idxIterator.next();
                Pair pair = new Pair(indexedValue.getValue(), Integer.valueOf(indexedValue.getIndex()));
                // put replaces, so for a repeated item the last index wins; e.g. items [a, b, a]
                // give {a=2, b=1}.
                indexMap.put(pair.getFirst(), pair.getSecond());
            } else {
                List filtered = new ArrayList();
                Iterator matchIterator = matchSet.iterator();
                while (matchIterator.hasNext()) {
                    Object element = matchIterator.next();
                    // Ids absent from items are dropped: with that map and matchSet {a, c}, only a
                    // is kept before sorting with SortComparator.
                    if (indexMap.containsKey(element)) {
                        filtered.add(element);
                    }
                }

                SortComparator comparator = new SortComparator(indexMap, 6);
                return ListUtils17.sortedWith(comparator, filtered);
            }
        }
    }

    /**
     * strItems are matched against stickerIds and intItems against intStickerIds.
     */
    public static void report(Map params, List intItems, List strItems) {
        ServiceLocator5.INSTANCE.ensureInitialized();

        // Copied so the added keys never land in the caller's map.
        Map merged = new LinkedHashMap(params);

        // Each static set is read once into a local; a null or empty set adds no key.
        Set<String> stickerSet = stickerIds;
        if (stickerSet != null && !stickerSet.isEmpty()) {
            List sorted = sortByIndex(strItems, stickerSet);
            merged.put("sticker_id_list", ListUtils17.join(sorted, ",", null, null, null, 62));
        }

        Set<Long> intSet = intStickerIds;
        if (intSet != null && !intSet.isEmpty()) {
            List sorted = sortByIndex(intItems, intSet);
            merged.put("int_sticker_id_list", ListUtils17.join(sorted, ",", null, null, null, 62));
        }

        EventLogger13.trackEventAll("dm_sticker_search_result", merged);
        // Both are cleared even when one was empty, so a later report sends only its params unless
        // the sets are filled again.
        stickerIds = null;
        intStickerIds = null;
    }
}
