package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderC3 {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(1806))

    val isEnabled: Boolean
        get() = flag as Boolean
}
