package app.ui

import kotlin.jvm.internal.AFwS187S0000000_12

object SharedHolder5 {

    @JvmField
    val sharedValue: DeferredValue2 = LazyFactory2.create(AFwS187S0000000_12.`get$arr$`(529))
}
