/*
 * Builds the shoot button later from a DiContainer, and by default gives no button.
 */
package app.ui

data class ShootButtonConfiguration(
    val provider: (DiContainer) -> ToolbarItem5<out VisibilityState7>? = { null }
)
