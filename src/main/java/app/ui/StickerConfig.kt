/*
 * Sticker editor configuration in which most fields default to off or zero, while the bottom
 * border margin defaults to 164 and the border-line, fake-feed and top/bottom text flags default
 * to on.
 */
package app.ui

/**
 * Top, left and right border margins are nullable, unlike the bottom one; each instance gets its
 * own new list of items by default.
 */
data class StickerConfig(
    val veInitWith: Int = 0,
    val veInitHeight: Int = 0,
    val stickerDir: String = "",
    val borderLineTopMargin: Int? = null,
    val borderLineBottomMargin: Int = 164,
    val borderLineLeftMargin: Int? = null,
    val borderLineRightMargin: Int? = null,
    val dismissRTL: Boolean = false,
    val enableStoryFakeFeed: Boolean = false,
    val fakeFeedEnableTopBottomText: Boolean = true,
    val fakeFeedInHigherContainer: Boolean = false,
    val items: List<StickerListener> = mutableListOf(),
    val stickerSceneType: EditorMode3 = EditorMode3.VIDEO_EDIT,
    val fixZIndex: Boolean = false,
    val enableABRollHint: Boolean = false,
    val enableBorderLineAndFakeFeed : Boolean = true,
    val useVisibleRectInContainer: Boolean = false,
    val containerYOffset: Int = 0,
    val updateZIndexWhenDefault: Boolean = false,
    val enableGradientGuideLine: Boolean = false
)
