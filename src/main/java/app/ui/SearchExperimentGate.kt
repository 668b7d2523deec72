package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object SearchExperimentGate {
    private val enabledFlag: Boolean by lazy(AFwS183S0000000_9.`get$arr$`(448))

    @JvmStatic
    val isEnabled: Boolean
        get() = enabledFlag
}
