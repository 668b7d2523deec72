package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderC9 {
    val secondaryFlag by lazy(AFwS178S0000000_4.`get$arr$`(3806))
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(3805))

    val isEnabled: Boolean
        get() = flag as Boolean
}
