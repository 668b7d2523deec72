package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderC4 {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(2287))

    val isEnabled: Boolean
        get() = (level as Number).toInt() == 1
}
