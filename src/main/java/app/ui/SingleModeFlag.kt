package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SingleModeFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(6373))

    val isSingleModeActive: Boolean
        get() = (flagValue.value as Number).toInt() == 1 && ScaleLevelConfig.getSetting() == 0
}
