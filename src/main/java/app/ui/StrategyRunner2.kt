package app.ui

import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveNativeTaskScheduleSetting
import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.TaskScheduleSubConfigItem
import com.bytedance.android.livesdk.performancetune.strategy.model.CommonDecisionConfig
import com.bytedance.android.livesdk.performancetune.strategy.model.NativeStrategyInputConfig
import com.bytedance.android.livesdk.performancetune.strategy.model.PspStrategyInputConfig
import com.bytedance.android.livestrategy.ILiveStrategyCenterService
import com.bytedance.android.livestrategy.config.FinalStrategyConfig
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager

object StrategyRunner2 {
    val sharedInstance =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AFwS205S0000000_26.`get$arr$`(373))
    val sharedProvider =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AFwS175S0000000_1.`get$arr$`(344))
    val defaultInstance =
        LazyFactory2.createDefault(kotlin.jvm.internal.AFwS205S0000000_26.`get$arr$`(372))
    val pspStrategy =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AFwS205S0000000_26.`get$arr$`(375))
    val nativeStrategy =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AFwS205S0000000_26.`get$arr$`(374))

    fun decide(config: CommonDecisionConfig, strategyParams: Map<String, @kotlin.jvm.JvmSuppressWildcards Any>?): StrategyResult4 {
        // obtain strategy result by common strategy runner
        // check strategy kind: psp or native
        when (config.strategyType) {
            0 -> {
                // run psp
                val pSpStrategyInputConfig = PspStrategyInputConfig(
                    config.bizKey,
                    config.ttmSceneKey,
                    config.ttmStrategyKey,
                    config.inputABKeys,
                    config.inputFeatureKeys
                )
                strategyParams?.takeIf { it.isNotEmpty() }?.let {
                    pSpStrategyInputConfig.strategyInputParams.putAll(it)
                }
                return runPsp(pSpStrategyInputConfig)
            }
            1 -> {
                // run native
                val nativeStrategyInputConfig =
                    NativeStrategyInputConfig(config.nativeStrategyKey, config.bizKey)
                strategyParams?.takeIf { it.isNotEmpty() }?.let {
                    nativeStrategyInputConfig.strategyInputParams.putAll(it)
                }
                return runNative(nativeStrategyInputConfig)
            }
            else -> {
                return StrategyResult4(config.strategyType, config.bizKey, "").apply {
                    resultStatus = -1
                }
            }
        }
    }

    private fun runPsp(pSpStrategyInputConfig: PspStrategyInputConfig): StrategyResult4 {
        val runner = pspStrategy.value
        runner.getOrRegisterScene(pSpStrategyInputConfig.ttmSceneKey).let { scene ->
            return StrategyResult4(
                0,
                pSpStrategyInputConfig.bizKey,
                pSpStrategyInputConfig.strategyKey
            ).apply {
                if (TTMStrategyCenterManager.isInit()) {
                    if (scene == null) {
                        resultStatus = -1
                      return@apply
                    }
                    val abTestParams = linkedMapOf<String, Any>()
                    pSpStrategyInputConfig.inputABKeys.forEach { key ->
                        runner.abProvider.getValue(key)?.let {
                            abTestParams[key] = it
                        }
                    }
                    pSpStrategyInputConfig.strategyInputParams["ab_params"] = abTestParams
                    val pSpFeatureParams = linkedMapOf<String, Any>()
                    pSpStrategyInputConfig.inputFeatureKeys.forEach { featureKey ->
                        val featureParams = runner.featureProvider.lookup(
                            featureKey.dataSourceType,
                            featureKey.group,
                            featureKey.key
                        )?.featureValue

                        if (featureParams != null) {
                            pSpFeatureParams[featureKey.key] = featureParams
                        }
                    }
                    pSpStrategyInputConfig.strategyInputParams["feature_params"] = pSpFeatureParams
                    // set perf load info
                    val perfLoadInfo = runner.perfLoadProvider.perfLoadInfos()
                    pSpStrategyInputConfig.strategyInputParams["perf_load_info"] = perfLoadInfo
                    val pSpResult =
                        (ServiceLocator26.getService(ILiveStrategyCenterService::class.java))
                            .buildStrategyResult(
                                FinalStrategyConfig(
                                    pSpStrategyInputConfig.bizKey,
                                    pSpStrategyInputConfig.strategyKey,
                                    null,
                                    null,
                                    pSpStrategyInputConfig.strategyInputParams,
                                    null,
                                    null,
                                    1L,
                                    30L,
                                    StrategyKind.PSP.type,
                                    null,
                                    scene
                                )
                            )
                      val result = pSpResult?.payload as? SceneResult
                    if (result != null) {
                        resultStatus = result.resultCode.run {
                            when {
                                this == ResultCode6.CepResult -> {
                                    0
                                }
                                this == ResultCode6.CelResult -> {
                                    0
                                }
                                else -> {
                                    -1
                                }
                            }
                        }
                        if (resultStatus == 0) {
                            this.result = (
                             result.payload
                                    ) as? Map<String, Any?>
                        }

                          strategyType = 0
                    } else {
                        resultStatus = -1
                    }

                } else {
                    resultStatus = -1
                }
            }
        }
    }

    private fun runNative(nativeStrategyInputConfig: NativeStrategyInputConfig): StrategyResult4 {
        val holder = nativeStrategy.value
        // run task schedule, inner flow progressive downgrade and avatar anim downgrade
        val key = nativeStrategyInputConfig.nativeStrategyKey
        return StrategyResult4(
            1,
            nativeStrategyInputConfig.bizKey,
            nativeStrategyInputConfig.nativeStrategyKey
        ).run {
            when(key) {
                "live_task_schedule" -> {
                    holder.taskScheduleHandler.value
                    val taskInfo = nativeStrategyInputConfig.strategyInputParams["task_info"].let {
                        if (it is Map<*, *>) {
                            it
                        } else {
                            null
                        }
                    }
                    val taskMainKey = taskInfo?.get("task_main_key").run {
                        if (this is String) {
                            this
                        } else {
                            null
                        }
                    }
                    val taskSubKey = taskInfo?.get("task_sub_key").run {
                        if (this is String) {
                            this
                        } else {
                            null
                        }
                    }
                    val taskConfig = LiveNativeTaskScheduleSetting.allTaskConfigs[taskMainKey]
                    val resultStrategyKey = nativeStrategyInputConfig.nativeStrategyKey
                    val resultBizKey = nativeStrategyInputConfig.bizKey
                    val resultMap = StrategyResult4(1, resultBizKey, resultStrategyKey)
                    val result = linkedMapOf<String, Any?>()
                    if (taskConfig != null) {
                        val priority =
                            if (taskConfig.subBizConfig.containsKey(taskSubKey)) {
                                (taskConfig.subBizConfig[taskSubKey] as? TaskScheduleSubConfigItem)?.taskPriority
                                    ?: 10
                            } else {
                                taskConfig.taskPriority
                            }
                        val ignoredScenes =
                            if (taskConfig.subBizConfig.containsKey(taskSubKey)) {
                                (taskConfig.subBizConfig[taskSubKey] as? TaskScheduleSubConfigItem)?.ignoreBlockScenes
                                    ?: TaskScheduler.priorityTypes
                            } else {
                                taskConfig.ignoreBlockScenes
                            }
                        result["schedule_priority"] = priority
                        result["ignore_block_scenes"] = ignoredScenes
                        resultMap.apply {
                            resultStatus = 0
                            this.result = result
                        }
                        resultMap.strategyType = 1
                    } else {
                        result["schedule_priority"] = 10
                        result["ignore_block_scenes"] = TaskScheduler.priorityTypes
                        resultMap.apply {
                            resultStatus = 0
                            this.result = result
                        }
                        resultMap.strategyType = 1
                    }
                    resultMap
                }
                "inner_flow_progressive_downgrade" -> {
                    holder.progressiveDowngradeHandler.value
                    val resultStrategyKey = nativeStrategyInputConfig.nativeStrategyKey
                    val resultBizKey = nativeStrategyInputConfig.bizKey
                    val resultMap = StrategyResult4(1, resultBizKey, resultStrategyKey)
                    resultMap.apply {
                        resultStatus = 0
                        val result = linkedMapOf<String, Any?>()

                        this.result = result
                    }
                    resultMap.strategyType = 1
                    resultMap
                }
                "live_avatar_anim_downgrade" -> {
                    val resultStrategyKey = nativeStrategyInputConfig.nativeStrategyKey
                    val resultBizKey = nativeStrategyInputConfig.bizKey
                    val resultMap = StrategyResult4(1, resultBizKey, resultStrategyKey)
                    resultMap.apply {
                        resultStatus = 0
                        val result = linkedMapOf<String, Any?>()
                        this.result = result
                    }

                    resultMap.strategyType = 1
                    resultMap
                }
                else -> {
                    // unhandled strategy key
                    resultStatus = -1
                    this
                }
            }
        }
    }
}
