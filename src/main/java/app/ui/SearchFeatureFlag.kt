package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object SearchFeatureFlag {
    val featureLazy = lazy(AFwS183S0000000_9.`get$arr$`(431))
    fun isFeatureEnabled() = featureLazy.value as Boolean
}
