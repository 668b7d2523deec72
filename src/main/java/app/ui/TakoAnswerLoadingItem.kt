package app.ui

/**
 * Represents a loading placeholder for a server message in a diffed chat list.
 */
data class TakoAnswerLoadingItem(val message: ServerMessage) : BaseChatItem(message), DiffItem {
    /**
     * Any chat item with the same itemId matches, as does every chat item when this message's
     * msgType is -6000; other items need full equality.
     */
    override fun areItemTheSame(other: DiffItem) =
        (other as? BaseChatItem)?.let { itemId == it.itemId || messageWrapper.message.msgType == -6000 }
            ?: (other == this)

    /**
     * Items that expose processState count as unchanged when areItemTheSame holds and both process
     * states are equal; other items need full equality.
     */
    override fun areContentsTheSame(other: DiffItem) = (other as? ProcessInfoProvider)?.let {
        areItemTheSame(other) && it.processState == processState
    } ?: (other == this)

    override fun getChangePayload(other: DiffItem): Any? = null
}
