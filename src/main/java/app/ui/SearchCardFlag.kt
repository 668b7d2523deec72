package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchCardFlag {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(2490))

    fun isEnabled(): Boolean = (setting.value as Number).toInt() == 1
}
