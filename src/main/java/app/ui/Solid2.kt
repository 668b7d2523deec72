/*
 * Holds a single-color bubble background with its style; toString labels it Solid.
 */
package app.ui

data class Solid2(
    override val color: Int,
    val style: BubbleBackground,
) : ColorProvider {
    override fun toString() = "Solid(color=$color, style=$style)"
}
