package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SharedStateHolder2 {
    @JvmField
    val sharedState = LazyFactory2.createLazy(AFwS177S0000000_3.`get$arr$`(608))
}
