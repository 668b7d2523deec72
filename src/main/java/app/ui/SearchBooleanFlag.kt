package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchBooleanFlag {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(63))

    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
