package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderG3 {
    @JvmField
    var cachedFlag = false

    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(604))

    @JvmStatic
    fun isEnabled(): Boolean = (value.value as Number).toInt() != 0
}
