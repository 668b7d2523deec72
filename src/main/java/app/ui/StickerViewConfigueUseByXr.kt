package app.ui

/**
 * The adapter takes part in data-class equality and hashCode through its own equals.
 */
data class StickerViewConfigueUseByXr(
    val judgeIsFromXrAvCall: Boolean = false,
    val keyBoardHeightUseByXr: Int = 0,
    val xrSearchStickerAdapter: XrSearchStickerAdapter? = null
)
