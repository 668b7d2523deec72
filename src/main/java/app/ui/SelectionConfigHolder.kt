package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

object SelectionConfigHolder {
    val lazyValue = lazy<Any>(AFwS196S0000000_19.`get$arr$`(611))
}
