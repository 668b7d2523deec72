/*
 * Holds the school users list filters, the load state of the member count and the shared list
 * state. The four list properties are derived from this state through ListStateExtensions.
 */
package app.ui

data class SchoolUsersListState(
    val filterPopular: Boolean = false,
    val filterConnection: Boolean = false,
    val filterYear: Pair<Int, Int>? = null,
    val numberOfSchoolMembers: LoadState3<Int> = AsyncUninitialized,
    override val listState: AssemListState<SchoolUser> = AssemListState()
) : ExtendedListContract<SchoolUsersListState, SchoolUser> {

    /**
     * These are computed on every read rather than stored, so they always follow listState.
     */
    override val listItemState: List<SchoolUser?>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.loadLatestState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.loadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.refreshState(this)
}
