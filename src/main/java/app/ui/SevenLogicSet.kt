package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class SevenLogicSet(
    vararg def: Any?
) : RichAdLogger(*def) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(AutofillStatKeys.startTime, AFwS244S0000000_16.`get$arr$`(24)),
        InternalLogic(AutofillStatKeys.endTime, AFwS244S0000000_16.`get$arr$`(25)),
        InternalLogic(AutofillStatKeys.status, AFwS244S0000000_16.`get$arr$`(26)),
        InternalLogic(AutofillStatKeys.durationMs, AFwS244S0000000_16.`get$arr$`(27)),
        InternalLogic(AutofillStatKeys.errorCode, AFwS244S0000000_16.`get$arr$`(28)),
        InternalLogic(AutofillStatKeys.errorMsg, AFwS244S0000000_16.`get$arr$`(29)),
        InternalLogic(AutofillStatKeys.restoreReason, AFwS244S0000000_16.`get$arr$`(30))
    )
}
