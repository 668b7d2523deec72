package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchVideoHolder2 {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(1249))

}
