package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderT {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(4681))

    val isEnabled: Boolean
        get() = flag as Boolean
}
