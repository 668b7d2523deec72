/*
 * Runs as a no-argument function. It binds the method's title, or an empty string when the title
 * is null, to the title view together with a click listener that carries the dispatcher, selection
 * callback, target and onDone.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.SelectPaymentMethod
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS552S0100000_25
import listener.SelectMethodClickListener

class SelectMethodAction(
    val presenter: CcdcTitleView,
    val method: SelectPaymentMethod,
    val dispatcher: ActionDispatcher7,
    val selectionCallback: ActionRequest,
    val target: ActionTarget2,
    onDone: AwS552S0100000_25
): LambdaBase(0), Function0<Unit> {

    val onDone: Function0<Unit> = onDone

    override fun invoke() {
        presenter.bind(
            method.title ?: "",
            SelectMethodClickListener(dispatcher, selectionCallback, target, onDone, 0)
        )
    }

}
