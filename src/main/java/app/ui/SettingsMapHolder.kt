package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsMapHolder {
    @JvmField
    val settingsMapSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x192E))

    @JvmField
    val settingsMap: Map<String, Any> = emptyMap()
}
