package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsHolderS {
    val instance = EmptyValue
    val value by lazy(AFwS178S0000000_4.`get$arr$`(2219))
}
