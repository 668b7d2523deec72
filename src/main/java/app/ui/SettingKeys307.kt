package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys307 {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(307))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(308))
    val setting3 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(309))
}
