/*
 * Animates the magnifier anchor to the given offset with the DEFAULT spec, suspending until it
 * ends or is cancelled.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset

private suspend fun SelectionMagnifierPositionCoroutine(
  anchorPosition: Animatable<Offset, AnimationVector2D>,
  it: Offset
) {
  anchorPosition.animateTo(it, animationSpec = DEFAULT)
}
