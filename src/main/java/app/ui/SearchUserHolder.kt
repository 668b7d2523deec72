package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchUserHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(59))

}
