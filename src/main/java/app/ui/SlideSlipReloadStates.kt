/*
 * Immutable UI state for the slide-slip reload component, with every field defaulted.
 */
package app.ui

data class SlideSlipReloadStates(
    val relayoutEvent: Event<Boolean>? = null,
    val grayOut: Boolean = false
)
