package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SuperResolutionStarshipEnabled {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(664))

    val enabled: Boolean =
        if (NewSettingsSwitch.isEnabled()) {
            lazyValue.value as Boolean
        } else {
            SettingsManager.getInstance().getBoolean(31744, "super_resolution_use_starship_strategy", true, false)
        }
}
