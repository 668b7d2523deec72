package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderM
{
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(1669))
}
