package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import kotlin.jvm.internal.AFwS230S0000000_8

data class StickerManagerActions constructor(val attachStickerAssistToGestureDispatcher: Function1<Boolean, Unit> = AFwS230S0000000_8.`get$arr$`(677), val addStickerByModel: Function1<StickerModel, StickerModel> = AFwS230S0000000_8.`get$arr$`(682), val updateStickerByModel: Function1<StickerModel, Unit> = AFwS230S0000000_8.`get$arr$`(684), val getStickerEditViewApi: Function1<StickerType4, Any?> = AFwS230S0000000_8.`get$arr$`(685), val getStickerListByType: Function1<StickerType4, List<StickerItem2<StickerModel?>>?> = AFwS230S0000000_8.`get$arr$`(688), val addStickerInternal: Function1<StickerModel, BaseStickerPresenter2<StickerModel>?> = AFwS230S0000000_8.`get$arr$`(689)) {
}
