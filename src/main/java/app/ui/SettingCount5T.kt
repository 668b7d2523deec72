package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingCount5T {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1129))

    @JvmStatic
    fun hasCount(): Boolean = getCount() > 0

    @JvmStatic
    fun getCount(): Int = (value.value as Number).toInt()
}
