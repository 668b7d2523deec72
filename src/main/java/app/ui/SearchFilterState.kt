/*
 * Holds an icon resource, a color resource and a function type string for a search entry.
 */
package app.ui

data class SearchFilterState(
    val iconRes: Int,
    val colorRes: Int,
    val funcType: String
) : FilterState {

    override fun toString(): String =
        "IconFuncItemConfig(iconRes=$iconRes, colorRes=$colorRes, funcType=$funcType)"
}
