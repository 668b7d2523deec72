package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderJ2 {
    @JvmField
    val value =
        LazyFactory.create(AFwS178S0000000_4.`get$arr$`(3852))
}
