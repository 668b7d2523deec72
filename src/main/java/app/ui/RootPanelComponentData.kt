/*
 * Wraps a single panel context as component data.
 */
package app.ui

data class RootPanelComponentData(
    val panelContext: PanelContext
) : MarkerInterfaceA
