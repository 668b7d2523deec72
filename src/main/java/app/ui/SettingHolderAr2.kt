package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderAr2 {
    @JvmField
    val valueA = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3834))

    @JvmField
    val valueB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3835))
}
