/*
 * System emoji list item whose diff identity is its recent flag plus emoji list, and whose content
 * is the current emoji string.
 */
package app.ui

/**
 * 系统内置emoji
 */
internal data class SystemSmallEmojiItem(
    val isRecentEmoji: Boolean,
    // 当前的emoji字符串
    val emojiString: String,
    // emoji字符串列表
    val emojiList: List<String>,
    val updateModel: (String) -> Unit,
) : BaseEmojiItem() {
    /**
     * updateModel is ignored when comparing.
     */
    override fun areContentsTheSame(other: DiffItem2): Boolean {
        return other is SystemSmallEmojiItem && other.emojiString == emojiString
    }

    override fun areItemTheSame(other: DiffItem2): Boolean {
        return other is SystemSmallEmojiItem && other.isRecentEmoji == isRecentEmoji && other.emojiList == emojiList
    }

    companion object {
        /**
         * Copies an item with a different current emoji, keeping the recent flag, list and
         * callback.
         */
        @JvmStatic
        fun withEmojiString(item: SystemSmallEmojiItem, emojiString: String) = SystemSmallEmojiItem(
            isRecentEmoji = item.isRecentEmoji,
            emojiList = item.emojiList,
            updateModel = item.updateModel,
            emojiString = emojiString
        )
    }
}
