package app.ui

import kotlin.jvm.internal.AFwS216S0000000_35

object SettingsHolder17 {
    @JvmField
    val imMediaServiceLazy: DeferredValue2<IMMediaServiceImpl> = LazyFactory2.createLazy(AFwS216S0000000_35.`get$arr$`(183));
}
