package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderAu {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(6495))

    val isEnabled: Boolean
        get() = flag as Boolean
}
