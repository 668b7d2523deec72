package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType

/**
 * Runs the pre-bind verification for the view's payment method and, when it passes,
 * requests the bind URL through the view's getBindUrl callback.
 */
internal suspend fun showBindAfterVerify(
    view: USCashierPaymentMethodView,
    bindEntry: String,
    commuteType: CommuteType,
) {
    // A missing payment method or view model passes null for the related arguments.
    val verified = PaymentBindHelper.checkPrebindVerify(
        view.context,
        view.paymentMethod?.id,
        view.paymentMethod?.bindInfo?.isNeedPrebindVerify,
        view.paymentViewModel?.paymentMethodsData?.consultationId,
        null,
        view.paymentViewModel?.sessionId,
        view.paymentViewModel?.gsonParams,
    )
    // If verification fails, or getBindUrl is null, no URL is requested and nothing else happens.
    if (verified) {
        view.getBindUrl?.invoke(view.paymentMethod) { bindUrl ->
            view.onBindUrlReceived(bindUrl, bindEntry, commuteType)
        }
    }
}
