package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingCount5B {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1028))

    @JvmStatic
    fun hasCount(): Boolean = (value.value as Number).toInt() > 0
}
