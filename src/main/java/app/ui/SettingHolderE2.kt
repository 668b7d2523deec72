package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderE2 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(600))

    @JvmStatic
    fun isEnabled(): Boolean = value.value as Boolean
}
