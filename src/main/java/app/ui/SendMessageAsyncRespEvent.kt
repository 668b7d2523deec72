package app.ui

/**
 * Response event of an asynchronous message send.
 *
 * @property message the sent message.
 * @property hasChanged whether the message has changed.
 */
internal data class SendMessageAsyncRespEvent(
    val message: Message2,
    val hasChanged : Boolean
) : QuotedEvent {
    /**
     * Replaces the generated toString, printing a name that differs from the class name.
     */
    override fun toString() = "OnSendMessageAsyncRespEvent(message=$message, hasChanged=$hasChanged)"
}
