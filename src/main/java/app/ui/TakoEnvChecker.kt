/*
 * isLevelOne reports whether the cached AccountLynx.getTakomarkReqaftreg() value equals 1.
 */
package app.ui

object TakoEnvChecker {
    private val levelLazy by lazy {
        AccountLynx.getTakomarkReqaftreg()
    }

    @JvmStatic
    fun isLevelOne(): Boolean = levelLazy == 1
}
