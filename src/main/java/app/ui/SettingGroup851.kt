package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup851 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(851))
    @JvmStatic
    fun isNotTwo(): Boolean = ((setting.value as Number).toInt() != 2)
}
