package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SearchCountHolder {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(591))

    fun getCount(): Int = (setting.value as Number).toInt()
}
