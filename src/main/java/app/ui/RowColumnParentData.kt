/*
 * Mutable layout data: zero weight and fill on by default, alignment and flow data unset.
 */
package app.ui

data class RowColumnParentData(
    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null,
    var flowLayoutData: Any? = null
)
