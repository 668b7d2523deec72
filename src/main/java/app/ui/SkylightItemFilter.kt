/*
 * Reorders skylight lists through ListUtils17.filterWith and tells the caller whether anything
 * changed. Each override returns the new list or response when the order by user uid differs, and
 * null when it is the same. processList keys DiffItems with extractUid, while processFeedResult
 * keys stories by authorUid. The companion's resolveStatus passes a story item's author to the
 * feed's skylight action service.
 */
package app.ui

import Y.SkylightAwemeComparator
import com.ss.android.ugc.aweme.feed.model.authorUid

class SkylightItemFilter(
) : SkylightPayloadProcessor {

    override fun processList(key: String, items: List<DiffItem>): List<DiffItem>? {
        // 1) sort with the item comparator
        val prefiltered = ListUtils17.filterWith(FilterMapping(this, key), items)

        // 2) if the sorted list keeps the order of the origin list, return null
        val originKeys = items.asSequence().map { extractUid(it) }.iterator()
        val sortedKeys = prefiltered.asSequence().map { extractUid(it) }.iterator()
        // Walks both uid sequences in step, and the first mismatch means the order changed. Items
        // without a uid give null keys, which match each other.
        while (originKeys.hasNext() && sortedKeys.hasNext()) {
            if (originKeys.next() != sortedKeys.next()) {
                return prefiltered
            }
        }
        // Both being exhausted means equal length and order, so [a, b] against [a, b] gives null.
        // A length difference such as [a, b] against [a] falls through and returns the new list.
        if (!originKeys.hasNext() && !sortedKeys.hasNext()) {
            return null
        }
        return prefiltered
    }

    override fun processFeedResult(storyResponse: ScatteredSkylightData,
            userId: String): ScatteredSkylightData? {
        // 1) sort with the aweme comparator
        val filterList = ListUtils17.filterWith(
                SkylightAwemeComparator(this, userId, 1), storyResponse.stories)
        val newResponse = ScatteredSkylightData(filterList, storyResponse.meta)

        // 2) if the sorted list keeps the order of the origin list, return null
        val originKeys = storyResponse.stories.asSequence().map { it.authorUid }.iterator()
        val sortedKeys = filterList.asSequence().map { it.authorUid }.iterator()
        while (originKeys.hasNext() && sortedKeys.hasNext()) {
            if (originKeys.next() != sortedKeys.next()) {
                return newResponse
            }
        }
        if (!originKeys.hasNext() && !sortedKeys.hasNext()) {
            return null
        }
        return newResponse
    }

    companion object {
        fun resolveStatus(item: DiffItem, userId: String?): Int {
            val storyItem = (item as? StorySkylightItem)
            val actionService = FeedServiceProvider.service.skylightActionService
            val author = storyItem?.aweme?.author
            return actionService
                    .applyUserAction(author, item is SkylightFollowingItem, author?.uid, userId)
        }

        fun extractUid(item: DiffItem): String? {
            return if (item is StorySkylightItem) item.user?.uid
            else if (item is SkylightFollowingItem) item.user?.user?.uid
            else null
        }
    }

}
