package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object ServiceLazyHolder {

    @JvmField
    val serviceLazy = LazyFactory2.createLazy(AFwS184S0000000_10.`get$arr$`(592))
}
