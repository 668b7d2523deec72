package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS656S0100000_27

/**
 * 机制级工具箱：屏幕时间功能的统一入口
 * 职责：集合多个 Strategy，统一依赖管理和初始化
 */
class ScreenTimeDashboard(accountService: ScreenTimeAccountService?) : TriggerGroup("ScreenTimeDashboard"), Refreshable6 {
    val accountService: StrategyHost? = accountService
    private var screenTimeStrategy: ScreenTimeDashboardStrategy? = null
    private var dashboardBackgroundStrategy : DashboardStrategy? = null
    private var appOpenTimesStrategy : DashboardStrategy? = null
    init {
        // 注册到 FeatureRegistry2
        FeatureRegistry2.register(this)
    }
    override fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val evaluationList = StrategyCoordinator.collectEvaluationsForClockForeground()
                if (evaluationList.isEmpty()) {
                    addScreenTimeStrategy()
                } else {
                    StrategyCoordinator.notifyFromForeground(evaluationList)
                }
            } catch (exp: CloneNotSupportedException) {
                exp.printStackTrace()
            }
            addScreenTimeStrategy()
        }
    }

    override fun onBackground() {
        accountService?.stop()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                StrategyCoordinator.collectEvaluationList()
            } catch (exp: CloneNotSupportedException) {
                exp.printStackTrace()
            }
            addDashboardStrategies()
        }
    }

    private fun addScreenTimeStrategy() {
        val strategy = ScreenTimeDashboardStrategy(
            c = this,
            limitSupplier = AFwS177S0000000_3.`get$arr$`(651),
            sessionKey = accountService?.getKey().orEmpty(),
            callback = AwS656S0100000_27(this, 17)
        )
        removeStrategyByKey(strategy.strategyName, RemovalMode.REMOVE_BY_BIZ)
        addStrategy(strategy)
        screenTimeStrategy = strategy
        addDashboardStrategies()
    }

    private fun addDashboardStrategies() {
        val backgroundStrategy =
            DashboardStrategy(this, "ScreenTimeDashboardForBackgroundStrategy"
                ,accountService?.getKey() ?: "")
        removeStrategyByKey("ScreenTimeDashboardForBackgroundStrategy", RemovalMode.REMOVE_BY_BIZ)
        addStrategy(backgroundStrategy)
        dashboardBackgroundStrategy = backgroundStrategy
        val appOpenStrategy =
            DashboardStrategy(this, "AppOpenTimesStrategy",
                accountService?.getKey() ?: "")
        removeStrategyByKey("AppOpenTimesStrategy", RemovalMode.REMOVE_BY_BIZ)
        addStrategy(appOpenStrategy)
        appOpenTimesStrategy = appOpenStrategy
    }

    fun notifyStrategies() {
        val rcdAble = MethodIDManager.LJI(71899)
        appOpenTimesStrategy?.let {
            StrategyRegistry6.instance?.timerBoxManager?.performCallback(it,
                this)
        }
        dashboardBackgroundStrategy?.let {
            StrategyRegistry6.instance?.timerBoxManager?.performCallback(it,
                this)
        }
        if (rcdAble) {
            MethodIDManager.LJ()
        }
    }
}
