/*
 * Static-image text spec holding icon and text resource ids, with an optional icon tint and text
 * color.
 */
package app.ui

/**
 * 静态图样式
 */
data class StaticIconStyle(
    val iconRes: Int,
    val textRes: Int,
    val iconTintRes: Int?,
    val textColorRes: Int?
) : TuxTextSpec {
    override fun toString(): String =
        "Static(iconRes=$iconRes, textRes=$textRes, iconTintRes=$iconTintRes, textColorRes=$textColorRes)"
}
