/*
 * Tap event with required tap parameters and a touch count that defaults to one.
 */
package app.ui

data class Tap(
    val touchNumber: Int = 1, //仅支持单指点击
    val tapParams: Map<String, Any>
) : ComponentAppearEvent()
