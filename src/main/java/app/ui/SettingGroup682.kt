package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup682 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(682))
    @JvmStatic
    fun isEnabled(): Boolean = (setting.value as Boolean)
}
