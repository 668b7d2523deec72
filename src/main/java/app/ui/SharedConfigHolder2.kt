package app.ui

import kotlin.jvm.internal.AFwS214S0000000_33

internal class SharedConfigHolder2 {
    companion object {
        @kotlin.jvm.JvmStatic
        val sharedConfig:DeferredValue2 = LazyFactory2.create(AFwS214S0000000_33.`get$arr$`(0x175))
    }
}
