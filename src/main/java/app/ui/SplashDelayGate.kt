/*
 * Caches the splash delay once; hasDelay treats zero or negative values as no delay.
 */
package app.ui

object SplashDelayGate {
    val flag = lazy {
        resolveSplashDelay()
    }

    val delayMillis: Long get() = flag.value

    fun hasDelay(): Boolean = delayMillis > 0
}
