/*
 * Immutable view state that wraps one service info header; its toString uses the label
 * PcsServiceInfoHeaderVMState.
 */
package app.ui

public data class ServiceInfoHeaderState(
    val data: ServiceInfoHeader = ServiceInfoHeader()
) : ViewState {
    override fun toString() = "PcsServiceInfoHeaderVMState(data=$data)"
}
