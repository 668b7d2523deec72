package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderD8 {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(3681))

    val isEnabled: Boolean
        get() = flag as Boolean
}
