/*
 * isLevelOne reports whether the cached AsLynx.getCommerce() value equals 1.
 */
package app.ui

object TakoConfig {
    private val levelLazy by lazy { AsLynx.getCommerce() }

    @JvmStatic
    fun isLevelOne(): Boolean = levelLazy == 1
}
