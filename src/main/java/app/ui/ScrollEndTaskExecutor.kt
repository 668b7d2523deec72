/*
 * Sends each runnable to DowngradeExecutor as one enabled, high-priority scroll-end unit,
 * configured like HighPriorityTaskExecutor except for the wrapper's second argument.
 */
package app.ui

import kotlin.jvm.internal.AwS560S0100000_33

class ScrollEndTaskExecutor : TaskExecutor5 {
    override fun execute(runnable: Runnable?) {
        DowngradeExecutor.executeDowngradeUnit(
            DowngradeTaskConfig().apply {
                enabled = true
                priority = TaskPriority5.HIGH_PRIORITY.type
                stage = DowngradeScene.SCROLL_END
                // Only this number differs from HighPriorityTaskExecutor's wrapper.
                action = AwS560S0100000_33(runnable, 1796)
            }
        )
    }
}
