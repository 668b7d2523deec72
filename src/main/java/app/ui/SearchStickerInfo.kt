package app.ui

/**
 * 搜索贴纸信息，保存贴纸状态和路径
 */
data class SearchStickerInfo(
    val state: StickerState,
    val filePath: String
)
