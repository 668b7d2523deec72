package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCK {
    val modeSetting by lazy(AFwS178S0000000_4.`get$arr$`(4927))

    // mode != 2 && mode == 1
    val isModeOne: Boolean
        get() {
            val mode = (modeSetting as Number).toInt()
            return mode != 2 && mode == 1
        }
}
