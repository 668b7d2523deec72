package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingsHolder2 {
    @JvmField
    val settings = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(527))
}
