package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairA {
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5675))
    @JvmField val altFlagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(5674))
}
