package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingHolderAn
{
    @JvmField val flagValue = createLazy(AFwS178S0000000_4.`get$arr$`(4040))
}
