/*
 * Decides from recent device score samples whether to step the host's adaptive strategy down or
 * up, then publishes the chosen strategy names. On the first run it picks a strategy table by
 * device tier from settings, normalizes and sorts its score ranges, and writes the outermost
 * thresholds into the shared state. Each run then trims state.samples under a lock to the newest
 * run of same-category scores and averages the last two. It walks the matching table, collecting
 * biz levels until the average falls in a range, then gates on level, direction and cooldown
 * before calling provider tasks and the data channel.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.dataChannel.LiveHostAutoAdaptiveChannel
import com.bytedance.android.livesdk.livesetting.performance.LiveHostPerfAutoAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.performance.Metrics2BizMapping
import kotlin.math.max

// ============================================================================
// 策略算法任务 - 核心升降级决策
// ============================================================================

/**
 * 策略算法任务 - 核心决策引擎
 *
 * ## 加载策略
 *
 * 1. 首次执行 → 加载策略表（从配置获取升降级策略）
 *
 * ## 执行流程
 *
 * 1. 数据收集：收集采样缓冲区中的打分数据
 * 2. 平均分计算：计算最新 2 条数据的平均分
 * 3. 决策判断：判断是否需要升级或降级
 * 4. 策略匹配：查询策略表，找到对应级别的策略
 * 5. 任务执行：触发对应的策略任务
 *
 * ## 升降级决策逻辑
 *
 * ```
 * 平均分 <= 降级分数 && 数据量 >= 降级阈值 → 降级
 * 平均分 >  升级分数 && 数据量 >= 升级阈值 → 升级
 * 其他 → 不处理
 * ```
 *
 * ## 状态管理
 *
 * - lastUpgradeLevel: 上一次升级到的级别
 * - lastDowngradeLevel: 上一次降级到的级别
 * - lastAction: 上一次动作（up/down/start）
 * - lastActionTime: 上一次动作时间戳
 *
 * ## 冷却控制
 *
 * - 同方向的连续操作需要等待冷却时间
 * - 不同方向的操作（up vs down）可以立即执行
 */
class StrategyAlgorithmTask(
    private val state: AdaptiveCenterState,
    private val taskProvider: (Unit) -> List<StrategyTask>,
) : AutoAdaptiveTask {

    override val type: Int = TriggerType.TRIGGER_ALGORITHM.ordinal
    override val context: String = "IO"

    /**
     * Read once when the instance is built; every later run uses this same object.
     */
    private val config = LiveHostPerfAutoAdaptiveSetting.getValue()
    /**
     * Sample count needed before an upgrade can fire, e.g. upgradeThreshold 3 and
     * continuousCollectMetricsCount 2 give 6.
     */
    private val upgradeSampleCount = config.upgradeThreshold * config.continuousCollectMetricsCount
    private val downgradeSampleCount = config.continuousCollectMetricsCount * config.downgradeThreshold


    // 状态
    private var upgradeStrategy: MutableList<Metrics2BizMapping>? = null
    private var downgradeStrategy: MutableList<Metrics2BizMapping>? = null
    /**
     * Fallback thresholds, kept only if the loaded table has no first entry.
     */
    private var downgradeScore: Int = 1
    private var upgradeScore: Int = 100
    /**
     * Level reached by the last action in each direction; taking an action zeroes the other
     * direction, so reversing starts counting from level 0 again.
     */
    private var lastUpgradeLevel: Int = 0
    private var lastDowngradeLevel: Int = 0
    private var lastActionTime: Long = 0
    /**
     * While this stays "start", no upgrade can fire, so the first action is always a downgrade.
     */
    private var lastAction: String = "start"

    override suspend fun execute(params: Any?): Any? {
        Logger.info(TAG, "StrategyAlgorithmTask begin...")
        // 第一次加载策略
        if (upgradeStrategy == null || downgradeStrategy == null) {
            val metricsResult = state.getDeviceMetrics()
            if (metricsResult != null) {
                val score = metricsResult.deviceAllScore ?: 10f
                // Example: midDeviceScore 80 and lowDeviceScore 50 put a score of 65 in "mid"; a
                // missing score counts as 10.
                val deviceType = when {
                    score >= config.midDeviceScore -> "high"
                    score >= config.lowDeviceScore -> "mid"
                    else -> "low"
                }

                // 根据设备类型获取对应的策略
                val strategyList = if (config.group != null) {
                    buildList {
                        config.group?.highDevice?.let { add("high" to it) }
                        config.group?.midDevice?.let { add("mid" to it) }
                        config.group?.lowDevice?.let { add("low" to it) }
                    }
                } else {
                    null
                }
                val strategyInfo = strategyList?.let {
                    // If the device's tier is not configured, the first configured tier in the
                    // order high, mid, low is used instead.
                    it.find { item -> item.first == deviceType } ?: it.firstOrNull()
                }?.second
                upgradeStrategy = strategyInfo?.upgradeMetricsStrategy
                downgradeStrategy = strategyInfo?.downgradeMetricsStrategy
                // Writes the normalized ranges back into the mapping objects held by the strategy
                // info.
                downgradeStrategy?.forEach {
                    it.metricsScore = normalizeScoreRange(it.metricsScore)
                }
                upgradeStrategy?.forEach {
                    it.metricsScore = normalizeScoreRange(it.metricsScore)
                }
                // Downgrade ranges go mildest first. For [0,20],[40,60],[20,40] the order becomes
                // [40,60],[20,40],[0,20], so downgradeScore is 60; upgrade ranges go by ascending
                // lower bound, so upgradeScore is the lowest lower bound.
                downgradeStrategy?.sortByDescending { it.metricsScore.last() }
                upgradeStrategy?.sortBy { it.metricsScore.first() }
                downgradeScore = downgradeStrategy?.firstOrNull()?.metricsScore?.last() ?: downgradeScore
                upgradeScore = upgradeStrategy?.firstOrNull()?.metricsScore?.first() ?: upgradeScore
                // The shared thresholds drive the sample categories below.
                state.lowerScore = downgradeScore
                state.upperScore = upgradeScore
                // 初始化监控指标
                upgradeStrategy?.let {
                    // The number of upgrade levels is exposed as the top level for stats.
                    AutoAdaptiveStats.topLevel = it.size
                }
                Logger.info(TAG, "StrategyAlgorithmTask queryStrategy: downgradeStrategy:$downgradeStrategy, upgradeStrategy: $upgradeStrategy")
            } else {
                Logger.info(TAG, "StrategyAlgorithmTask failed, there is no metrics data.")
            }
        }

        if (upgradeStrategy.isNullOrEmpty() || downgradeStrategy.isNullOrEmpty()) {
            Logger.warn(TAG, "StrategyAlgorithmTask failed, there is no strategy info.")
            return null
        }

        val scores = synchronized(state) {
            if (state.samples.isEmpty()) {
                emptyList()
            } else {
                var newScores: MutableList<DeviceMetrics> = mutableListOf()
                val bufferLastScore = state.samples.lastOrNull()?.scoreResult?.metricScoreResult?.score ?: -1f
                if (bufferLastScore > state.lowerScore && bufferLastScore <= state.upperScore) {
                    // 已经在处理范围内的得分
                    val lastData = state.samples.lastOrNull()
                    state.samples.clear()
                    lastData?.let { state.samples.add(it) }
                    newScores = state.samples
                } else {
                    // A missing score reads as -1 and falls into "Unknown".
                    val curCategory: (Float) -> String = {
                        when {
                            it > state.lowerScore && it <= state.upperScore -> "RAM"
                            it > state.upperScore -> "Upgrade"
                            it >= 0.0f && it <= state.lowerScore -> "Downgrade"
                            else -> "Unknown"
                        }
                    }
                    val caseId = curCategory(bufferLastScore)
                    // 超出范围的得分，取得和最新同一范围的数据
                    for (i in state.samples.indices.reversed()) {
                        val curScore = state.samples[i].scoreResult?.metricScoreResult?.score ?: -1f
                        if (caseId == curCategory(curScore)) {
                            newScores.add(state.samples[i])
                        } else {
                            break
                        }
                    }
                    // Restores oldest-first order, so the last two entries are the newest.
                    newScores.reverse()
                    state.samples.clear()
                    state.samples.addAll(newScores)
                }
                newScores
            }
        }

        val finalScores = scores.map {
            it.scoreResult?.metricScoreResult?.score ?: -1f
        }.filter { it >= 0 }
        val threshold = 2
        // At least 2 samples are needed so the two newest exist for the average.
        val count = max(config.continuousCollectMetricsCount, threshold)
        if (finalScores.size < count) {
            Logger.info(TAG, "StrategyAlgorithmTask end, there is no enough data.")
            return null
        }
        // 取最新2条数据，算平均分来决定目标策略组。
        val averageScore = (finalScores[finalScores.size - 1] + finalScores[finalScores.size - 2]) / 2
        val isDowngrade = averageScore <= downgradeScore && finalScores.size >= downgradeSampleCount
        val isUpgrade = averageScore > upgradeScore && finalScores.size >= upgradeSampleCount && lastAction != "start"
        if (!isDowngrade && !isUpgrade) {
            Logger.info(TAG, "StrategyAlgorithmTask end, don't need upgrade or downgrade.")
            return null
        }
        // 命中降级或升级后重置状态
        state.reset()
        val currentMappings = when {
            isDowngrade -> downgradeStrategy
            isUpgrade -> upgradeStrategy
            else -> null
        }
        // 逐级累加 tag，直到命中平均分所在的区间
        val currentTags = ArrayList<Int>()
        // Tags pile up level by level. With ranges [40,60],[20,40],[0,20] and average 30, levels 1
        // and 2 add their biz levels and the search stops at level 2. An average in no range, such
        // as exactly 0, falls through to the last level with every tag.
        val (curLevel, currentMetrics2BizMapping) = run search@{
            currentMappings?.forEachIndexed { index, mapping ->
                val score = mapping.metricsScore
                val lowerBound = score.first()
                val upperBound = score.last()
                currentTags.addAll(mapping.bizLevel)
                if (averageScore > lowerBound && averageScore <= upperBound) {
                    return@search Pair(index + 1, Metrics2BizMapping().also {
                        it.metricsScore = mapping.metricsScore
                        it.bizLevel = currentTags
                    })
                }
            }
            Pair(currentMappings?.size ?: 0, Metrics2BizMapping().also {
                it.metricsScore = (currentMappings?.lastOrNull())?.metricsScore ?: emptyList()
                it.bizLevel = currentTags
            })
        }

        // A repeat or smaller step in the same direction is skipped, e.g. lastDowngradeLevel 2 and
        // curLevel 2.
        if (currentMetrics2BizMapping == null || (curLevel <= lastDowngradeLevel && isDowngrade) || (curLevel <= lastUpgradeLevel && isUpgrade)) {
            Logger.info(TAG, "StrategyAlgorithmTask end, same downgrade don't need downgrade/upgrade. currentMetrics2BizMapping: $currentMetrics2BizMapping, action(${if (isDowngrade) "downgrade" else "upgrade"})")
            return null
        }
        val curAction = if (isDowngrade) "down" else "up"
        // 同方向动作的冷却判断
        if (curAction == lastAction && SystemClock.uptimeMillis() - lastActionTime < config.downgradeIntervalTime * 1000) {
            Logger.info(TAG, "StrategyAlgorithmTask end, don't need downgrade, it's been a short time since the last downgrade. curAction: $curAction")
            return null
        }
        // 策略任务集合
        val allStrategies = mutableSetOf<String>()
        val bizGroups = currentMetrics2BizMapping.bizLevel

        // Levels absent from bizNames, such as 7, are dropped; the set removes duplicate names.
        allStrategies.addAll(bizGroups.map { bizNames[it] ?: "" }.filter { it.isNotEmpty() })
        val external = mutableListOf<String>()
        // 其他任务返回的附加策略
        taskProvider(Unit).forEach {
            (it as LiveHostBizAbilityTask).applyAdaptiveParams(Pair(curAction, allStrategies.toList()))?.let { result ->
                external.addAll(result)
            }
        }
        allStrategies.addAll(external)

        if (allStrategies.isEmpty()) {
            Logger.info(TAG, "StrategyAlgorithmTask end, don't have tasks. bizGroups: ${currentMetrics2BizMapping.bizLevel}, strategies is empty, external: $external")
            return null
        }

        Logger.info(TAG, "StrategyAlgorithmTask execute, action: $curAction, curLevel: $curLevel, bizGroups: ${currentMetrics2BizMapping.bizLevel}, strategies: $allStrategies")
        // Level, action and time are recorded only after every gate has passed.
        if (isDowngrade) {
            lastDowngradeLevel = curLevel
            lastUpgradeLevel = 0
        } else {
            lastUpgradeLevel = curLevel
            lastDowngradeLevel = 0
        }
        lastAction = curAction
        lastActionTime = SystemClock.uptimeMillis()

        // 记录监控指标
        AutoAdaptiveStats.record(averageScore.toInt(), curLevel, curAction, allStrategies.toString())

        // 通过 DataChannel 下发策略列表
        AutoAdaptiveStats.dataChannelRef?.get()?.nU(LiveHostAutoAdaptiveChannel::class.java, AdaptiveChannelCallback(allStrategies.toList()))
        Logger.info(TAG, "StrategyAlgorithmTask end...")
        // Results leave only through state, stats and the channel, never through the return value.
        return null
    }

    // 保证分数区间为 [小, 大] 的顺序
    private fun normalizeScoreRange(score: List<Int>): List<Int> =
        if (score.first() >= score.last()) listOf(score.last(), score.first()) else score

    companion object {
        private const val TAG = "AutoAdaptiveCenter"

        // 业务级别 → 策略名
        private val bizNames: Map<Int, String> = mapOf(
            1 to "host_normal",
            2 to "multi_guest",
            3 to "effect_insert",
            4 to "guide_animation",
            5 to "like_boom",
            6 to "self_like_bottom",
            8 to "self_like_avatar",
            10 to "consume_normal",
            11 to "publish_screen_refresh",
            12 to "publish_screen_animation",
            13 to "alog",
            14 to "apm_log",
            16 to "audience_rank_refresh",
        )
    }
}
