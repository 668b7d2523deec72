package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder4E {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(5365))

    @JvmStatic
    fun isEnabled(): Boolean = value.value as Boolean
}
