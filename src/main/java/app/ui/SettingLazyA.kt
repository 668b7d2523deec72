package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingLazyA {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(5088))
}
