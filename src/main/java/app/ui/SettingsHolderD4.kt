package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderD4 {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(2570))

    val isEnabled: Boolean
        get() = (level as Number).toInt() == 1
}
