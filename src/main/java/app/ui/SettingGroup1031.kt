package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup1031 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1031))
    @JvmStatic
    fun getThreshold(): Int = (setting.value as Number).toInt()
}
