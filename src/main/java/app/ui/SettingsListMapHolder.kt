package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsListMapHolder {
    @JvmField
    val settingsListMapSetting = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x119D))

    @JvmField
    val settingsListMap: Map<String, List<String>> = emptyMap()
}
