package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderJ {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(2291))

    val isEnabled: Boolean
        get() = flag as Boolean
}
