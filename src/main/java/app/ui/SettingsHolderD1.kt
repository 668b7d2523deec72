package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderD1 {
    val isEnabled: Boolean
        get() {
            val flag = flag
            return flag as Boolean && LoginState.isLoggedIn()
        }

    val flag by lazy(AFwS178S0000000_4.`get$arr$`(2353))
}
