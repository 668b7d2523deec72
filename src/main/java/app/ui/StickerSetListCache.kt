package app.ui

/**
 * A page of sticker sets with a timestamp, a paging cursor and a more-pages flag.
 */
internal data class StickerSetListCache(val timeStamp: Long,
                               val cursor: Long,
                               val hasMore: Boolean,
                               val `data`: MutableList<StickerSetItem>) {
    /**
     * The empty form uses -1 for both longs and gets a fresh list per instance.
     */
    constructor() : this(-1L, -1L, false, mutableListOf<StickerSetItem>())
}
