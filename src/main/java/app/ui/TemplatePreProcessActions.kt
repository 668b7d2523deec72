package app.ui

import kotlin.jvm.internal.AFwS215S0000000_34

data class TemplatePreProcessActions(
    val cancel: () -> Unit = AFwS215S0000000_34.`get$arr$`(245),
    val retry: () -> Unit = AFwS215S0000000_34.`get$arr$`(246),
    val confirm: () -> Unit = AFwS215S0000000_34.`get$arr$`(247),
    val showExitDialog: () -> Unit = AFwS215S0000000_34.`get$arr$`(248),
    val finalFail: () -> Unit = AFwS215S0000000_34.`get$arr$`(249),
    val showRetryUI: (Boolean, Int) -> Unit = FeedActionFunction.get(7)

) {
    // Hashing and printing take showRetryUI before finalFail, unlike the constructor order.
    override fun hashCode(): Int {
        return ((((cancel.hashCode() * 31 + retry.hashCode()) * 31 + confirm.hashCode()) * 31 + showExitDialog.hashCode()) * 31
                + showRetryUI.hashCode()) * 31 + finalFail.hashCode()
    }

    override fun toString(): String {
        return "TemplatePreProcessActions(cancel=$cancel, retry=$retry, confirm=$confirm, showExitDialog=$showExitDialog, " +
                "showRetryUI=$showRetryUI, finalFail=$finalFail)"
    }
}
