package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SuperResolutionStarshipStrategyName {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(640))

    val strategyName: String =
        if (NewSettingsSwitch.isEnabled()) {
            lazyValue.value as String
        } else {
            SettingsManager.getInstance().getString(31744, "super_resolution_starship_strategy_name", "", true)
        }
}
