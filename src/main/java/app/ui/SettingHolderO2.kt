package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderO2 {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(653))
}
