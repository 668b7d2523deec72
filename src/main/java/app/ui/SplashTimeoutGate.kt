/*
 * Caches the splash timeout once; hasTimeout treats zero or negative values as none.
 */
package app.ui

object SplashTimeoutGate {
    val flag = lazy {
        resolveSplashTimeout()
    }

    val timeoutMillis: Long get() = flag.value

    fun hasTimeout(): Boolean = timeoutMillis > 0
}
