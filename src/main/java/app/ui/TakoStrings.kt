/*
 * Resolves the default label once, on first access, and returns the cached value after that.
 */
package app.ui

internal object TakoStrings {

    private val defaultLabel by lazy { DeferredValue.resolve() }

    fun getDefaultLabel(): String = defaultLabel
}
