package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class StringSettingSupplier : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? =
        SettingsReader.read(OptimizationGate.isEnabled(), 2, AFwS177S0000000_3.`get$arr$`(511))
}
