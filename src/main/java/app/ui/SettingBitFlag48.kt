package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingBitFlag48 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(768))

    @JvmStatic
    fun isEnabled(): Boolean = ((value.value as Number).toInt() and 1) > 0
}
