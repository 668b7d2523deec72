package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SettingGroup917 {
    @JvmStatic
    public val setting: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(917))
    @JvmStatic
    public val firstGoLiveLabelShowTimeKey: String = "first_go_live_label_show_time"
    @JvmStatic
    public val firstGoLiveLabelShowTime: DeferredValue2<Any> = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(918))
}
