/*
 * Moves an OrderedState forward only to a state whose order is exactly one higher, ignoring skips
 * and backward moves, and freezes once FinalState is reached.
 */
package app.ui

class SelectionStateMachine {
    var state: OrderedState = InitialState

    fun advance(newState: OrderedState) {
        if (state == FinalState) return

        if (newState.order == state.order + 1) {
            state = newState
        }
    }

    fun isInAllowedStates(): Boolean = state in listOf(PrimarySearchMode, HeaderState, IntermediateState, FinalState)

}
