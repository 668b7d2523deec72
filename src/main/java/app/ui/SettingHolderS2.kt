package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderS2 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(681))

    @JvmStatic
    fun isEnabled(): Boolean = value.value as Boolean
}
