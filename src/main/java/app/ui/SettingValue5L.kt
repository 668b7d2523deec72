package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingValue5L {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1059))

    @JvmStatic
    fun getSettingValue(): Int = (value.value as Number).toInt()
}
