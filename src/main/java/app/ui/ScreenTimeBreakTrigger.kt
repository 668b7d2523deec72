/*
 * Manages a screen-time break reminder as a trigger group holding at most one
 * ScreenTimeSnoozeStrategy at a time. Opening the group calls showBreak, and closing it clears all
 * strategies. showBreak and scheduleSnooze both clear the existing strategies before adding a new
 * one. They differ in strategy key, break index, and default interval: one minute for showBreak
 * and three minutes for scheduleSnooze, unless CookiesHelper.snoozeDuration is set. Each
 * strategy's onShow sets shown, and the strategy checks that flag to refuse further runs.
 */
package app.ui

class ScreenTimeBreakTrigger(
    listener: ScreenTimeListenerImpl?,
) : TriggerGroup("ScreenTimeBreak"), Refreshable {

    val listener: ScreenTimeListener? = listener
    var pendingShow = true
    var shown = false

    init {
        FeatureRegistry.register(this)
    }

    // 开启时重新安排展示策略，仅第一次传入 1
    override fun onOpen() {
        showBreak(if (pendingShow) 1 else 0)
        if (pendingShow) {
            pendingShow = false
        }
    }

    // 关闭时移除全部策略
    override fun onClose() {
        clearStrategies(RemoveReason.REMOVE_BY_BIZ)
    }

    /**
     * Unlike showBreak, this has no enabled check, so it replaces the strategies even when the
     * listener is disabled.
     */
    fun scheduleSnooze() {
        clearStrategies(RemoveReason.REMOVE_BY_BIZ)
        addStrategy(
            ScreenTimeSnoozeStrategy(
                trigger = this,
                onShow = { shown = true },
                key = "ScreenTimeBreaksSnoozeStrategy",
                sessionTimeBoxKey = listener?.run {
                    // Resetting the session is a side effect of building the strategy and happens
                    // only when a listener exists; without one, the time-box key is empty.
                    resetSession()
                    "SessionTimeBox"
                } ?: "",
                intervalProvider = { CookiesHelper.snoozeDuration ?: (3 * 60 * 1000) },
                breakIndex = 0
            )
        )
    }

    fun showBreak(count: Int) {
        // Only an explicitly disabled listener stops here; a null listener still schedules a
        // break.
        if (listener?.enabled == false) {
            return
        }
        clearStrategies(RemoveReason.REMOVE_BY_BIZ)
        addStrategy(
            ScreenTimeSnoozeStrategy(
                trigger = this,
                onShow = { shown = true },
                key = "ScreenTimeBreaksShowStrategy",
                sessionTimeBoxKey = listener?.run {
                    resetSession()
                    "SessionTimeBox"
                } ?: "",
                intervalProvider = { CookiesHelper.snoozeDuration ?: (60 * 1000) },
                breakIndex = count
            )
        )
    }
}
