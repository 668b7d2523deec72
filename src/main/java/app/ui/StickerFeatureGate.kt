/*
 * Caches the sticker switch on first check, using lazy initialization without locking.
 */
package app.ui

object StickerFeatureGate {
    val flag = lazy(LazyThreadSafetyMode.NONE) { resolveStickerMaster() }

    fun isEnabled(): Boolean = flag.value
}
