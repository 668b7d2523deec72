package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

/**
 * 单个表情包下载状态
 */
data class StickerSetDetailState(
    override val listState: AssemListState<StickerItem4> = AssemListState(),
    val info: StickerSetInfo? = null
) : ExtendedListContract<StickerSetDetailState, StickerItem4>
