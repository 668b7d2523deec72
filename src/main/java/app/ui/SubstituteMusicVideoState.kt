/*
 * Holds the video play events together with the banned music title.
 */
package app.ui

data class SubstituteMusicVideoState(
    val videoStates: List<MusicPlayEvent>,
    val bannedMusicTitle: String
)
