package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object StringMatchGate {
    @JvmField
    val setting: DeferredValue2<*>
    @JvmStatic
    fun isEnabledFor(str: String?): Boolean {
        return setting.value as Boolean && StringParser.isNotEmpty(str)
    }

    init {
        setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2143))
    }
}
