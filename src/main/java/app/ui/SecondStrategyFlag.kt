package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SecondStrategyFlag {
    val flag = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(400))
    val setting = LazyFactory2.create(AFwS177S0000000_3.`get$arr$`(399))
    var cached = false
}
