/*
 * Holds one ShowTagState, built from two false arguments by default.
 */
package app.ui

data class SearchVisualVtagStateV2(
    val showTagState: ShowTagState = ShowTagState(false, false),
    ) : ViewState
