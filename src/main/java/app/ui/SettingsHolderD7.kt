package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderD7 {
    val duration by lazy(AFwS178S0000000_4.`get$arr$`(3680))

    val isEnabled: Boolean
        get() = (duration as Number).toLong() > 0L
}
