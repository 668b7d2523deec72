package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object SettingKeyHolder {

    val settingKey = lazy(AFwS176S0000000_2.`get$arr$`(879))
}
