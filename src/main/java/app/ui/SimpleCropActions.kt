/*
 * Bundles crop callbacks: scale, move and rotate amounts, paired begin and end signals for touch
 * and rotation, a preview mask Rect getter, and gesture-listener registration.
 */
package app.ui

import android.graphics.Rect

data class SimpleCropActions(
    val onScale: (Float) -> Unit,
    val onMove: (Float, Float) -> Unit,
    val onRotate: (Float) -> Unit,
    val onBeginTouch: () -> Unit,
    val onEndTouch: () -> Unit,
    val onBeginRotate: () -> Unit,
    val onEndRotate: () -> Unit,
    val getPreviewMaskRect: () -> Rect,
    val addInteractiveView: (MultiGestureDetector.OnGestureListener) -> Unit,
)
