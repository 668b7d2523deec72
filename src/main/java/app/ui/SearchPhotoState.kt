/*
 * As a data class, its equals, hashCode, toString and copy are all generated from the four
 * properties.
 */
package app.ui

internal data class SearchPhotoState(
    val onPlayMediaEvent: OneShot<Unit>? = null,
    val onPauseMediaEvent: OneShot<Unit>? = null,
    val onLikeEvent: OneShot<LikeEvent2>? = null,
    val onPlayStatus: OneShot<Boolean> = OneShot(false)
) : ViewState
