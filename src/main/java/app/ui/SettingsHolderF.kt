package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderF {
    val settings by lazy(AFwS178S0000000_4.`get$arr$`(2615))
}
