/*
 * Caches primary and secondary speed levels separately; getSecondaryValue forces only the
 * secondary one.
 */
package app.ui

object SpeedFeatureGate {
    val primaryFlag = lazy { resolveSpeedPrimaryLevel() }
    val secondaryFlag = lazy { resolveSpeedSecondaryLevel() }

    fun getSecondaryValue(): Int = secondaryFlag.value
}
