/*
 * Computes the tab switch once on first check, then returns the cached Boolean.
 */
package app.ui

object TabFeatureGate {
    val flag = lazy { resolveTabMaster() }

    fun isEnabled(): Boolean = flag.value
}
