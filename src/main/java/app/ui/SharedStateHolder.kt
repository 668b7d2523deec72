package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

class SharedStateHolder : StateHolder {
    val state = LazyFactory2.createValue(AFwS176S0000000_2.`get$arr$`(910))
}
