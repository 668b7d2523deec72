/*
 * Subtitle view state: the switch icon starts CLOSED and the content starts null.
 */
package app.ui

data class SearchCLASubtitleViewState(
    val switchIconState: ItemHolder4 = ItemHolder4.CLOSED,
    val subTitleContent: String? = null
) : ViewState
