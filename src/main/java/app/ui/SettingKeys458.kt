package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys458 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(458))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(459))
}
