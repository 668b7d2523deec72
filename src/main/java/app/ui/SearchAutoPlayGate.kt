package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

// On only when both the lazily read flag and the AB test gate are on.
object SearchAutoPlayGate {
    private val enabledFlag: Boolean by lazy(AFwS183S0000000_9.`get$arr$`(710))

    @JvmStatic
    val isEnabled: Boolean
        get() = enabledFlag && ABTestGate.isEnabled()
}
