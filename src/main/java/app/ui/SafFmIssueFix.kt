package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@SettingKey("fix_saf_fm_issue")
object SafFmIssueFix {

    @ConstAnnotation
    const val version: Int = 1

    @JvmField
    val settingLazy = LazyFactory2.defer2(AFwS196S0000000_19.`get$arr$`(769))
}
