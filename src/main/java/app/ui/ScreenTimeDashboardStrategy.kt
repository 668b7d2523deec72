/*
 * Threshold-check strategy registered under a fixed name, with -1 passed to TimedStrategy. It
 * serves the given limit supplier as its default, and setDurationMs stores the duration that
 * getDurationMs returns, starting at 0. It runs only when the dashboard's accountService is
 * available.
 */
package app.ui

import kotlin.jvm.internal.AwS151S1200000_27

/**
 * 策略实现：屏幕时间阈值检查
 */
class ScreenTimeDashboardStrategy(
    c: TriggerGroup,
    val limitSupplier: () -> Int,
    sessionKey: String,
    callback: () -> Unit
) : TimedStrategy("ScreenTimeDashboardStrategy", sessionKey, -1) {

    val strategyName: String = "ScreenTimeDashboardStrategy"

    private val defaultLimitSupplier: () -> Int = limitSupplier

    /**
     * Null when the group is not a ScreenTimeDashboard.
     */
    val dashboard: ScreenTimeDashboard? = c as? ScreenTimeDashboard
    private var duration : Long = 0

    private val action = AwS151S1200000_27(this, sessionKey, callback, 1)

    override fun getDurationMs(): Long = duration
    override fun getDefaultSupplier(): () -> Int = defaultLimitSupplier
    override fun getAction(): Handler = action
    override fun canRun(c: TriggerGroup): Boolean =
        (c as? ScreenTimeDashboard)?.accountService?.isAvailable ?: false

    override fun setDurationMs(l: Long) {
        duration = l
    }
}
