package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingLazyE {
    @JvmField
    val enabled = lazy(AFwS178S0000000_4.`get$arr$`(3592))
}
