/*
 * Takes a cloud prediction result and decides whether to post a prefetch to the sink on the main
 * thread. The capped step count and the measured duration feed either a strategy-center scene or a
 * local sum over scoreMap. The scene's answer is used only when the fallback flag is off.
 * InjectTruthLogger supplies the scene name, key, cache and measured duration, and receives every
 * log line.
 */
package app.ui

import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import com.tiktok.ttm.TTMParamData

/**
 * 智能预测结果回调
 * 根据预测结果判断是否触发预加载
 *
 * 判断逻辑：
 * 1. 优先尝试 PSP 场景引擎决策（需 SmartPredictFlag 开启 + sceneName 不为空）
 * 2. PSP 不可用或回退开关开启时，走本地阈值计算：
 *    预测总耗时 = scoreMap 中各步骤预测耗时之和
 *    真实耗时 = 已实际花费的请求时长
 *    若 真实耗时 + 偏差值 > 预测总耗时 → 触发预加载
 * 判断过程中出现异常时不触发。
 */
class SmartResultHandler(
    val remainNum: Int,
    val cacheKey: String,
    target: SmartPrefetchTrigger
) : SmartResultCallback {
    /**
     * The trigger is kept as the source whose triggerPrefetch runs when the check passes.
     */
    val sink: SmartTriggerSource = target

    override fun onResult(r: CloudResult?) {
        InjectTruthLogger.log(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("onSmartResult: ").append(r)))
        // A null CloudResult, a failed one or a missing scoreMap ends here without caching or
        // triggering.
        if (r != null) {
            val isSuccess = r.isSuccess()
            val scoreMap = r.scoreMap
            if (isSuccess && scoreMap != null) {
                // 最大检查步骤数为 5
                val num = if (this.remainNum >= 5) 5 else this.remainNum
                // 缓存本次检查的步骤数
                InjectTruthLogger.cache.value.put(this.cacheKey, num)
                // The step count is already cached, so it is stored even when the measured
                // duration is null and nothing else runs.
                val realRequestDuration: Float? = InjectTruthLogger.getRealRequestDuration()
                if (realRequestDuration != null) {
                    val realDuration = realRequestDuration
                    // 判断是否应触发预加载：PSP 开启时优先 PSP 决策，否则本地阈值计算
                    val shouldTrigger = runCatching {
                        val use = SmartPredictFlag.enabled.value as Boolean
                        if (use && InjectTruthLogger.sceneName != null) {
                            val data = TTMParamData(mapOf(Pair("realRequestDuration", realDuration), Pair("scoreMap", scoreMap), Pair("remainNum", num)))
                            // 通过 TTM 策略中心执行预加载决策场景
                            val result = TTMStrategyCenterManager.runScene(InjectTruthLogger.sceneName, InjectTruthLogger.sceneKey, data)
                            if (result != null && result.code == SceneResultCode.CelResult) {
                                val value = result.value
                                // Any value other than Boolean true counts as no trigger.
                                val trigger = value == true
                                val sb = StringBuilderUtils.newBuilder()
                                sb.append("psp checkSmartResult: trigger: ")
                                sb.append(trigger)
                                sb.append(", realRequestDuration: ")
                                sb.append(realDuration)
                                InjectTruthLogger.log(StringBuilderUtils.buildString(sb))
                                // 回退开关未开启时，以 PSP 决策结果为准
                                val fallback = SmartPredictFallbackFlag.enabled.value as Boolean
                                // With the fallback flag on, the scene answer is only logged and
                                // the local sum below decides.
                                if (!fallback) return@runCatching trigger
                            }
                        }

                        // 本地阈值判断：累加各步骤预测耗时，与真实耗时+偏差值比较
                        var step = 1
                        // Sums task0_reg through task(num-1)_reg; e.g. remainNum 7 caps num at 5
                        // and reads task0_reg to task4_reg. Missing keys add nothing, and a num of
                        // 0 or less gives 0.
                        val predictDuration = if (step <= num) {
                            var s: Float = 0.0f
                            while (true) {
                                // 从 scoreMap 取出各步骤预测耗时（key 格式为 "task{i}_reg"）
                                val value = scoreMap.get(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("task").append(step - 1).append("_reg")))
                                // A non-Float value throws here, which ends the method through
                                // getOrNull below.
                                val taskDuration = value as Float?
                                if (taskDuration != null) {
                                    s += taskDuration
                                }
                                if (step == num) {
                                    break
                                }
                                step += 1
                            }
                            s
                        } else {
                            0.0f
                        }
                        // 读取偏差值
                        val bias = PrefetchConfig.getConfig().bias
                        // 触发条件：真实耗时 + 偏差值 > 预测总耗时
                        val trigger = realDuration + bias > predictDuration

                        val sb2 = StringBuilderUtils.newBuilder()
                        sb2.append("checkSmartResult: trigger: ")
                        sb2.append(trigger)
                        sb2.append(", predict: ")
                        sb2.append(predictDuration)
                        sb2.append(", bias: ")
                        sb2.append(bias)
                        sb2.append(", realRequestDuration: ")
                        sb2.append(realDuration)
                        InjectTruthLogger.log(StringBuilderUtils.buildString(sb2))
                        trigger
                    }.getOrNull() ?: return
                    // 触发：交由 sink 执行具体预加载动作
                    if (shouldTrigger) {
                        // Posted with zero delay so triggerPrefetch runs on the main thread,
                        // whatever thread delivered the result.
                        MainThreadExecutor.post(0L) { sink.triggerPrefetch() }
                    }
                }
            }
        }
    }
}
