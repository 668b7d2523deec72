package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup713 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(713))
}
