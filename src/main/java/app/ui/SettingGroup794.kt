package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup794 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(794))
    @JvmStatic
    public val isPositive: Boolean = ((setting.value as Number).toInt() > 0)
}
