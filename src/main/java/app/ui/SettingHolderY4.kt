package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderY4 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(1047))
}
