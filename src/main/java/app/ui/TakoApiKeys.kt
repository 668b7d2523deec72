package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

/** Two lazily created values. */
object TakoApiKeys {
    @JvmField
    val firstKey: DeferredValue2<Any> =
        LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(570))

    @JvmField
    val secondKey: DeferredValue2<Any> =
        LazyFactory2.lazyOf(AFwS196S0000000_19.`get$arr$`(571))
}
