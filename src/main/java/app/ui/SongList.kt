/*
 * Holds a list of songs together with an isFavorite flag.
 */
package app.ui

import webcast.data.MusicSong

data class SongList(
    val songs: List<MusicSong>,
    val isFavorite: Boolean
)
