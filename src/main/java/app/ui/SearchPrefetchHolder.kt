package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchPrefetchHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(532))

}
