package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14

class ServiceLazyHolder2 {
    val primaryLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(592))
    val secondaryLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(596))
    val tertiaryLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(594))
    val quaternaryLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(595))
    val quinaryLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(593))

    fun getPrimary(): EventChainBuilder = primaryLazy.value as EventChainBuilder
}
