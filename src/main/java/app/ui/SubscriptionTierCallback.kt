/*
 * Handles the reply to a subscription tier lookup and moves the payment flow on from it. onResult
 * first ends the loading state, then reports a failed request or a reply with no tier ID as a
 * payment event and stops. Otherwise it stores the tier's price, currency, tier ID and billing
 * cycle on the shared trace, starts a product-detail preload, and either begins a reactive
 * recharge payment directly or shows the subscription sheet. Every step reads or writes state on
 * the shared SubscriptionPaymentFlow presenter: its trace, loading dialog, result listener and
 * sheet references. The start times of the earlier steps "get_tier_info_start" and
 * "check_env_start" are read back from that trace to work out elapsed times.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisUtilityGetSubscriptionTierInfoResponse
import com.ss.android.ugc.aweme.minis.payment.subscription.data.MinisSubscriptionSheetParams
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment
import java.util.Collections

/**
 * Built for one tier request. It keeps the trade order and product IDs so they can be passed on to
 * the payment or sheet once the tier is known.
 */
class SubscriptionTierCallback(
    private val presenter: SubscriptionPaymentFlow,
    private val tradeOrderId: String,
    private val productId: String
) : TierInfoCallback {

    /**
     * A failure on the request itself and a successful reply that lacks a tier ID each end in a
     * single onPaymentEvent call and return early. On success the SUBSCRIPTION_REACTIVE flow and
     * every other flow type part ways only after the trace is filled and the preload has started.
     */
    override fun onResult(
        success: Boolean,
        response: MinisPaymentNetworkResponse<TiktokMinisUtilityGetSubscriptionTierInfoResponse>?,
        error: Throwable?
    ) {
        StringBuilderUtils.logBuilder(StringBuilderUtils.newBuilder()
            .append("doFetchSubscriptionDetailInfo, isSuccess:")
            .append(success)
            .append(", resp:")
            .append(response))
        // Runs before any branch, so the loading dialog is hidden on failure and on success alike;
        // the reactive path shows it again later.
        ViewUtils5.dismissLoading(presenter.loadingDialog)
        if (!success) {
            var errorInfo = PaymentErrorCodes.NETWORK_ERROR_TIER_INFO
            var source = FailureSource.NETWORK
            // A null error with success false means the call got a reply that the server marked as
            // failed. The code and message are then set from the reply's statusCode and statusMsg,
            // falling back to the API_CALL_FAILED values when the reply or its data is null.
            if (error == null) {
                source = FailureSource.SERVER
                errorInfo = PaymentErrorCodes.SERVER_DEFAULT_ERROR
                errorInfo.errorCode = response?.data?.statusCode ?: PaymentErrorCodes.API_CALL_FAILED.errorCode
                errorInfo.errorMessage = response?.data?.statusMsg ?: PaymentErrorCodes.API_CALL_FAILED.errorMessage.orEmpty()
            }
            // This is the text shown when the reply has no starling message. The error's own label
            // comes first and presenter.fallbackMessage() is used only if that label is null.
            val defaultMessage = errorInfo.errorLabel ?: presenter.fallbackMessage()
            val starlingMsg = response?.data?.starlingMsg
            presenter.trace.recordStep(
                stepName = "get_tier_info_fail",
                stepCode = errorInfo.errorCode,
                message = errorInfo.errorMessage.orEmpty(),
                elapsedMs = presenter.trace.getStepElapsedMs("get_tier_info_start"),
                channel = source.name,
                subCode = errorInfo.errorSubCode,
                extraLabel = errorInfo.errorTrace,
                errorInfo = errorInfo
            )
            presenter.resultListener.onPaymentEvent(
                MinisPaymentFlowResult(
                    type = PaymentEventType.SERVER_LOADING_TIER_FAIL,
                    error = MinisPaymentErrorInfo(
                        errorCode = errorInfo.errorCode,
                        message = if (StringParser.isNotEmpty(starlingMsg)) starlingMsg else defaultMessage,
                        source = source
                    ),
                    errorCodeScene = errorInfo
                )
            )
            return
        }
        // Missing fields become empty strings, so if the reply or its data is null, tierId is ""
        // and the branch below reports SERVER_QUERY_ORDER_INVALID_ORDER_CONTENT.
        val tierId = response?.data?.data?.tierId ?: ""
        val skuId = response?.data?.data?.skuId ?: ""
        val basePlanId = response?.data?.data?.basePlanId ?: ""
        val merchantId = presenter.merchantId
        // Only the tier ID is checked here. An empty skuId or basePlanId still goes on to the
        // preload and the sheet.
        if (tierId.isEmpty()) {
            val errorInfo = PaymentErrorCodes.EMPTY_TIER_INFO
            val defaultMessage = presenter.fallbackMessage()
            val starlingMsg = response?.data?.starlingMsg
            val message = if (StringParser.isNotEmpty(starlingMsg)) starlingMsg else defaultMessage
            presenter.trace.recordStep(
                stepName = "get_tier_info_fail",
                stepCode = errorInfo.errorCode,
                message = errorInfo.errorMessage.orEmpty(),
                elapsedMs = presenter.trace.getStepElapsedMs("get_tier_info_start"),
                channel = "SERVER",
                subCode = errorInfo.errorSubCode,
                extraLabel = errorInfo.errorTrace,
                errorInfo = errorInfo
            )
            presenter.resultListener.onPaymentEvent(
                MinisPaymentFlowResult(
                    type = PaymentEventType.SERVER_QUERY_ORDER_INVALID_ORDER_CONTENT,
                    error = MinisPaymentErrorInfo(
                        errorCode = errorInfo.errorCode,
                        message = message,
                        source = FailureSource.SERVER
                    ),
                    errorCodeScene = errorInfo
                )
            )
            return
        }
        // These trace fields are set before the preload and the sheet, so the steps and reports
        // that follow carry this order's tier data. A missing deductCycle is stored as -1.
        presenter.trace.apply {
            subscriptionTradeOrderId = tradeOrderId
            // An unparsable or missing price is tracked as -1.0
            price = response?.data?.data?.price?.let { value ->
                try {
                    // The try/catch guards against a throwing parse. For example, "4.99" is stored
                    // as 4.99, while a price that parses to null or throws becomes -1.0.
                    value.parseDoubleOrNull()
                } catch (_: Exception) {
                    null
                }
            } ?: -1.0
            currencyType = response?.data?.data?.currency.orEmpty()
            this.tierId = tierId
            deductCycle = response?.data?.data?.deductCycle ?: -1
            recordStep(
                stepName = "get_tier_info_success",
                stepCode = 0,
                elapsedMs = getStepElapsedMs("get_tier_info_start")
            )
        }
        // The preload starts before the flow type is checked, so it runs even when no activity can
        // be resolved afterwards.
        preloadIapProduct(skuId, merchantId)
        when (presenter.flowType) {
            // Reactive subscriptions skip the sheet and start the recharge payment straight from
            // the tier data.
            app.ui.PaymentFlow.SUBSCRIPTION_REACTIVE -> {
                val activity = ContextActivityResolver2.activity(presenter.context)
                StringBuilderUtils.logBuilder(
                    StringBuilderUtils.newBuilder()
                        .append("executeReactivePaymentDirectly, activity:")
                        .append(activity)
                )
                // With no activity nothing can be launched. The failure is reported as
                // CLIENT_SHOW_SHEET_FAIL with presenter.fallbackMessage(), not with the error's
                // label.
                if (activity == null) {
                    val errorInfo = PaymentErrorCodes.PAY_SHEET_INIT_FAILED
                    presenter.resultListener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                            error = MinisPaymentErrorInfo(
                                errorCode = errorInfo.errorCode,
                                message = presenter.fallbackMessage(),
                                source = FailureSource.EXCEPTION
                            ),
                            errorCodeScene = errorInfo
                        )
                    )
                    return
                }
                // Logged as show_recharge_sheet, the same step name the sheet path uses, with the
                // time since check_env_start.
                presenter.trace.recordStep(
                    stepName = "show_recharge_sheet",
                    stepCode = 0,
                    elapsedMs = presenter.trace.getStepElapsedMs("check_env_start"),
                    reportEnabled = true
                )
                ViewUtils5.showLoading(presenter.loadingDialog)
                // The flag is set before startRechargePayment, so it is already true whatever that
                // call does with it.
                presenter.needReportClickResult = true
                var offerId = ""
                // A missing offerId is passed on as an empty string.
                response?.data?.data?.offerId?.let { value -> offerId = value }
                presenter.startRechargePayment(
                    activity,
                    presenter.flowType,
                    productId,
                    tradeOrderId,
                    skuId,
                    basePlanId,
                    offerId,
                    merchantId
                )
                // The user click is reported after the payment has started, using the trade order
                // ID stored on the trace above.
                SubscriptionTrackReporter.reportPayUserClick(
                    PaymentErrorCodes.NO_ERROR_10,
                    presenter.trace.subscriptionTradeOrderId,
                    presenter.trace.orderNo
                )
            }
            else -> {
                val activity = ContextActivityResolver2.activity(presenter.context)
                StringBuilderUtils.logBuilder(
                    StringBuilderUtils.newBuilder()
                        .append("showFragment, activity:")
                        .append(activity)
                )
                // If the activity, its host activity or the fragment manager is null, the whole
                // block is skipped and presenter.tuxSheet is not set here. The check after this
                // block then reports the failure.
                activity?.run {
                    val host = TuxDialogHelper.toHostActivity(this)
                    host?.getSupportFragmentManager()?.let { manager ->
                        val params = MinisSubscriptionSheetParams(
                            tradeOrderId = tradeOrderId,
                            tierId = tierId,
                            skuId = skuId,
                            basePlanId = basePlanId,
                            offerId = response?.data?.data?.offerId ?: "",
                            shouldGoReturn = presenter.isSheetShowing,
                            response = response
                        )
                        presenter.trace.recordStep(
                            stepName = "show_recharge_sheet",
                            stepCode = 0,
                            elapsedMs = presenter.trace.getStepElapsedMs("check_env_start"),
                            reportEnabled = true
                        )
                        // Results from the sheet are routed through SubscriptionSheetCallback,
                        // which gets the same flow type, product and merchant as the reactive
                        // path's startRechargePayment.
                        val resultCallback = SubscriptionSheetCallback(
                            presenter = presenter,
                            activity = activity,
                            flowType = presenter.flowType,
                            productId = productId,
                            merchantId = merchantId
                        )
                        val closeCallback = { value: Int ->
                            presenter.hideTuxSheet(value)
                        }
                        // The dismiss handler must return an Int, so a null result from
                        // notifyLifecycleCallback becomes 0.
                        val dismissCallback = { _: Int ->
                            presenter.notifyLifecycleCallback(PageLifecycleEvent.DISMISS) ?: 0
                        }
                        StringBuilderUtils.logBuilder(
                            StringBuilderUtils.newBuilder()
                                .append("showSubscriptionSheet, minisSubscriptionSheetParams:")
                                .append(params)
                        )
                        SheetHelper6(skipDrawBackground = false, messageSource = 0)
                            .apply {
                                setState(1)
                                val bundle = Bundle()
                                // The fragment reads its purchase data from its arguments bundle
                                // under "PURCHASE_PARAMS_KEY". Its two callbacks only forward the
                                // Int they receive to the handlers built above.
                                val fragment = MinisSubscriptionFragment().apply {
                                    arguments = bundle.also {
                                        ViewUtils5.putArg(it, "PURCHASE_PARAMS_KEY", params)
                                    }
                                    this.resultCallback = { value: Int ->
                                        resultCallback.onSheetResult(value)
                                    }
                                    this.closeCallback = { value: Int ->
                                        closeCallback(value)
                                    }
                                }
                                // Kept on the presenter so that other parts of the flow can reach
                                // the shown fragment.
                                presenter.subscriptionFragment = fragment
                                sheet.apply {
                                    LLJILJILJ = fragment
                                    LLILL = PulseDegreeDistributionParser(presenter, dismissCallback, 0)
                                    // The fragment and the PulseDegreeDistributionParser built
                                    // from dismissCallback are assigned before this call, and the
                                    // tag names the sheet in the fragment manager.
                                    show(manager, "minis-MinisPaymentSubscriptionFragment")
                                    val eventSource = MinisEventSource.current()
                                    val commonParams = SubscriptionTrackReporter.commonParams(
                                        presenter.trace.subscriptionTradeOrderId,
                                        presenter.trace.orderNo
                                    )
                                    val errorCodeScene = PaymentErrorCodes.NO_ERROR_2
                                    // Reports the panel-show event with the NO_ERROR_2 scene,
                                    // whose code, sub-code, category, level and stage are passed
                                    // as separate fields.
                                    PaymentEventReporter.report(
                                        eventSource,
                                        "minis_tt_subscribe_panel_show",
                                        errorCodeScene.errorCode.toString(),
                                        errorCodeScene.errorSubCode?.toString(),
                                        null,
                                        commonParams,
                                        errorCodeScene.errorCategory,
                                        errorCodeScene.errorLevel,
                                        errorCodeScene.errorStage
                                    )
                                    StringBuilderUtils.logBuilder(
                                        StringBuilderUtils.newBuilder()
                                            .append("onMinisPaymentBeansPanelShow, errorCodeScene:")
                                            .append(errorCodeScene)
                                    )
                                    presenter.tuxSheet = this
                                }
                            }
                    }
                }
                // This catches any branch above that skipped the show, and reports it as
                // PAY_SHEET_INIT_FAILED using the error label or the fallback text.
                if (presenter.tuxSheet == null) {
                    val errorInfo = PaymentErrorCodes.PAY_SHEET_INIT_FAILED
                    val defaultMessage = errorInfo.errorLabel ?: presenter.fallbackMessage()
                    presenter.resultListener.onPaymentEvent(
                        MinisPaymentFlowResult(
                            type = PaymentEventType.CLIENT_SHOW_SHEET_FAIL,
                            error = MinisPaymentErrorInfo(
                                errorCode = errorInfo.errorCode,
                                message = defaultMessage,
                                source = FailureSource.EXCEPTION
                            ),
                            errorCodeScene = errorInfo
                        )
                    )
                }
            }
        }
    }

    /**
     * The preload queries the pay bridge for subscription ("subs") details of this one SKU, and
     * PreloadProductHandler deals with the result.
     */
    private fun preloadIapProduct(skuId: String, merchantId: String) {
        StringBuilderUtils.logBuilder(
            StringBuilderUtils.newBuilder()
                .append("preloadIapProduct, skuId:")
                .append(skuId)
        )
        // The merchant ID is passed as the query's productId, and the SKU is added as a
        // one-element list.
        val params = ProductQuery2(
            productId = merchantId,
            productType = "subs"
        )
        params.skuIds = Collections.singletonList(skuId)

        // The start step is recorded before the service lookup, so it is logged even when no query
        // is sent.
        presenter.trace.recordStep(
            stepName = "preload_iap_product_start",
            stepCode = 0,
            reportEnabled = true
        )
        // If the plugin service, its live service or its pay bridge is null, the chain stops and
        // PreloadProductHandler is never called.
        val liveService = pluggableSpi(ILiveOuterService::class.java)
        liveService?.getLiveService()?.getPayBridge()?.queryProductDetails(
            params,
            PreloadProductHandler(presenter)
        )
    }
}
