/*
 * Holds the four handlers for cancel, brush size changing and changed, and item clicks.
 */
package app.ui

internal class StrokeCallbacks(
    val onCancel: () -> Unit,
    val onBrushSizeChanging: (Int) -> Unit,
    val onBrushSizeChanged: (Int) -> Unit,
    val onItemClick: (CutoutToolBarItem, Int) -> Unit,
)
