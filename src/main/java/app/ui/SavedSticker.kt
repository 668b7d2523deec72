/*
 * Sticker result holding the saved sticker's id and an optional video sticker.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.VideoSticker

data class Saved(
    val stickerId: String,
    val videoSticker: VideoSticker?
) : StickerResult
