package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

object SelectionServiceHolder {
    val lazyService = lazy(AFwS196S0000000_19.`get$arr$`(589))

    fun getService(): Logger18 = lazyService.value as Logger18
}
