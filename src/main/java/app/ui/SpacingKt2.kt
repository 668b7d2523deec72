/*
 * Provides icon-sized dimensions and two composables: drawBackdrop puts a Surface with the given
 * color in a centered Overlay, and iconSpacer places a Spacer whose modifier comes from passing
 * iconSizeScaled and iconSize to c.LJIILIIL.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable

val iconSize = 25f

// 2.4142137f ≈ 1 + √2
val iconSizeScaled = iconSize * 2f / 2.4142137f

@Composable
fun BadgeRenderer.drawBackdrop(
    modifier: Modifier,
    color: Long = 9205357640488583168L
) {
    val semanticsModifier = modifier.semantics(false) { this@drawBackdrop }
    Overlay(Alignment.Center) {
        Surface(
            modifier = semanticsModifier,
            color = color
        )
    }
}

@Composable
fun iconSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = c.LJIILIIL(modifier, iconSizeScaled, iconSize).drawBehind { })
}
