package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StudioReuseMediaModelFlag {
    @JvmField
    val flag = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(2227))

    @JvmStatic
    fun isEnabled(): Boolean {
        if (SettingsSwitch.isEnabled()) {
            return flag.value as Boolean
        }
        return SettingsStore.getInstance().getBoolean(31744, "studio_reuse_media_model_instance", true, false)
    }
}
