/*
 * Holds the story user list's AssemListState of DiffItem rows, which defaults to a new
 * AssemListState, for ListContract.
 */
package app.ui

data class StoryUserListState(
    override val listState: AssemListState<DiffItem> = AssemListState(),
) : ListContract<StoryUserListState, DiffItem>
