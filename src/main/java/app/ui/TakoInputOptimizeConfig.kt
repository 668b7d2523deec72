/*
 * Gates an optimized input flow on an integer setting read lazily once: modes 1 and 2 count only
 * while AigcFeatureFlags is enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl

@SettingKey("tako_optimize_input_framework")
object TakoInputOptimizeConfig {
    @JvmField
    val optimizeModeValue: Lazy<Int> = lazy { SettingsReader.getIntValue(TakoInputOptimizeConfig::class.java) }


    /**
     * 获取优化模式
     */
    @JvmStatic
    fun getOptimizeMode(): Int {
        return optimizeModeValue.value
    }

    /**
     * 判断是否需要优化新输入框流程
     */
    @JvmStatic
    fun shouldOptimize(): Boolean {
        // A missing context ability makes hasPendingInput null, which counts as no pending input;
        // for example, mode 2 with flags on and no ability returns true.
        return (getOptimizeMode() == 1 || getOptimizeMode() == 2)
            && AigcFeatureFlags.isEnabled()
            && (TakoContextAbilityProvider.getContextAbilityOrNull() as TakoContextAbilityImpl?)?.hasPendingInput() != true
    }

    /**
     * 是否优化开启
     */
    @JvmStatic
    fun isOptimizeEnabled(): Boolean {
        // Same as shouldOptimize but ignores pending input, so it stays true for modes 1 or 2 even
        // while input is pending.
        return (getOptimizeMode() == 1 || getOptimizeMode() == 2) && AigcFeatureFlags.isEnabled()
    }

    /**
     * 判断是否是优化模式一
     */
    @JvmStatic
    fun isOptimizeModeOne(): Boolean {
        return getOptimizeMode() == 1 && AigcFeatureFlags.isEnabled()
            && (TakoContextAbilityProvider.getContextAbilityOrNull() as TakoContextAbilityImpl?)?.hasPendingInput() != true

    }

    /**
     * 判断是否是优化模式二
     */
    @JvmStatic
    fun isOptimizeModeTwo(): Boolean {
        return getOptimizeMode() == 2 && AigcFeatureFlags.isEnabled()
            && (TakoContextAbilityProvider.getContextAbilityOrNull() as TakoContextAbilityImpl?)?.hasPendingInput() != true
    }
}
