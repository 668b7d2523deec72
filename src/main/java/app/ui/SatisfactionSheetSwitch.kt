package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SatisfactionSheetSwitch {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(6168))

    fun isSatisfactionSheetShown(): Boolean {
        val value = if (ConfigHostGate.isEnabled()) {
            (setting.value as Number).toInt()
        } else {
            try {
                ConfigManager.getInstance().getIntValue("show_satisfaction_sheet", 0, true)
            } catch (ignored: Throwable) {
                return false
            }
        }
        return value == 1
    }
}
