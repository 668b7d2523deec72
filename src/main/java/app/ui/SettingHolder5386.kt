package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolder5386 {
    val value: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5386))
    val secondaryValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(5387))
}
