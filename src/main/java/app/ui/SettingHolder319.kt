package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingHolder319 {
    val settingValue by LazyFactory2.createValue(
        AFwS177S0000000_3.`get$arr$`(319)
    )
}
