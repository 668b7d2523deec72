/*
 * Event that asks the settings list to scroll to and highlight an item. A null key means no item.
 */
package app.ui

data class ScrollToAndHighlightItem(
    val itemKey: String? = null
): UserInfoState
