/*
 * Assembles the strategy components for one user role, each behind a deferred wrapper whose value
 * is read inside other wrappers' builders, so reading one component reads those it depends on. The
 * factory manager registers decision types that share one strategy manager and performance
 * trigger. The event dispatcher forwards lookups to the event emitter. A separate performance
 * trigger is created at construction only when the opt switch setting is on.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.other.LiveStrategyParamsOptSwitchSetting

internal class StrategyScene3(
    private val strategyService: DecisionStrategySource,
    private val role: UserRole,
    dynamicStrategyMonitor: FeatureUploadTracker,
    private val options: StrategyOptions
) {
    /**
     * Anchor mode is derived from the role, and the performance trigger here is the same one given
     * to the trigger and scheduler decisions.
     */
    val lzStrategyManager = deferred {
        DecisionStrategyManager(
            scopeFactory = StrategyExecutionScope(
                provider = LiveStrategyManager(anchorMode = isAnchor(role)),
                factory = StrategyEvaluator()
            ),
            flPerformance = lzPerformanceParamsManager.value,
            featurePrefix = ""
        )
    }
    /**
     * Each lookup is forwarded to the event emitter at call time.
     */
    val lzEventDispatcher = deferred { DecisionEventDispatcher { lzEventEmitter.value.getResult(it) } }
    val lzIsAnchor = deferred { role == UserRole.ANCHOR }
    val lzDecisionService = deferred { StrategyDecisionService(strategyService) }
    /**
     * The monitor manager takes its source from the decision service wrapping the given strategy
     * source.
     */
    val lzDataMonitorManager = deferred {
        SceneDataMonitorManager().apply {
            initSource(lzDecisionService.value)
        }
    }
    /**
     * Each decision that takes a logger gets its own logger bound to the shared strategy manager.
     */
    val lzFactoryManager = deferred {
        LiveStrategyFactoryManager().apply {
            register(
                ServerPlanDecision(
                    monitor = lzStrategyManager.value.lzDynamicStrategyMonitor.value,
                    parser = object : ValueParser2<Any> {
                        // Server plan values are parsed into SceneResult objects.
                        override fun parse(value: String): Any? {
                            return optObject(value, SceneResult::class.java)
                        }
                    }
                )
            )
            register(
                TriggerDecision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    },
                    strategyManager = lzStrategyManager.value,
                    performanceParams = lzPerformanceParamsManager.value
                )
            )
            register(
                EvaluationDecision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    },
                    strategyManager = lzStrategyManager.value
                )
            )
            register(
                EvaluationV2Decision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    },
                    strategyManager = lzStrategyManager.value
                )
            )
            register(
                SchedulerDecision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    },
                    strategyManager = lzStrategyManager.value,
                    performanceParams = lzPerformanceParamsManager.value
                )
            )
            register(
                TraceDecision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    }
                )
            )
            register(
                StatStrategyDecision(
                    logger = LiveStrategyLoggerImp(InteractLogManager).apply {
                        setStrategyManager(lzStrategyManager.value)
                    },
                    strategyManager = lzStrategyManager.value
                )
            )
            register(ServerDecision())
        }
    }
    /**
     * Uses the same role-derived anchor mode as the strategy manager's provider.
     */
    val lzEventEmitter = deferred {
        DecisionEventEmitter(
            host = lzStrategyManager.value,
            anchorMode = isAnchor(role)
        )
    }
    val lzPerformanceParamsManager = deferred { PerformanceParamsTrigger(role) }
    val lzPerformanceIntegration = deferred { StrategyPerformanceIntegration(lzStrategyManager.value, role) }
    /**
     * The backtest runner receives this whole scene.
     */
    val lzBacktestRunner = deferred { BacktestDecisionRunner(this) }
    /**
     * The pipeline takes its config keys from the experiment manager and receives the given upload
     * tracker as dataMonitorSkip.
     */
    val lzDecisionEngine = deferred {
        LiveSideDecisionEngine(
            pipeline = FeatureInterceptorChain(
                featureCollectConfigKey = StrategyExperimentManager
                    .featureCollectConfigKey,
                eventConfigKey = StrategyExperimentManager.eventConfigKey,
                dataMonitorSkip = dynamicStrategyMonitor
            ),
            broker = StrategyComponentHub(),
            options = options
        )
    }
    /**
     * Read once at construction; it only decides whether optHelper is created.
     */
    val optSwitchEnabled = LiveStrategyParamsOptSwitchSetting.getValue()
    var optHelper: PerformanceParamsTrigger? = null

    /**
     * optHelper is a separate trigger from lzPerformanceParamsManager and stays null when the
     * switch is off.
     */
    init {
        if (optSwitchEnabled) {
            optHelper = PerformanceParamsTrigger(role)
        }
    }

    companion object {
        @JvmStatic
        fun isAnchor(role: UserRole): Boolean {
            return role == UserRole.ANCHOR
        }
    }
}
