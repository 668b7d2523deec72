/*
 * A control event with an enable value and a nullable list of hosts.
 */
package app.ui

public data class StatusIntent(
    val currentEnable: Int,
    val allStatus: List<AutoPlayHost>?
): ControlEvent()
