package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * Moves card and aweme items of a search feed list into the slots taken by
 * matched items and by such items, in order. Where they run out, the list is
 * cut and the dropped items are kept by their index.
 */
class SearchFeedPartitioner {

    /**
     * Keys are indices into the input list. Entries are never removed here, so they accumulate
     * across calls and overwrite one another by index.
     */
    val replacedFeeds = ConcurrentHashMap<Int, SearchMixFeed>()

    /**
     * Slots are the matched indices plus card or aweme indices, but only card or aweme items that
     * did not match become replacements. Example: [A matched, B aweme, C, D aweme] gives slots
     * [0,1,3] and replacements [B,D]. Filling slot 3 runs out, so the result is [B,D,C].
     */
    fun reorderFeeds(
        list: List<SearchMixFeed>,
        function: Function2<Int, SearchMixFeed, Boolean>
    ): List<SearchMixFeed> {
        val copy = ArrayList(list)
        val indices = ArrayList<Int>()
        val items = LinkedList<SearchMixFeed>()
        for (i in 0 until copy.size) {
            val item = ListProtector.get(copy, i)
            when {
                function(i, item) -> indices.add(i)
                CardProtocolFactory.checkCard(item, null, 3) == true || item.isAweme -> { indices.add(i); items.add(item) }
            }
        }
        val ordered = ArrayList(copy)
        indices.forEach { pos ->
            val replacement = items.poll()
            if (replacement == null) {
                // No replacement left: record the dropped feeds after this index
                for (j in (pos + 1 until ordered.size)) {
                    if (!indices.contains(j)) {
                        replacedFeeds[j] = ListProtector.get(ordered, j)
                    }
                }
                // The returned list is a view of ordered, not a copy.
                return ordered.subList(0, pos)
            }
            ListProtector.set(ordered, pos, replacement)
        }
        return ordered
    }

    fun reorderAroundFirst(
        list: List<SearchMixFeed>,
        function: Function2<Int, SearchMixFeed, Boolean>
    ): Pair<List<SearchMixFeed>, SearchMixFeed?> {
        // Only the first match becomes a slot, and its item is returned as the second value. With
        // no match, the result is a copy of the list and null.
        val first = list.withIndex().firstOrNull { (idx, v) -> function(idx, v) } ?: return ArrayList(list) to null
        val pos = first.index
        val top = first.value
        val indices = ArrayList<Int>().apply { add(pos) }
        val items = LinkedList<SearchMixFeed>()
        for (i in (pos + 1 until list.size)) {
            val v = ListProtector.get(list, i)
            if (CardProtocolFactory.checkCard(v, null, 3) == true || v.isAweme) {
                indices.add(i)
                items.add(v)
            }
        }
        val ordered = ArrayList(list)
        indices.forEach { idx ->
            val replacement = items.poll()
            if (replacement == null) {
                // No replacement left: record the dropped feeds after this index
                for (j in (idx + 1 until ordered.size)) {
                    if (!indices.contains(j)) {
                        replacedFeeds[j] = ListProtector.get(ordered, j)
                    }
                }
                val prefix = ordered.subList(0, idx)
                return prefix to top
            }
            ListProtector.set(ordered, idx, replacement)
        }
        return ordered to top
    }
}
