package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder4q {

    @JvmField
    val value = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(970))
}
