/*
 * Mutable shoot button provider that by default gives no button.
 */
package app.ui

class ShootButtonConfigurationBuilder {
    var shootButtonProvider: (DiContainer) -> ToolbarItem5<out VisibilityState7>? = { null }
}
