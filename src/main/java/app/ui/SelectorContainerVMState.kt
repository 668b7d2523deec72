/*
 * Holds the selector container's interaction lock, page state and widget-constraint event.
 */
package app.ui

data class SelectorContainerVMState(
    val blockInteractionState: Boolean,
    val pageState: DeferredCallback,
    val contentConstraintToWidgetEvent: OneShot<Boolean>,
) : ViewState
