package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup5104 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(5104))
    @JvmStatic
    fun isEnabled(): Boolean = (setting.value as Boolean)
}
