/*
 * Runs the given task once the strategy center reports init finished, ignoring every other state.
 */
package app.ui

import kotlin.jvm.internal.AwS101S1000000_23

class StateInitListener(
    task: AwS101S1000000_23
) : SceneStateListener2 {
    val onInit: () -> Unit = task

    override fun onStateChanged(state: TTMState) {
        if (state == TTMState.TTMStateInitFinish) {
            onInit()
        }
    }
}
