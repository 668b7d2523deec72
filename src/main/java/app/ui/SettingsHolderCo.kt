package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCo {
    val secondaryFlag by lazy(AFwS178S0000000_4.`get$arr$`(6067))
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(6066))

    val isEnabled: Boolean
        get() = flag as Boolean
}
