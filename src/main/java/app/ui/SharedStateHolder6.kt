package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object SharedStateHolder6 {
    val challengeItemsLazy = LazyFactory2.create (AFwS184S0000000_10.`get$arr$`(58))
}
