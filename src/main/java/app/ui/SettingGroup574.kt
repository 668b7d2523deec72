package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup574 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(574))
    init {
        // Reads the value once before the flag below is derived
        (setting.value as Number).toInt()
    }
    @JvmStatic
    public val isVariantTwo: Boolean = ((setting.value as Number).toInt() == 2)
}
