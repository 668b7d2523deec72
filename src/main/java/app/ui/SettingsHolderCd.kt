package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderCd {
    val modeSetting by lazy(AFwS178S0000000_4.`get$arr$`(5162))

    val mode: Int
        get() = (modeSetting as Number).toInt()

    val isModeOneFourFive: Boolean
        get() {
            val mode = mode
            return mode == 1 || mode == 4 || mode == 5
        }

    val isModeTwoFour: Boolean
        get() = mode == 2 || mode == 4

    val isModeThreeFive: Boolean
        get() = mode == 3 || mode == 5
}
