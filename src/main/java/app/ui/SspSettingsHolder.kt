package app.ui

import com.ss.android.ugc.aweme.hybridkit.experiment.SSPSettingsBean
import kotlin.jvm.internal.AFwS213S0000000_32

object SspSettingsHolder {
    val settingsLazy: Lazy<SSPSettingsBean> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(232))
    val secondarySettingsLazy: Lazy<SSPSettingsBean> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(233))

    val defaultSettings = SSPSettingsBean()
}
