/*
 * Timed strategy for the break reminder that invokes onShow when it fires. It attaches only to a
 * ScreenTimeBreakTrigger whose listener is enabled and skips runs while that trigger's shown flag
 * is set. Its interval is read through intervalProvider each time defaultSupplier is called.
 */
package app.ui

class ScreenTimeSnoozeStrategy(
    trigger: TriggerGroup,
    val onShow: () -> Unit,
    val key: String,
    val sessionTimeBoxKey: String,
    val intervalProvider: () -> Int,
    breakIndex: Int
) : TimedStrategy(key, sessionTimeBoxKey, 1) {

    // 所属的屏幕使用时长提醒触发组
    val breakTrigger: ScreenTimeBreakTrigger? = trigger as? ScreenTimeBreakTrigger

    // 触发时回调
    override val action: ((ClockSource, Strategy) -> Unit)? = { _, _ ->
        onShow.invoke()
    }

    // 注册阶段
    override fun canAttach(triggerGroup: TriggerGroup): Boolean {
        // A missing listener counts as disabled, so attaching is refused.
        return (triggerGroup as? ScreenTimeBreakTrigger)?.listener?.enabled == true
    }

    // 提醒正在展示时不再执行
    override fun canPerform(triggerGroup: TriggerGroup, strategy: Strategy): Boolean {
        // Groups of any other type are never blocked.
        return !(triggerGroup is ScreenTimeBreakTrigger && triggerGroup.shown)
    }

    // 触发间隔
    override val defaultSupplier: () -> Int = intervalProvider
}
