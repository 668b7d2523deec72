/*
 * Typed list state holding StoryArchItem elements, exposing items and three load states that
 * ListStateExtensions derives from listState on each read.
 */
package app.ui

data class StoryArchState(
    override val listState: AssemListState<StoryArchItem> = AssemListState()
) : ExtendedListContract<StoryArchState, StoryArchItem> {
    /**
     * The element type follows listState's StoryArchItem parameter rather than DiffItem2.
     */
    override val listItemState: List<StoryArchItem>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
