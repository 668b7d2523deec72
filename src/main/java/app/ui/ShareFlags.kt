package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS190S0000000_14

object ShareFlags {

    val flagA = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(2006))

    val flagB = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(412))

    val flagC = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(413))

    fun isEnabled(): Boolean = flagB.value as Boolean
}
