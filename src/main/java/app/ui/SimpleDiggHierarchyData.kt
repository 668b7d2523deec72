/*
 * Digg hierarchy data holding an optional Long supplier that defaults to null.
 */
package app.ui

data class SimpleDiggHierarchyData(
    val infoProvider: (() -> Long)? = null
) : DiggHierarchyData
