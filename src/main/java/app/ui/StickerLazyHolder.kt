package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object StickerLazyHolder {
    @JvmField
    val lazyValue = lazy(AFwS184S0000000_10.`get$arr$`(26))
}
