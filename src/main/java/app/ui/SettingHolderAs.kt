package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderAs
{
    @JvmField val flagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(4605))
}
