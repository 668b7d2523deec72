package app.ui

import com.ss.android.ugc.aweme.hybridkit.experiment.SSPSettingsBean
import kotlin.jvm.internal.AFwS213S0000000_32

object SspSettingsFallbackHolder {
    val settingsLazy: Lazy<SSPSettingsBean> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(230))
    val secondarySettingsLazy: Lazy<SSPSettingsBean> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(231))

    val defaultSettings = SSPSettingsBean()
}
