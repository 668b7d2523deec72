/*
 * Computes the swipe switch once on first check, then returns the cached Boolean.
 */
package app.ui

object SwipeFeatureGate {
    val flag = lazy { resolveSwipeMaster() }

    fun isEnabled(): Boolean = flag.value
}
