package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object ShortTouchFeatureFlag {
    // Flag value is computed on first access only.
    @JvmField
    val enabledLazy = MhSetting.lazy(AFwS175S0000000_1.`get$arr$`(160))

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy.getValue() as Boolean
    }
}
