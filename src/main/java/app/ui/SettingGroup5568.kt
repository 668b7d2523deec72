package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup5568 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(5568))
    @JvmStatic
    fun isVariantOne(): Boolean = ((setting.value as Number).toInt() == 1)
}
