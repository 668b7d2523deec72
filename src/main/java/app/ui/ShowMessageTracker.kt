/*
 * Keeps, in current, the displayed message together with the highest index reported for it.
 */
package app.ui

/**
 * Tracks which message is currently displayed at which position.
 */
class ShowMessageTracker(
    val messageSource: MessageModel,
) {
    var current: SpotReadState? = null

    /**
     * Before messageSource is initialized, only a message whose uuid matches the first message is
     * accepted; anything else clears current. A new uuid restarts the index at 0, while the same
     * uuid keeps the stored index.
     */
    fun updateShowMessage(message: ChatMessage4?) {
        if (!messageSource.isInitialized) {
            if (message?.uuid != messageSource.firstMessage?.uuid) {
                current = null
                return
            }
        }

        val msg = message ?: run {
            current = null
            return
        }

        val showMsg = current
        if (showMsg == null || msg.uuid != showMsg.message.uuid) {
            current = SpotReadState(MessageUuidHolder(msg), 0)
        }
    }

    /**
     * The index only grows: with 5 stored, updateIndex(3) is ignored and updateIndex(7) stores 7.
     */
    fun updateIndex(index: Int) {
        val showMsg = current ?: return

        if (index < showMsg.index) return
        current = SpotReadState(showMsg.message, index)
    }
}
