/*
 * Draws a shutter button with an optional caption, gradient backdrop, overlay icon and badge, all
 * driven by ShootHintState. It also records the shutter icon's window bounds into one shared Rect.
 * Layout overwrites that Rect, and bounds() hands the same instance to callers, so it reads as
 * empty until the icon is positioned.
 */
package app.ui

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.tiktok.lite.R

class ShootHintOverlay : ContentRenderer<ShootHintState>, ToolbarBoundsListener {

    /**
     * Starts as all zeros and is changed in place on every layout pass, so callers of bounds()
     * hold this live object, not a snapshot.
     */
    private val bounds: Rect = Rect()

    @Composable
    override fun render(modifier: Modifier) {
        ShootButtonLabel(stringResource(R.string.fn9))
    }

    override fun bounds(callback: (Rect) -> Unit) {
        callback(bounds)
    }

    @Composable
    override fun render(state: ShootHintState, modifier: Modifier) {
        renderHint(state, modifier)
    }

    @Composable
    fun renderHint(
        state: ShootHintState,
        modifier: Modifier
    ) {
        var hintModifier = modifier
        if (state.visible) {
            // Gradient backdrop behind the visible hint
            hintModifier = modifier.background(
                Brush.verticalGradient(listOf(Color(0), Color(0x1A000000)))
            )
        }
        // When dimmed is set, the column's content is drawn at alpha 0.5; otherwise it is fully
        // opaque.
        Column(
            modifier = hintModifier.alpha(if (state.dimmed) 0.5f else 1.0f),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (state.visible) {
                // The caption needs both visible state and non-empty text, so null or empty text
                // leaves only the button.
                if (!state.text.isNullOrEmpty()) {
                    Text(
                        text = state.text ?: "",
                        modifier = Modifier.padding(start = 8.dp),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.caption
                    )
                }
            }
            Box {
                ShootButtonIcon(
                    ShootIcons.shutter,
                    Modifier.onGloballyPositioned { coordinates ->
                        bounds.set(coordinates.boundsInWindow().toAndroidRect())
                    },
                    if (state.showOverlayIcon) ShootIcons.overlay else null
                )
                // The badge sits at the bottom-end corner of the Box that wraps the shutter icon.
                if (state.showBadge) {
                    BadgeDot(Modifier.align(Alignment.BottomEnd))
                }
            }
        }
    }
}
