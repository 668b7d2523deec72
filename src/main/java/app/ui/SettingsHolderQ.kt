package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderQ {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(4035))

    val isEnabled: Boolean
        get() = (level as Number).toInt() != 0
}
