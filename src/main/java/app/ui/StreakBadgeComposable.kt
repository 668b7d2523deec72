/*
 * Renders a flash toolbar item: renderState casts the generic state to ToolbarFlashState and shows
 * the flash icon when flashOn is true and the slashed icon otherwise, while render draws nothing.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class StreakBadgeComposable : ContentRenderer {
    @Composable
    override fun render(modifier: Modifier) {
    }

    @Composable
    fun renderFlash(state: ToolbarFlashState, modifier: Modifier) {
        Icon(
            painter = if (state.flashOn) ChipDefaults.colorFlash else ChipDefaults.colorFlashSlash,
            modifier = modifier,
        )
    }

    @Composable
    override fun renderState(state: ToolbarItemState, modifier: Modifier) {
        renderFlash(state as ToolbarFlashState, modifier)
    }
}
