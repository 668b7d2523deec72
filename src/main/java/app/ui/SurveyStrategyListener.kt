/*
 * Stores the incoming strategy id in the shared StrategyState. Only for the exit survey strategy,
 * it sends that state on the IO dispatcher once the swipe count reaches one below the configured
 * limit.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import webcast.api.room.StrategyData

/** 策略变更监听器 */
class SurveyStrategyListener(
    private val state: StrategyState,
    context: StrategyContext
) : StrategyDataListener {

    private val dataSender: DataSender = context

    override fun onStrategyData(strategy: StrategyData?) {
        state.strategyId = strategy?.strategyId
        // 当前策略是否为退出后的问卷策略
        val isIdleStrategy = state.strategyId == "display_inner_exit_fyp_survey"

        if (isIdleStrategy) {
            // 滑动次数达到配置上限 - 1
            val reachMaxMatching = state.swipeCount >= state.config().strategyControlSwipeCount - 1

            if (reachMaxMatching) {
                MainScope().launch(Dispatchers.IO) {
                    dataSender.sendData(state)
                }
            }
        }
    }
}
