package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object SeaLiveFlags {
    val enabledFlag = LazyFactory.create(AFwS175S0000000_1.`get$arr$`(232))
}
