package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairI {
    @JvmField val flagValue = createLazy(AFwS178S0000000_4.`get$arr$`(6358))
    @JvmField val altFlagValue = createLazy(AFwS178S0000000_4.`get$arr$`(6359))
}
