package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGate4D {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(792))

    @JvmStatic
    fun isEnabled(): Boolean = (value.value as Number).toInt() != 0 && !SettingHolder4E.isEnabled()
}
