/*
 * View state carrying an optional scroll event; toString prints it under the name ScrollToVMState.
 */
package app.ui

data class ScrollToVMState2(
    val scrollToEvent: FlowState? = null
) : ViewState {
    override fun toString() = "ScrollToVMState(scrollToEvent=$scrollToEvent)"
}
