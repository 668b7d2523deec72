package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys464 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(464))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(465))
}
