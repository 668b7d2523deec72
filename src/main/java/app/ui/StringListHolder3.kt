package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StringListHolder3 {
    val keys: List<String> = ArrayList()

    val keysLazy: Any by LazyFactory2.createFromKey(AFwS178S0000000_4.`get$arr$`(437))
}
