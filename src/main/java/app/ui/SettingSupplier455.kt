package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

class SettingSupplier455 : LambdaBase(0), () -> Any? {
    override fun invoke(): Any? =
        SettingsReader.readWithDefault(AFwS177S0000000_3.`get$arr$`(455), AppContext.getContext())
}
