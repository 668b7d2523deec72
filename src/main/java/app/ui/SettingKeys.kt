package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SettingKeys {
    val setting1 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(564))
    val setting2 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(568))
    val setting3 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(573))
    val setting4 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(569))
    val setting5 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(572))
    val setting6 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(566))
    val setting7 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(565))
    val setting8 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(567))
    val setting9 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(571))
    val setting10 = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(570))
}
