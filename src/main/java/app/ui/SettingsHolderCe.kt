package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCe {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(5170))

    val isEnabled: Boolean
        get() = (level as Number).toInt() == 1
}
