package app.ui

import kotlin.jvm.internal.AFwS191S0000000_15

object StoryConfigHolder103 {
    val lazyValue = LazyFactory2.createLazy(AFwS191S0000000_15.`get$arr$`(103))
}
