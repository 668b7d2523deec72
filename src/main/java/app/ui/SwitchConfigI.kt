package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SwitchConfigI {
    val switchValue = lazy(AFwS178S0000000_4.`get$arr$`(6759))

    fun isSwitchOn(): Boolean = (switchValue.value as Number).toInt() == 1
}
