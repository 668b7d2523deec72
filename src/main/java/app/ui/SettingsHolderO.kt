package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderO {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(4028))

    val currentLevel: Int
        get() = (level as Number).toInt()
}
