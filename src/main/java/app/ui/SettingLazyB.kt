package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingLazyB {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(2323))
}
