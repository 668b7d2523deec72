/*
 * Base strategy identified by its own key and the key of the timer box it uses. By default it has
 * no action and accepts every trigger group and every run.
 */
package app.ui

open class Strategy(
    val strategyKey: String,
    val timerBoxKey: String,
) {
    // 加入触发组时设置的回调
    var showCallback: ((ClockSource, Strategy) -> Unit)? = null

    // 策略执行时的回调
    open val action: ((ClockSource, Strategy) -> Unit)?
        get() = null

    // 是否能够挂在指定的触发器上
    open fun canAttach(triggerGroup: TriggerGroup): Boolean {
        return true
    }

    // 策略是否还可以执行
    open fun canPerform(triggerGroup: TriggerGroup, strategy: Strategy): Boolean {
        return true
    }
}
