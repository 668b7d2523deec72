package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderAx {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(224))

    val isEnabled: Boolean
        get() = flag as Boolean
}
