/*
 * Turns story items into story-collection PO elements keyed by author uid and writes them through
 * the skylight card provider. It returns how many were written, or 0 if the write throws.
 */
package app.ui

import com.ss.android.ugc.aweme.dc.core.PORef
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User

suspend fun storeStoryCollectionPOData(list: List<DiffItem>): Int {
    TraceLogger.begin("SkylightLayeredDiskCacheServiceImpl@df71.storeStoryCollectionPOData\$1")

    val candidates = mutableListOf<POElement<Aweme>>()
    for (item in list) {
        val element = when (item) {
            is StoryItem -> {
                // If the collection or author is missing, or a getter throws, that item is dropped
                // instead of failing the whole batch.
                val storyCollection: Aweme? = runCatching { item.getStoryCollection() }.getOrNull()
                if (storyCollection != null) {
                    val author: User? = runCatching { storyCollection.getAuthor() }.getOrNull()
                    if (author != null) {
                        POElement(
                            PORef(author.uid, StoryCollectionRefType.STORY_COLLECTION.type),
                            storyCollection
                        )
                    } else null
                } else null
            }
            else -> null
        }
        if (element != null) {
            candidates.add(element)
        }
    }

    LogHelper.info(
        "SkylightLayeredDiskCacheService",
        "storeStoryCollectionPOData, candidates size =  ${candidates.size}"
    )

    // A failed store is logged and counted as 0. A successful one returns the full candidate
    // count, which is 0 when nothing qualified.
    val result = runCatching {
        val provider = FeedServiceProvider.getSkylightCardProvider()
        provider.store(candidates)
        candidates.size
    }

    result.exceptionOrNull()?.let {
        LogHelper.error("SkylightLayeredDiskCacheService", "storeStoryCollectionPOData, error: $it")
    }
    val storedCount = result.getOrNull() ?: 0
    TraceLogger.end("SkylightLayeredDiskCacheServiceImpl@df71.storeStoryCollectionPOData\$1")
    return storedCount
}
