/*
 * Makes the magnifier anchor follow the source center, starting a fresh animation for each new
 * center that the snapshot reports.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.SelectionMagnifierCollectCoroutine(
  sourceCenter: State<Offset>,
  anchorPosition: Animatable<Offset, AnimationVector2D>
) {
  // A newer animateTo cancels the earlier one on the same Animatable, so the anchor heads for the
  // latest center.
  snapshotFlow { sourceCenter.value }
    .collect {
      // each new position animates in its own coroutine of this scope
      launch {
        anchorPosition.animateTo(it, animationSpec = DEFAULT)
      }
    }
}
