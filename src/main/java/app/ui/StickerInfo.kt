/*
 * Pairs a sticker with its generation source, animation state and optional static task id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class StickerInfo(
    val sticker: StickerItem,
    val fromGenerateMore: Boolean,
    val aliveStatus: AnimationState2,
    val staticStickerTaskId: String?
)
