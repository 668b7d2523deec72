package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object SchedulerHolder {
    val flagValue = koinLazy(AFwS175S0000000_1.`get$arr$`(207))
}
