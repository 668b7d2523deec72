/*
 * Reads a boolean setting lazily and reports true whenever that read throws.
 */
package app.ui

object SafeFlagHolderTJ {
    val lazyFlag: Lazy<Boolean> = lazy {
        SettingsManager.instance().activate<Boolean>()
    }

    fun getSafeFlag(): Boolean {
        // A failed lazy initialisation is retried on the next call, because Lazy caches only a
        // successful result.
        return try {
            lazyFlag.value
        } catch (e: Throwable) {
            true
        }
    }
}
