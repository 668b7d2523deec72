package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SuperResolutionLevel {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(610))

    val level: Int =
        if (NewSettingsSwitch.isEnabled()) {
            (lazyValue.value as Number).toInt()
        } else {
            SettingsManager.getInstance().getInt(31744, 4, "calculate_super_resolution_level_for_x_items", true)
        }
}
