package app.ui

/**
 * Diff item for an image shown in the Tako new bot card.
 */
data class SearchTakoNewBotCardImageItem(
    val imageModel: ImageUrlList,
    val width: Int,
    val height: Int
) : DiffItem {
    // Index of the image, compared to tell whether two items are the same
    val imageIndex: Int = 0
    /**
     * Identity compares imageIndex only. Width and height take no part in either comparison.
     */
    override fun areItemTheSame(other: DiffItem): Boolean = when (other) {
        is SearchTakoNewBotCardImageItem -> imageIndex == other.imageIndex
        else -> other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean = when (other) {
        is SearchTakoNewBotCardImageItem -> imageIndex == other.imageIndex &&
            imageModel == other.imageModel
        else -> other == this
    }

    /**
     * No payload, so a content change rebinds the whole item.
     */
    override fun getChangePayload(other: DiffItem): Any? = null

    override fun toString(): String =
        "SearchTakoNewBotCardImageItem(imageIndex=$imageIndex, imageModel=$imageModel, width=$width, height=$height)"
}
