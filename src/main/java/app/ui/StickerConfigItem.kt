/*
 * Holds the display and interaction settings for one sticker type; every field has a default
 * except stickerCreateComponentProvider.
 */
package app.ui

/**
 * Data class copy is shallow, so copies share the same bubbleList instance and changes through one
 * are seen by all.
 */
data class StickerConfigItem(
    val stickerType: StickerType4 = StickerType4.NONE,
    val maxStickerCount: Int = -1,
    val supportDelete: Boolean = true,
    val supportHelpBox: Boolean = true,
    val supportBubble: Boolean = true,
    val supportBorderLineAndFakeFeed: Boolean = true,
    val supportDoubleClick: Boolean = false,
    val enableDefaultDoubleClickLogic: Boolean = true,
    val bubbleList: MutableList<Int> = mutableListOf<Int>(),
    val supportNotice: Boolean = false,
    val noticeMessage: String = "",
    val scaleLimit : Pair<Float, Float> = Pair(-1.0f, -1.0f),
    val enableEngineDefaultClickLogic: Boolean = true,
    val enableVERender: Boolean = false,
    val enableDuration: Boolean = false,
    val supportSafeAreaLimit: Boolean = true,
    val supportOpShortcuts: Boolean = false,
    val supportFollow: Boolean = false,
    val stickerCreateComponentProvider: StickerCreateComponentProvider,
    val autoFitToSafeArea: Boolean = true,
    val enableUseGradientGuideLine: Boolean = false
)
