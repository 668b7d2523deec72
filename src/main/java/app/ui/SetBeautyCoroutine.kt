/*
 * Validates key/value beauty intensities, applies each through ComposerManager, marks success in
 * the shared holder, then runs the result task on the IO dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

/**
 * 批量设置美颜：只有全部 key/value 合法（key 非空、value 为 0..100 的整数）且全部应用成功时，
 * 才把 result 置为 true；任一应用失败则直接返回，不再执行结果任务。
 */
suspend fun setBeautyCoroutine(keys: List<String>, values: List<String>, result: BooleanHolder, promise: BeautyEffectContext, context: Map<String, String>) {
    TraceSection.begin("EffectSchemaDispatchCenter@53fc.setBeauty$1")
    // zip stops at the shorter list, and the filter drops pairs whose key is empty or whose value
    // is not an integer in 0..100.
    val paired = keys.zip(values).filter { (k, v) ->
        val intValue = v.toIntOrNull()
        k.isNotEmpty() && intValue != null && intValue in 0..100
    }.associate { (k, v) -> k to CastIntegerProtector.parseInt(v) }

    // Keys [a,b] with values [50,120] leave one pair, so the sizes differ and nothing is applied.
    if (paired.size == keys.size) {
        if (LiveBeautySwitchSetting.inExperiment()) {
            BeautyPreferences.getSetting().setEnabled(true)
        }
        for ((key, intensity) in paired) {
            if (!ComposerManager.applyBeauty(intensity, key, EffectConstants.getPanel(), "")) {
                TraceSection.end("EffectSchemaDispatchCenter@53fc.setBeauty$1")
                // This return skips the result task, and intensities already applied stay applied.
                return
            }
        }
        result.element = true
    }
    // Also reached when validation fails, with the holder left unset.
    CoroutineLauncher6.withDispatcher(IoDispatcher.getIo(), BeautyResultTips(result, promise, context))
    TraceSection.end("EffectSchemaDispatchCenter@53fc.setBeauty$1")
}
