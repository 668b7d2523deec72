package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StringListSettings {
    @JvmField
    val stringList: List<String> = GeckoUrlWhitelist.serverPaths

    @JvmField
    val settingLazy = lazy(AFwS178S0000000_4.`get$arr$`(5403))
}
