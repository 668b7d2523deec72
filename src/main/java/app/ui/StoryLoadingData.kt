/*
 * Tracks one aid's mutable load status, starting as UNLOADING.
 */
package app.ui

data class StoryLoadingData(
    val aid: String = "",
    var status: app.ui.StoryLoadState = app.ui.StoryLoadState.UNLOADING
)
