package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderU2 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(695))

    @JvmField
    val secondaryValue = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(694))

    @JvmStatic
    fun isEnabled(): Boolean = secondaryValue.value as Boolean
}
