/*
 * Caches the search switch on first check, using lazy initialization without locking.
 */
package app.ui

object SearchFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveSearchMaster() }

    fun isEnabled(): Boolean = flag.value
}
