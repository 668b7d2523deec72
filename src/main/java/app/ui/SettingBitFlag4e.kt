package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingBitFlag4e {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(928))

    @JvmStatic
    fun isEnabled(): Boolean = ((value.value as Number).toInt() and 2) == 2
}
