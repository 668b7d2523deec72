/*
 * Sound track UI state with a position label, a percent and the chosen MusicData.
 */
package app.ui

data class Selected(
    val positionText: String,
    val percent: Float,
    val data: MusicData
) : SoundTrackUiState
