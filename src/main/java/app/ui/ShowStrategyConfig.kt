package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ShowStrategyConfig {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(747))

    @JvmStatic
    fun isEnabled(): Boolean =
        (value.value as Number).toInt() == 1 || (value.value as Number).toInt() == 2
}
