/*
 * Immutable view state with highlight collections, a string-keyed cache of Aweme items, a flag for
 * a running cache request, and the collection ids still pending.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection

data class StoryHighlightsOtherProfileVMState(
    val collectionList: List<StoryHighlightCollection> = listOf(),
    val cachedCollectionAwemeMap: Map<String, Aweme> = emptyMap(),
    val isRequestingCache: Boolean = false,
    val pendingCacheCollectionIds: List<String> = listOf()
) : ViewState
