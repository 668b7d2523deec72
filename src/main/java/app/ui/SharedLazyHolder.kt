package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

object SharedLazyHolder {
    @JvmField
    val sharedLazy = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(1016))
}
