/*
 * Wraps the mutable state carrying switch-mode events for one switch.
 */
package app.ui

data class SeparateSwitchSession(
    val stateFlow: MutableState<SwitchModeEvent>,
)
