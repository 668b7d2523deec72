/*
 * Gates the start of payment-method binding on a pre-bind verification. checkPrebindVerify
 * suspends with the view's method id, its prebind flag, the consultation id, the session id and
 * the gson params, and only a true result leads to PaymentBindHelper.startBind. A false result
 * ends the function with no call and no state change.
 */
package app.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType

/**
 * Runs the pre-bind verification for the view's payment method and, when it passes,
 * starts binding with the built URI.
 */
internal suspend fun startBindAfterVerify(
    view: USCashierPaymentMethodView,
    bindEntry: String,
    bindSource: String,
    uriBuilder: Uri.Builder,
    commuteType: CommuteType,
) {
    // When paymentViewModel is null, the consultation id, session id and gson params are all
    // passed as null.
    val verified = PaymentBindHelper.checkPrebindVerify(
        view.context,
        view.paymentMethod?.id,
        view.paymentMethod?.bindInfo?.isNeedPrebindVerify,
        view.paymentViewModel?.paymentMethodsData?.consultationId,
        null,
        view.paymentViewModel?.sessionId,
        view.paymentViewModel?.gsonParams,
    )
    if (verified) {
        // The URI builder is turned into a string at this point, and the bind result is routed
        // back through a BindResultHandler that wraps the same view.
        PaymentBindHelper.startBind(
            view.context,
            bindEntry,
            bindSource,
            uriBuilder.toString(),
            commuteType,
            view.paySource,
            view.paymentMethod?.id,
            view.saleRegion,
            view.paymentMethod,
            view.paymentViewModel?.viewModelScope,
            view.paymentViewModel?.paymentMethodsData,
            enterParams = view.paymentViewModel?.enterParams,
            bindCallback = BindResultHandler(view),
            paymentMethodName = view.paymentMethod?.displayName,
        )
    }
}
