package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SynchronizedSettingHolderB {
    @JvmField
    val lazySetting = LazyFactory2.create(
        LazyMode.SYNCHRONIZED,
        AFwS178S0000000_4.`get$arr$`(0x1315)
    )

    @JvmStatic
    fun isEnabled(): Boolean = lazySetting.value as Boolean
}
