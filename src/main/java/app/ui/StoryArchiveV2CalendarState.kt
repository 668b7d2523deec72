/*
 * Immutable state for the calendar page: a paging list of calendar items plus four optional aweme
 * ids, all defaulting to null.
 */
package app.ui

data class StoryArchiveV2CalendarState(
    override val listState: PagingListState<CalendarItem> = PagingListState(),
    val entryCollectionAwemeId: kotlin.String? = null,
    val entryRealAwemeId: kotlin.String? = null,
    val selectedCollectionAwemeId: kotlin.String? = null,
    val selectedRealAwemeId: kotlin.String? = null
) : AwemeListContract<StoryArchiveV2CalendarState, CalendarItem> {
    /**
     * The contract getters map by position: the page tag returns the entry real id, the page type
     * returns the selected collection id and the page source returns the selected real id.
     */
    override fun getEntryCollectionId(): kotlin.String? = entryCollectionAwemeId
    override fun getPageTag(): kotlin.String? = entryRealAwemeId
    override fun getPageType(): kotlin.String? = selectedCollectionAwemeId
    override fun getPageSource(): kotlin.String? = selectedRealAwemeId
}
