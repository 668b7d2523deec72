package app.ui

import kotlin.jvm.internal.AFwS183S0000000_9

object SearchConfigHolder3 {
    val cachedValue = lazy(AFwS183S0000000_9.`get$arr$`(553))
}
