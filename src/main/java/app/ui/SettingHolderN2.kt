package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderN2 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(8))
}
