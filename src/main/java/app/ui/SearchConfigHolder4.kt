package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object SearchConfigHolder4 {
    @JvmField
    val searchConfigs: InjectionProvider = LazyFactory2.createLazy(AFwS183S0000000_9.`get$arr$`(584))
}
