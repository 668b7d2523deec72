package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

class StateHolder2 {
    val stateFlow: LazyValue = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1162))
}
