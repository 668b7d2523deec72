/*
 * Pairs start and end labels with the current sound track UI state.
 */
package app.ui

data class SoundTrackState(
    val start: String,
    val end: String,
    val type: SoundTrackUiState
)
