package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys370 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(371))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(370))
    val setting3 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(372))
}
