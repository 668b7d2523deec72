package app.ui

import kotlin.jvm.internal.AFwS180S0000000_6

class TakoShareOperatorHolder : OperatorHolder4 {
    @JvmField
    val state: LazyValue<Any?> = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(385))

    @JvmField
    val operator: Operator2 = TakoShareOperator(this)

    override fun getOperator(): Operator2 {
        return operator
    }

    override fun release() {}
}
