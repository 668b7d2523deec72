/*
 * View state holding an optional OneShot of StatePassingShow, null by default.
 */
package app.ui

data class StatePassingState(
    val anyAssemShow: OneShot<StatePassingShow>? = null
): ViewState
