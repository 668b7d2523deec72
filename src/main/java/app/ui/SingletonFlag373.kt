package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object SingletonFlag373 {
    val enabledValue by LazyFactory2.createValue(LazyMode.NONE,
        AFwS177S0000000_3.`get$arr$`(373))

    @JvmStatic
    fun isEnabled() = enabledValue
}
