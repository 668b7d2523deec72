/*
 * Immutable paging state for archived-story collections: an ordered id list plus two maps keyed by
 * the same ids, one to the real story ids and one to the Aweme. mergeResponse folds in a page and
 * removeAwemeId drops a story id. Both return a copy with all three structures updated together,
 * so the list and both maps keep their keys in step.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.archive2.model.GetArchivedStoryIDsResponse
import kotlin.jvm.internal.AwS530S0100000_3

data class StoryArchiveV2CollectionAwemeData(
    val collectionAwemeIdList: List<String> = emptyList(),
    /**
     * key: aweme_id, value: list of real aweme ids.
     */
    val realAwemeIdListMap: Map<String, List<String>> =
        emptyMap(),
    val collectionAwemeMap: Map<String, Aweme> = emptyMap(),
    val hasMore: Boolean = true,
    val hasError: Boolean = false
) {
    fun mergeResponse(response: GetArchivedStoryIDsResponse): StoryArchiveV2CollectionAwemeData {
        val newCollectionAwemeIdList = collectionAwemeIdList.toMutableList()
        val newRealAwemeIdListMap = realAwemeIdListMap.toMutableMap()
        val newCollectionAwemeMap = collectionAwemeMap.toMutableMap()
        // An Aweme is accepted only if it has a numeric aid, a non-empty dateToStoryIds entry, a
        // totalCount equal to that entry's size and an id not already present. A missing userStory
        // counts as 0, so it never matches. Example: existing [c] plus page [a, b] becomes [a, b,
        // c].
        response.awemes?.let { awemeList: List<Aweme> ->
            // Walked backwards because every accepted id is inserted at the front.
            for (item in awemeList.asReversed()) {
                val curAwemeId: String? = item.aid
                if (curAwemeId == null) continue
                if (curAwemeId.toLongOrNull() == null) continue
                if (response.dateToStoryIds?.containsKey(curAwemeId) != true) continue
                val realStoryIdList: List<String> =
                    response.dateToStoryIds!!.getValue(curAwemeId).storyIds
                if (realStoryIdList.isEmpty()) continue
                // This clears the stories on the response's own Aweme before the count check, so
                // even items rejected below lose them.
                item.userStory?.stories = mutableListOf()
                if ((item.userStory?.totalCount ?: 0L) != realStoryIdList.size.toLong()) continue
                // Within one page, duplicates keep the later occurrence, because it is visited
                // first.
                if (newCollectionAwemeIdList.isNotEmpty() && newCollectionAwemeIdList.any { it == curAwemeId }) {
                    continue
                }
                ListProtector.add(newCollectionAwemeIdList, 0, curAwemeId)
                newRealAwemeIdListMap[curAwemeId] = realStoryIdList
                newCollectionAwemeMap[curAwemeId] = item
            }
        }
        // hasMore is true only when the response says so explicitly, with null counting as false;
        // hasError keeps its current value.
        return copy(
            collectionAwemeIdList = newCollectionAwemeIdList,
            realAwemeIdListMap = newRealAwemeIdListMap,
            collectionAwemeMap = newCollectionAwemeMap,
            hasMore = response.hasMore == true
        )
    }

    /**
     * awemeId is matched against the real story id lists, not the collection keys. Example: {d1:
     * [s1, s2]} minus s1 leaves {d1: [s2]}; removing s2 afterwards drops d1 from the list and both
     * maps.
     */
    fun removeAwemeId(awemeId: String): StoryArchiveV2CollectionAwemeData {
        val newCollectionAwemeIdList = collectionAwemeIdList.toMutableList()
        val newRealAwemeIdListMap = realAwemeIdListMap.toMutableMap()
        val newCollectionAwemeMap = collectionAwemeMap.toMutableMap()

        // The original map is iterated, so edits to the copies do not disturb the loop.
        realAwemeIdListMap.forEach { (curAwemeId: String, realStoryIds: List<String>) ->
            if (!realStoryIds.contains(awemeId)) {
                return@forEach
            }
            if (realStoryIds.size == 1) {
                newCollectionAwemeIdList.remove(curAwemeId)
                newRealAwemeIdListMap.remove(curAwemeId)
                newCollectionAwemeMap.remove(curAwemeId)
            } else {
                val newRealStoryIdList =
                    realStoryIds.filter { it.equals(awemeId).not() }
                newRealAwemeIdListMap[curAwemeId] = newRealStoryIdList
            }
        }
        return copy(
            collectionAwemeIdList = newCollectionAwemeIdList,
            realAwemeIdListMap = newRealAwemeIdListMap,
            collectionAwemeMap = newCollectionAwemeMap
        )
    }

    /**
     * Each copy() made by the methods above builds a new instance with its own unevaluated lazy,
     * so a computed value is never carried over.
     */
    val summaryLazy: Lazy<Any?> =
        lazy(AwS530S0100000_3(this, 119))
}
