/*
 * Holds a switch type, an optional confirm callback, and a flag that defaults to true.
 */
package app.ui

data class ShowSwitchTipsDialogInfo(
    val switchType: LayoutCallback,
    val confirmAction: (() -> Unit)?,
    val hasShowSwitchConfirmDialog: Boolean = true
)
