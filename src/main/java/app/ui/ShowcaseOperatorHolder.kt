package app.ui

import kotlin.jvm.internal.AFwS175S0000000_1

class ShowcaseOperatorHolder : OperatorHolder4<Any> {
    @JvmField
    val operator = ShowcaseOperator()

    override fun getOperator(): ApiOperator = operator

    override fun release() {}

    companion object {
        @JvmField
        val holder: DeferredValue2<ShowcaseOperatorHolder> =
            LazyFactory2.lazy(AFwS175S0000000_1.`get$arr$`(47))
    }
}
