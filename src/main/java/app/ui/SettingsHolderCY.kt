package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCY {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(5159))

    val isEnabled: Boolean
        get() = flag as Boolean
}
