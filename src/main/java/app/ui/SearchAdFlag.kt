package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchAdFlag {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(4766))

    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
