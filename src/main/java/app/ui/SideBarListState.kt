/*
 * View state pairing the latest sidebar list action with optional layout and container configs.
 */
package app.ui

data class SideBarListState(
    val action: app.ui.SideBarListAction,
    val listConfig: app.ui.ListLayoutConfig2<*>?,
    val containerConfig: app.ui.ViewConsumerWrapper?
) : ViewState
