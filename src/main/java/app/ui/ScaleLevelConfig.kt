package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ScaleLevelConfig {
    @JvmField val setting = NetworkLog.getSetting(AFwS178S0000000_4.`get$arr$`(468))

    @JvmStatic fun getSetting(): Int = (setting.value as Number).toInt()
}
