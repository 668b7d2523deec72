/*
 * Forwards changes of a server decision value as trigger events for the configured strategy,
 * carrying the new value's string form and an empty factor; equal old and new values are ignored.
 */
package app.ui

import com.bytedance.android.livestrategy.config.TriggerStrategyConfig

class ServerDecisionResultHandler(
    private val reporter: StrategyCallbackListener,
    private val config: TriggerStrategyConfig
) : LogSink8 {

    override fun onChange(oldValue: Any?, newValue: Any?, key: String, group: String) {
        if (oldValue == newValue) {
            return
        }
        // A change to null is reported as an EPI_FAIL error instead of an event.
        newValue?.let {
            reporter.reportResult(
                StrategyEventFactory.createTriggerEvent(
                    strategyName = config.strategyName,
                    extraData = DecisionResult2(
                        value = it.toString(),
                        isDefault = false,
                    ),
                    factor = ""
                )
            )
        } ?: reporter.reportError(
            FailResult(
                StrategyErrorCode.EPI_FAIL.code,
                "no server result"
            )
        )
    }

}
