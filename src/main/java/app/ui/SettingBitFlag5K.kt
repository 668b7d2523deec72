package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingBitFlag5K {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1057))

    @JvmStatic
    fun bit0Enable(): Boolean = (getFlag() and 1) > 0

    @JvmStatic
    fun getFlag(): Int = (value.value as Number).toInt()
}
