package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup776 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(776))
}
