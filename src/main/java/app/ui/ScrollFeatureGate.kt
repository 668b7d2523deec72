/*
 * Computes a scroll level once; only levels 1 and 2 count as enabled.
 */
package app.ui

object ScrollFeatureGate {
    val flag = lazy { resolveScrollLevel() }

    val isEnabled: Boolean get() = flag.value == 1 || flag.value == 2
}
