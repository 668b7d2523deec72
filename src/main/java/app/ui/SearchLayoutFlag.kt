package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchLayoutFlag {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(1949))

    fun isEnabled(): Boolean {
        return (setting.value as Number).toInt() == 1
    }
}
