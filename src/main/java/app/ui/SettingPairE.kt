package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairE
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(5708))
    @JvmField val altFlagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5707))
}
