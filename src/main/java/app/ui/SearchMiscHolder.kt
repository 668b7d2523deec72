package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchMiscHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(402))

}
