package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingModeFlag5D {

    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1030))

    @JvmStatic
    fun hasOfflineRecord(): Boolean = (value.value as Number).toInt() == 2

    @JvmStatic
    fun shouldShowSingleActivity(): Boolean = (value.value as Number).toInt() == 1
}
