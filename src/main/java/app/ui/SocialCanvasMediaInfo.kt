/*
 * Holds a download path with an optional canvas background and author avatar path.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasBackground

data class SocialCanvasMediaInfo(
    val downloadPath: String,
    val canvasBackground: CanvasBackground = CanvasBackground.solidBackground(-16777216),
    val authorAvatarPath: String = ""
)
