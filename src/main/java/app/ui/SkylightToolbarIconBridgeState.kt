/*
 * Bridge state for the skylight toolbar icon: the previous list-showing state as a one-shot event,
 * avatar display data, and uid lists used for observing story status.
 */
package app.ui

/**
 * All uid-related fields, including the observeStoryStatus pair, default to null.
 */
data class FeedSkylightToolbarIconBridgeState(
    val prevListShowingState: OneShot<SkylightListPrevShowState> = OneShot(SkylightListPrevShowState()),
    val displayBean: AvatarListData = AvatarListData(),
    val prevStoryStatusObserveUids: List<String>? = null,
    val curStoryStatusObserveUids: List<String>? = null,
    val observeStoryStatus: Pair<List<String>,List<String>>? = null
): ViewState2 {
}
