/*
 * Holds the story shoot button's visibility, recording state and gesture callbacks. Every callback
 * defaults to a no-op, so a default instance draws a visible button that does nothing.
 */
package app.ui

data class StoryShootButtonState(
    override val isVisible: Boolean = true,
    val recordState: RecordState = RecordState.NOT_RECORDING,
    val recordOnDown: () -> Unit = {},
    val recordOnUp: () -> Unit = {},
    val recordOnZoom: (scale: Float, controller: MediaPickerAction) -> Unit = { _, _ -> },
    val recordOnDrag: (controller: MediaPickerAction, event: MediaSelectionEvent) -> Unit = { _, _ -> },
    val maxTimeMs: Long = ShootButtonConstants.buttonSize
) : VisibilityState
