package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairG
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6313))
    @JvmField val altFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(6314))
}
