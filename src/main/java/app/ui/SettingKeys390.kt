package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys390 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(392))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(391))
    val setting3 = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1015))
    val setting4 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(390))
}
