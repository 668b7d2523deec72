package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class StrategyFlagSupplier : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? =
        StrategyApiHolder.getStrategyApi().isFlagEnabled(AFwS177S0000000_3.`get$arr$`(394))
}
