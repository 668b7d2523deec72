/*
 * Immutable state for the archive list page, with the same four ids and contract mapping as the
 * calendar state, plus a nullable top offset.
 */
package app.ui

data class StoryArchiveV2ListState(
    override val listState: PagingListState<StoryArchiveListItem> = PagingListState(),
    val entryCollectionAwemeId: kotlin.String? = null,
    val entryRealAwemeId: kotlin.String? = null,
    val selectedCollectionAwemeId: kotlin.String? = null,
    val selectedRealAwemeId: kotlin.String? = null,
    val onThisDayTopOffset: kotlin.Int? = null
) : AwemeListContract<StoryArchiveV2ListState, StoryArchiveListItem> {
    /**
     * No getter here exposes onThisDayTopOffset, so callers read it straight from the state.
     */
    override fun getEntryCollectionId(): kotlin.String? = entryCollectionAwemeId
    override fun getPageTag(): kotlin.String? = entryRealAwemeId
    override fun getPageType(): kotlin.String? = selectedCollectionAwemeId
    override fun getPageSource(): kotlin.String? = selectedRealAwemeId
}
