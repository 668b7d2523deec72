package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderS
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(6236))
}
