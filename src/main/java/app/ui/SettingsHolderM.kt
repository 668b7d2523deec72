package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderM {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(3275))

    val isEnabled: Boolean
        get() = flag as Boolean
}
