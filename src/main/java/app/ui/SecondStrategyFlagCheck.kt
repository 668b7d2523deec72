package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class SecondStrategyFlagCheck : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? {
        if (!(OptimizationGate.secondStrategyGate.value as Boolean)) return false
        if (!(SecondStrategyFlag.flag.value as Boolean)) return false
        if (!SecondStrategyFlag.cached) {
            SecondStrategyFlag.cached = StrategyApiHolder.getStrategyApi().isFlagEnabled(AFwS177S0000000_3.`get$arr$`(402))
        }
        return SecondStrategyFlag.cached
    }
}
