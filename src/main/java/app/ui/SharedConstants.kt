package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object SharedConstants {
    val emptyParams: Map<String, Any> = MapUtils5.emptyMap()

    val lazyValue1: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1279)
    )
    val lazyValue2: LazyValue = LazyFactory2.createValue(
        AFwS176S0000000_2.`get$arr$`(1280)
    )
}
