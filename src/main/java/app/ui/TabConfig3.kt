package app.ui

import X._03HG
import X._04u0
import kotlin.jvm.internal.AFwS176S0000000_2

object TabConfig3 {
    @JvmField
    val tabConfigValue: _04u0 = _03HG.LIZIZ(AFwS176S0000000_2.`get$arr$`(1139))

    @JvmStatic
    fun isTabEnabled(): Boolean {
        return (tabConfigValue.value as Number).toInt() == 1
    }
}
