/*
 * Renders a label toolbar toggle: render shows a fixed string resource, and renderState casts the
 * generic state to ToolbarToggleState and draws the label icon.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ss.android.ugc.tiktok.lite.R

class StreakLabelComposable : ContentRenderer {
    @Composable
    override fun render(modifier: Modifier) {
        Text(
            text = stringResource(R.string.kyl),
        )
    }

    @Composable
    fun renderToggle(state: ToolbarToggleState, modifier: Modifier) {
        Icon(
            painter = ChipDefaults.labelIcon,
            modifier = modifier,
            // The overlay is only drawn while the toggle is off
            overlay = if (state.enabled) null else ChipDefaults.labelIconSlash,
        )
    }

    @Composable
    override fun renderState(state: ToolbarItemState, modifier: Modifier) {
        // The cast throws ClassCastException if any other ToolbarItemState type is passed in.
        renderToggle(state as ToolbarToggleState, modifier)
    }
}
