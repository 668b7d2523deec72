/*
 * Marks the text range from start to end for a drawable icon span.
 */
package app.ui

internal data class SpannableStyledIconTemplate(
    override val id: String = "",
    override val start: Int,
    override val end: Int,
    val drawableResId: Int
) : TextSpanMarker
