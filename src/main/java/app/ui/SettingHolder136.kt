package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingHolder136 {
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(136))
}
