package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairJ {
    @JvmField val flagValue = createLazy(AFwS178S0000000_4.`get$arr$`(48))
    @JvmField val altFlagValue = createLazy(AFwS178S0000000_4.`get$arr$`(47))
}
