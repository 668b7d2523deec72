/*
 * Pairs a menu action's config with whether it is laid out horizontally.
 */
package app.ui

data class TakoMenuItemConfig(
    val isHorizontalItem: Boolean,
    val actionConfig: MenuItemConfig
)
