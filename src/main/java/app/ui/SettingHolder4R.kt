package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder4R {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(859))

    @JvmStatic
    fun isEnabled(): Boolean = value.value as Boolean
}
