package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingListGate5g {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1177))

    @JvmStatic
    fun inAllowedList(): Boolean = arrayOf(1, 2).asList().contains((value.value as Number).toInt())
}
