package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder4o {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(956))
}
