/*
 * Feature switch whose isEnabled reads a lazily supplied value that is always false.
 */
package app.ui

internal object TakoNimbleFlags {
    @JvmField val lazyEnabled = LazyView.nLazy { false }
    @JvmStatic fun isEnabled(): Boolean = lazyEnabled.value as Boolean
}
