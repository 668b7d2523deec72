package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingsGateEvaluator {
    @JvmField
    val gateSetting: DeferredValue2 = LazyFactory2.createLazy(AFwS178S0000000_4.`get$arr$`(0x15FF))

    /**
     * @return true when the gate setting equals 1, unless a gating flag is 1 and the
     * string setting holds the matching value ("3" for the first flag, "2" for the second).
     */
    @JvmStatic
    fun isGateOpen(): Boolean {
        if ((IntSettingHolderE.intSetting.value as Number).toInt() == 1) {
            val currentString: String? = StringSettingHolderA.stringSetting.value as String?
            if (currentString != null && currentString == "3") return false
        }
        if ((IntSettingHolderG.intSetting.value as Number).toInt() == 1) {
            val currentString: String? = StringSettingHolderA.stringSetting.value as String?
            if (currentString != null && currentString == "2") return false
        }
        return (gateSetting.value as Number).toInt() == 1
    }
}
