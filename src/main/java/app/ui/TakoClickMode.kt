/*
 * Caches AccountLynx.getTakomarkClickTypes() on first read and returns that Int afterwards.
 */
package app.ui

object TakoClickMode {
    private val valueLazy by lazy { AccountLynx.getTakomarkClickTypes() }

    @JvmStatic
    val value: Int
        get() = valueLazy
}
