/*
 * Immutable state of a sticker help box: its rectangles, rotation, corner value, hint text and
 * alpha, hidden by default with sticker type NONE.
 */
package app.ui

import android.graphics.Rect
import android.graphics.RectF

data class StickerHelpBoxModel(
    val marginRect: Rect = Rect(),
    val stickerType: StickerType = StickerType.NONE,
    val rect: RectF = RectF(),
    val rotation: Float = 0f,
    val visible: Boolean = false,
    val corner: Float = 5f,
    val hintText: String? = null,
    val alpha: Float = 1f
)
