package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

object SceneryPresetHolder {
    @JvmField
    val primaryPreset: LazyValue = LazyFactory2.createValue(AFwS196S0000000_19.`get$arr$`(556))

    @JvmField
    val secondaryPreset: LazyValue = LazyFactory2.createValue(AFwS196S0000000_19.`get$arr$`(555))
}
