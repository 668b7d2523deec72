/*
 * View state for sending, where the send result and the reply target both start Uninitialized.
 */
package app.ui

internal data class SendMessageVMState(
    val sendMessageState: Async<Any?> = Uninitialized,
    val messageToReplyState: Async<ChatMessage?> = Uninitialized,
) : ViewState
