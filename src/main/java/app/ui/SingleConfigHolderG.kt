package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SingleConfigHolderG {
    val itemValue = lazy(AFwS178S0000000_4.`get$arr$`(6753))
}
