/*
 * Data-class state that combines a DiffItem list state with an optional Aweme collection list and
 * entry collection and aweme ids, all null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StoryHighlightsFeedListVMState(
    override val listState: AssemListState<DiffItem> = AssemListState(),
    val collectionAwemeList: List<Aweme>? = null,
    val entryCollectionId: String? = null,
    val entryAwemeId: String? = null,
) : ExtendedListContract<StoryHighlightsFeedListVMState, DiffItem>
