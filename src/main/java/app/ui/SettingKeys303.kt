package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys303 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(306))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(303))
    val setting3 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(304))
    val setting4 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(305))
}
