package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchDataGate {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(2363))

    fun hasPositiveCount(): Boolean {
        return DeviceInfo.isAvailable() && (setting.value as Number).toInt() > 0
    }
}
