/*
 * Holds an optional list of HierarchyNode, null by default, as HierarchyData.
 */
package app.ui

data class SelectItemHierarchyData(
    val list: List<HierarchyNode>? = null
) : HierarchyData
