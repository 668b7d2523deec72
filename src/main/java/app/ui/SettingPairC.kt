package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingPairC {
    @JvmField val flagValue: LazyValue<Boolean> = createLazy(AFwS178S0000000_4.`get$arr$`(5691))
    @JvmField val altFlagValue: LazyValue<Int> = createLazy(AFwS178S0000000_4.`get$arr$`(5690))
}
