/*
 * Wraps a set of FilterOption2 values, so each duplicate option is stored once.
 */
package app.ui

@StrategyMarker
data class SessionFilter(
    val filterOptions: Set<FilterOption2>
)
