package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderU3 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(925))
}
