package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderDA {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(3697))

    val isEnabled: Boolean
        get() = flag as Boolean
}
