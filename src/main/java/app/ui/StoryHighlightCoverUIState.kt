/*
 * Describes one cover for AsyncImage: up to three image sources, frame colors and widths, and an
 * optional click. Every field has a default, so an empty instance draws a transparent badge with
 * no ring, no click and zero-width borders.
 */
package app.ui

import android.graphics.Color
import androidx.annotation.ColorInt

data class StoryHighlightCoverUIState(
    val urlSource: CoverList? = null,
    val bitmapSource: BitmapSource? = null,
    val iconSource: IconSource? = null,
    @ColorInt val backgroundColor: Int = Color.TRANSPARENT,
    @ColorInt val borderColor: Int = Color.TRANSPARENT,
    val borderWidthDp: Float = 0f,
    val showOuterRing: Boolean = false,
    @param:ColorInt val outerRingColor: Int = Color.TRANSPARENT,
    val outerRingGapWidthDp: Float = 0f,
    val onClick: (() -> Unit)? = null,
)
