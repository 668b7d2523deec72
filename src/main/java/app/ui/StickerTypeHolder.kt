package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object StickerTypeHolder {
    @JvmField
    val stickerTypeIds = intArrayOf(
        StickerType5.STATIC.type,
        StickerType5.ANIMATED.type,
        StickerType5.AIMOJI_STICKER_STATIC.type,
        StickerType5.THIRD_PARTY_TENOR.type,
        StickerType5.INHOUSE_TENOR.type
    )

    @JvmField
    val stickerTypeLazy = LazyFactory2.create(
        AFwS184S0000000_10.`get$arr$`(83)
    )
}
