package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderDB {
    val level by lazy(AFwS178S0000000_4.`get$arr$`(3698))
    val flag by lazy(AFwS178S0000000_4.`get$arr$`(3699))

    val currentLevel: Int
        get() = (level as Number).toInt()
}
