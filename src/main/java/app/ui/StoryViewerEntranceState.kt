/*
 * Immutable view state whose entrance parameter defaults to null.
 */
package app.ui

data class StoryViewerEntranceState(val viewEntranceParam: UserListState2? = null) : ViewState
