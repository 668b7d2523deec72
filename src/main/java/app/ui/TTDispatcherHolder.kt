package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

object TTDispatcherHolder {
    @Volatile
    @JvmField
    var dispatchers: TTDispatchers? = null

    val dispatchersLazy = LazyFactory.createLazy(AFwS175S0000000_1.`get$arr$`(179))

    fun getDispatchers(): TTDispatchers {
        if (dispatchers != null) return dispatchers!!
        return synchronized(this) {
            dispatchers ?: DispatchersProvider.getDispatchers().also { dispatchers = it }
        }
    }
}
