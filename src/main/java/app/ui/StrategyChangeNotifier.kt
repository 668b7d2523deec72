/*
 * On each change where old and new values differ, reports one trigger event for the configured
 * strategy, using the changed key as both the result value and the factor; the new value is never
 * sent.
 */
package app.ui

import com.bytedance.android.livestrategy.config.TriggerStrategyConfig

class StrategyChangeNotifier(
    private val reporter: StrategyCallbackListener,
    private val config: TriggerStrategyConfig
) : LogSink8 {

    override fun onChange(oldValue: Any?, newValue: Any?, key: String, group: String) {
        if (oldValue == newValue) {
            return
        }
        reporter.reportResult(
            StrategyEventFactory.createTriggerEvent(
                strategyName = config.strategyName,
                extraData = DecisionResult2(
                    value = key,
                    isDefault = false
                ),
                factor = key
            )
        )
    }

}
