/*
 * Contract for a host that runs strategies: it reports its key and running state, takes timer,
 * error and delayed-tick callbacks, and stops.
 */
package app.ui

interface StrategyHost {

    fun key(): String

    fun isRunning(): Boolean

    fun bindTimerBoxCallback(callback: (ClockSource, Strategy) -> Unit)

    fun bindErrorListener(listener: (Strategy) -> Unit)

    fun scheduleTick(delayMs: Long, listener: (Strategy) -> Unit)

    fun stop()
}
