package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object SetMembershipFilter {
    @JvmField
    val setA = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6897))

    @JvmField
    val setB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(6898))

    @JvmStatic
    fun isAllowed(key: FilterKey?): Boolean {
        return !(setB.value as Set<*>).contains(key)
    }
}
