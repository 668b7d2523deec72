package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCr {
    val secondaryFlag by lazy(AFwS178S0000000_4.`get$arr$`(6123))
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(6122))

    val isEnabled: Boolean
        get() = flag as Boolean
}
