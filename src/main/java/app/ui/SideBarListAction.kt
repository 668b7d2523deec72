/*
 * Describes one list change: an optional index, operation type and diff payload.
 */
package app.ui

data class SideBarListAction(
    val index: Int? = null,
    val type: app.ui.ListOperation? = null,
    val payload: List<app.ui.DiffItem2>? = null
)
