package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingCountD {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(598))

    @JvmStatic
    fun isEnabled(): Boolean = (value.value as Number).toInt() > 0
}
