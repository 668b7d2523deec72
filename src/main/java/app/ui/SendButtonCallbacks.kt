/*
 * Holds a send button's two click handlers, and toString prints both of them.
 */
package app.ui

data class SendButtonCallbacks(
    val onClickSend: () -> Unit,
    val onClickMessage: () -> Unit
) : ShareActionButton {
    override fun toString(): String =
        "SendButton(onClickSend=$onClickSend, onClickMessage=$onClickMessage)"
}
