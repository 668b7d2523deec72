package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairB
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5678))
    @JvmField val altFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5677))
}
