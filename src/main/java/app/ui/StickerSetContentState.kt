package app.ui

/**
 * 表情包详情的商店状态
 */
data class StickerSetContentState(
    override val listState: AssemListState<StickerSetItem> = AssemListState(),
    val cellState: ViewTransition = NoneTransition.instance
) : ExtendedListContract<StickerSetContentState, StickerSetItem>
