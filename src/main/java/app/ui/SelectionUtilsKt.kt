/*
 * Treats an empty set, or exactly {ALL}, as no explicit selection.
 */
package app.ui

/** 是否已明确选中具体选项（排除默认的 ALL） */
fun Set<FilterOption2>.isExplicitSelection(): Boolean {
    return isNotEmpty() && this != setOf(FilterOption2.ALL)
}
