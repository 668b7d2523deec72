package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderAp2 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3095))

    @JvmField
    val value2 = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3096))
}
