/*
 * Forwards every state change to the handler's notification on the link mic thread.
 */
package app.ui

class StateChangeListener4(private val handler: PlaybookDetailHandler) : StateChangeListener5 {
    override fun onStateChange(state: Int) {
        runOnLinkMicThread { handler.notifyDetailChanged() }
    }
}
