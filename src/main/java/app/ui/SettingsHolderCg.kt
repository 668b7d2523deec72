package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCg {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(5173))

    val isEnabled: Boolean
        get() = (level as Number).toInt() == 1 || (level as Number).toInt() == 2
}
