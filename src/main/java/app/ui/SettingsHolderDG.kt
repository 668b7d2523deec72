package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderDG {
    val value by lazy(AFwS178S0000000_4.`get$arr$`(3950))
}
