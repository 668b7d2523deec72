package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderAy {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(226))

    val isEnabled: Boolean
        get() = (level as Number).toInt() > 0
}
