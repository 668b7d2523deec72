/*
 * View state holding a list of diff items and an optional selected node.
 */
package app.ui

data class SelectItemState(
    val powerItemList: List<DiffItem> = mutableListOf(),
    val selected: HierarchyNode? = null
) : ViewState {



}
