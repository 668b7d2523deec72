package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder5a {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1158))

    @JvmStatic
    fun isEnabled(): Boolean = value.value as Boolean
}
