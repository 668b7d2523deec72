package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder6175 {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(6175))
}
