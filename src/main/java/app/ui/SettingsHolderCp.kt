package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCp {
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(6082))

    val isEnabled: Boolean
        get() = flag as Boolean
}
