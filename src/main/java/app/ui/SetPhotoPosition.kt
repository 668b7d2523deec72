/*
 * TileEvent subtype pairing a photo position with an aid string.
 */
package app.ui

data class SetPhotoPosition(val position: Int, val aid: String) : TileEvent()
