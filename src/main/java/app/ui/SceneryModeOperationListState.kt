/*
 * List state for scenery mode operations plus the selected mode, which defaults to LAYOUT.
 */
package app.ui

data class SceneryModeOperationListState(
    override val listState: AssemListState<SceneryModeOperationItem> = AssemListState(),
    val currentMode: SceneryOperationType = SceneryOperationType.LAYOUT
) : ExtendedListContract<SceneryModeOperationListState, SceneryModeOperationItem> {

    /**
     * These four getters have no backing fields and derive from this state through
     * ListStateExtensions on each read, so data-class equals and copy involve only listState and
     * currentMode.
     */
    override val listItemState: List<SceneryModeOperationItem>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
