package app.ui

import com.bytedance.android.live.dynamicstrategy.strategy.Strategy
import java.util.Collections
import kotlin.jvm.internal.AFwS180S0000000_6

object StrategyRegistry {
    private val strategies = Collections.synchronizedMap(HashMap<String, Strategy>())
    private val strategyJson: List<String>? by lazy(AFwS180S0000000_6.`get$arr$`(512) as () -> List<String>?)

    fun getStrategy(type: String): Strategy? {
        if (strategies.isEmpty()) {
            val list = mutableListOf<Strategy>()
            strategyJson?.forEach {
                try {
                    val strategy = parseStrategy(it, "")
                    strategy ?: return@forEach
                    strategies.put(strategy.decisionKey, strategy)?.run {
                        list.add(this)
                    }
                } catch (e: Exception) {
                    EpiLogger.logInfo("parse strategy failed, error is ${e.message}")
                }
            }
        }

        return strategies[type]
    }
}
