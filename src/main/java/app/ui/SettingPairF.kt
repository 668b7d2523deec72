package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairF
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6004))
    @JvmField val altFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(6003))
}
