package app.ui

import android.graphics.Rect

/**
 * Parameters for sending a large emoji: the base emoji, entry labels and an optional view rect.
 */
data class SendBigEmojiParam(
    val baseEmoji: StickerData2,
    val enterMethod: String?,
    val enterFrom: String?,
    val stickerViewRect: Rect?,

    )
